package app.promotion2

/** Where the home promotion's close flow stands: open, asking to confirm, or closed. */
enum class PromotionCloseState {
    NOT_CLOSED,
    CLOSING,
    CLOSED,
}
