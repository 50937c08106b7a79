package gifdecoder

/** A GIF's length: its frames and their total display time in milliseconds. */
class GifInfo(@JvmField val frameCount: Int, @JvmField val duration: Long)
