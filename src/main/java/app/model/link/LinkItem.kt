package app.model.link

/**
 * The type decides how the item prints.
 */
class LinkItem(val url: String?, val type: Int) {

    /**
     * Other types fall back to the default Object text.
     */
    override fun toString(): String {
        return when(type) {
            // Type 1 shows the url in angle brackets
            1 -> "<$url>"
            else -> super.toString()
        }
    }
}
