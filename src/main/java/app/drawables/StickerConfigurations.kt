package app.drawables

import com.elvalia.stickerlibdata.data.AppType

/**
 * StickerConfigurations holds the configuration of the sticker library,
 * which by default covers both video and photo app types.
 *
 */
class StickerConfigurations {

  companion object {
    /**
     * Mutable and process-wide, so reassigning it changes the configuration seen by every later
     * reader.
     */
    var defaultConfiguration = Configuration(
      listOf(
        AppType.VIDEO,
        AppType.PHOTO
      )
    )
  }

  data class Configuration(val appTypeList: List<AppType>)

}
