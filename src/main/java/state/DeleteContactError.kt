package state

/** The error event `app.calendar.DeleteContactStore` emits when deleting a contact fails. */
enum class DeleteContactError {
    GET_DATA_ERROR,
    UNKNOWN_ERROR,
}
