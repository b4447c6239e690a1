package feature.invitationimport

/** The argument that holds an invitation screen's input mode (an InvitationInputMode). */
internal const val INPUT_MODE_KEY = "key.input.mode"
