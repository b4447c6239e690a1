package app.resources.ids

/**
 * A text bound into a TextWithTitleItemView: its content, whether it is shown as a link, and
 * whether the item is disabled.
 */
data class BindableString(
    val content: String?,
    val linkText: Boolean,
    val disabled: Boolean = false,
) {
    /** The content, as the Java bindings read it. */
    @JvmField
    val text: String? = content
}
