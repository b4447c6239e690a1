package app.layoutbinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of the user list's invite row (layout main_userlist_item_add_invitation) that its
 * holder keeps: the badge shown while an invitation can be sent.
 */
class AddInvitationBinding(
    private val rootView: ConstraintLayout,
    val invitationBadge: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
