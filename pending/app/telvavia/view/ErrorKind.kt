package app.telvavia.view

/** Why loading the card detail failed; [TelvaViaDetailViewModel.showError] picks its texts by this. */
enum class ErrorKind {
    NotFound,
    Unknown,
    Api,
    Network,
    Forbidden,
}
