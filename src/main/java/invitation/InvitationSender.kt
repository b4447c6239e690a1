package invitation

import android.content.Context
import android.provider.ContactsContract
import api.InvitationApi
import com.welrerio.domain.constant.AvailableInvitation
import com.welrerio.domain.constant.EMAIL
import com.welrerio.domain.constant.InvitationInputMode
import com.welrerio.domain.constant.LOCAL_PART
import data.local.MeRepository
import data.local.PreferencesHolder
import com.welrerio.domain.entity.ImportedContact
import com.welrerio.domain.entity.Invitation
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import requests.SendInvitationFunction
import settings.LocaleSetting

/**
 * 招待を送信する処理。
 */
class InvitationSender internal constructor(
    val context: Context,
    val meLocalDataSource: MeRepository,
    internal val invitationLocalDataSource: PreferencesHolder,
    val invitationsApi: InvitationApi,
    val applicationContextHolder: ApplicationContextHolder?,
    val localeSetting: LocaleSetting?,
) {
    /**
     * Sends one invitation per address, one after another in the given order, on the IO scheduler.
     * No addresses gives an empty stream.
     */
    fun sendInvitations(addresses: Array<String>): Observable<Invitation> {
        // Every address is sent with the same mode, resolved once before the stream is built.
        val mode = resolveInputMode()
        return Observable.fromArray(*addresses)
            .concatMap(SendInvitationFunction(this, mode))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Lean users get EMAIL input when the company has no domain, because a local part could not be
     * completed. Other users get EMAIL only when invitations need approval.
     */
    fun resolveInputMode(): InvitationInputMode {
        val me = meLocalDataSource.getMeNonNull()

        return if (me.isLeanUser) {
            when (me.user.companyDomainName.isNullOrEmpty()) {
                true -> EMAIL
                else -> LOCAL_PART
            }
        } else {
            val invitationData = invitationLocalDataSource.preferences
                .getString("key.available.invitation", "NONE")
                ?.let { AvailableInvitation.valueOf(it) }
            when (invitationData) {
                AvailableInvitation.APPROVAL_NECESSARY -> EMAIL
                else -> LOCAL_PART
            }
        }
    }

    /**
     * Reads the device's contacts that have an email address, one entry per address, sorted by
     * name. Needs READ_CONTACTS.
     */
    fun execute(): List<ImportedContact> {
        val email = ContactsContract.CommonDataKinds.Email.ADDRESS
        val name = ContactsContract.Contacts.DISPLAY_NAME
        val contacts = mutableListOf<ImportedContact>()
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI, arrayOf(name, email), null, null, "$name ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val address = cursor.getString(1) ?: continue
                contacts.add(ImportedContact(cursor.getString(0) ?: address, address))
            }
        }
        return contacts
    }

    class ApplicationContextHolder(val applicationContext: Context)
}
