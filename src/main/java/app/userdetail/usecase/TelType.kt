package app.userdetail.usecase

/**
 * Which of a user's phone numbers was tapped. The extension (ordinal 1) is dialed as is; the
 * others may take a call prefix.
 */
enum class TelType {
    Tel,
    TelExtension,
    TelPrivateMobile,
    TelMobile,
}
