package app.promotion2

/**
 * Steps of closing the home promotion: the user's choice (before, cancel, confirm) and the
 * request that hides it on the server (loading, success, error).
 */
enum class PromotionCloseAction {
    BEFORE_CLOSE,
    CANCEL_CLOSE,
    CONFIRM_CLOSE,
    LOADING,
    SUCCESS,
    ERROR,
}
