package mainui

/** Whether the main screen's own bars show: hidden while content takes the whole window. */
enum class MainUiVisibility {
    Visible,
    Hidden,
}
