package invitation

import com.welrerio.viewcomponent.messageview.MessageView

/**
 * The contact import screen as its presenter's callbacks see it: the state shown in place of an
 * empty import list.
 */
interface InvitationImportView {
    val emptyView: MessageView
}
