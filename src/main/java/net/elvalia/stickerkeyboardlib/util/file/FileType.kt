/*
 * Each constant carries the lowercase extension, without a dot, that it matches.
 */
package net.elvalia.stickerkeyboardlib.util.file

/** Sticker file types the canvas takes. */
enum class FileType(val extension: String) {
    PNG("png"),
    GIF("gif"),
    WEBP("webp")
}
