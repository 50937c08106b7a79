/*
 * Registers the app module's mapper in the merged mapper, so layout-id lookups reach it and the
 * mappers addMapper pulls in with it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app module's mapper, which brings in the library mappers
 * it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.DataBinderMapperImpl());
    }
}
