package invitationinput

import androidx.fragment.app.FragmentActivity

/** The permission requester (permission.InvitationInputModeProvider) under the name the import screen's injector builds it by. */
class InvitationInputModeProvider(activity: FragmentActivity) : permission.InvitationInputModeProvider(activity)
