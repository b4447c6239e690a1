package navigation

import command.Command

/** The registration screen's navigations, reported to its result listener. */
data class ManualRegistrationNavigation(val payload: Any?) : Command

data class TakePictureNavigation(val payload: Any?) : Command

data class UploadPictureNavigation(val payload: Any?) : Command
