package loginflux

import screeninstance.Dispatcher

/** The dispatcher through which the sign-in screen reports the password being typed. */
class OnPasswordEditedActionCreator(val dispatcher: Dispatcher)

/** The dispatcher through which the sign-in screen reports the show-password switch. */
class OnPasswordVisibilityClickedActionCreator(val dispatcher: Dispatcher)

/** The dispatcher through which the sign-in screen reports the remember-email box. */
class OnRememberEmailClickedActionCreator(val dispatcher: Dispatcher)

/** The dispatcher through which the sign-in screen reports the email and password method chosen. */
class OnEmailPasswordLoginMethodSelectedActionCreator(val dispatcher: Dispatcher)

/** The dispatcher through which the sign-in screen reports the single sign-on method chosen. */
class OnSSOLoginMethodSelectedActionCreator(val dispatcher: Dispatcher)

/** The dispatcher through which the sign-in screen reports the error dialog's OK button. */
class OnErrorDialogOkButtonClickedActionCreator(val dispatcher: Dispatcher)

/** The dispatcher through which the sign-in screen reports the error dialog dismissed. */
class OnErrorDialogDismissRequestedActionCreator(val dispatcher: Dispatcher)
