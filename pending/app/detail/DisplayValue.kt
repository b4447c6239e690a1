package app.detail

/** A value as a detail row shows it: the text itself, or a hyphen when there is none. */
data class DisplayValue(val text: String?) {
    override fun toString(): String = if (text.isNullOrBlank()) "-" else text
}
