package effect

/**
 * One-off navigations the registration store emits; the activity carries each out.
 */
sealed interface NavigationEffect {
    data object NavigateToManualRegistration : NavigationEffect
    data object NavigateToTakePicture : NavigationEffect
    data object NavigateToUploadPicture : NavigationEffect
    data object DismissDialog : NavigationEffect
}
