package picker

/** One choice offered by a picker sheet. */
data class PickerItem(val label: String)

/** What happened to the attachment file picker, for tracking. */
class PickerEvent(val type: Type) {
    enum class Type { OPEN, SELECT, DISMISS }
}
