package flux

/**
 * The kind of contact the user picked in the contact list's create menu.
 */
data class CreateContactAction(val option: Type) : Action {
    enum class Type {
        CREATE_NEW,
        VISIT_GOING,
        VISIT_COMING,
        ONLINE_MEETING,
    }
}
