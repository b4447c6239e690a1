package requests

import com.welrerio.domain.constant.EMAIL
import com.welrerio.domain.constant.InvitationInputMode
import com.welrerio.domain.constant.LOCAL_PART
import com.welrerio.domain.constant.LocalizableLanguage
import com.welrerio.domain.entity.Invitation
import invitation.InvitationSender
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Sends the invitation for one address: a LOCAL_PART address goes through createInvitation, an
 * EMAIL address through inviteByEmail, both in the language of the device locale.
 */
class SendInvitationFunction(
    private val sender: InvitationSender,
    private val mode: InvitationInputMode,
) : Function<String, ObservableSource<Invitation>> {
    override fun apply(address: String): ObservableSource<Invitation> {
        val api = sender.invitationsApi
        val language = LocalizableLanguage.fromSetting(app.location.LocaleSetting)
        return when (mode) {
            is LOCAL_PART -> api.createInvitation(address, language)
            is EMAIL -> api.inviteByEmail(address, language)
        }
    }
}
