package app.persondetail

/**
 * One-off events of the person detail view model: a server error to show, or a resignation
 * change that went through.
 */
enum class PersonDetailEvent {
    HTTP_UNAVAILABLE_EVENT,
    INTERNAL_SERVER_ERROR_EVENT,
    SET_RESIGNED_SUCCEED_EVENT,
    CLEAR_RESIGNED_SUCCEED_EVENT,
}
