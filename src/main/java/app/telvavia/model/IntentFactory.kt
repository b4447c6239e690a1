/*
 * Declares one factory method per screen entry point, each returning an Intent built from just the
 * ids or values that screen needs. A nullable parameter marks a value the caller may lack. Which
 * screen class and which extras are used is left to the implementation.
 */
package app.telvavia.model

import android.content.Intent
import app.analytics.event.PersonDetailSource
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.UserProfileTel
import app.message.model.MessageSelectionTarget
import java.util.Date

/**
 * Builds the intents that open the legacy screens (main, camera, card edit, person and user detail,
 * daily following contacts, message selection, settings).
 */
interface IntentFactory {

    /** How the added-user screen shows the users handed to it. */
    enum class AddedUserMode {
        NORMAL_ADD_USER,
        MAIL_TAGGING_ADD_USER,
    }

    fun createMainIntent(): Intent
    fun createCameraIntent(): Intent
    fun createUnreadableBizCardsIntent(): Intent
    fun createElbeNiaIntent(telvaViaId: String): Intent
    fun createCameraPermissionIntent(): Intent
    fun createFreshInstallTutorialIntent(): Intent
    /**
     * The two person detail entries differ in which id is required. Here the card id is required
     * and the person id is optional; in the next entry the person id is required and the card id
     * is optional.
     */
    fun createPersonDetailIntent(telvaViaId: String, personId: String?, source: PersonDetailSource?): Intent
    fun createPersonDetailIntentForPerson(personId: String, telvaViaId: String?, source: PersonDetailSource?): Intent
    fun createDispatchIntent(): Intent
    fun createZalvaVexContactIntent(registeredDateTime: Date): Intent
    fun createZalvaVexCompanyContactIntent(registeredDate: Date): Intent
    fun createAddedUserIntent(users: ArrayList<*>, mode: AddedUserMode): Intent
    fun createManualInputIntent(): Intent
    fun createUserDetailIntent(user: CompanyFamiliarUser): Intent
    /**
     * Builds the user detail entry from separate values when no CompanyFamiliarUser is at hand;
     * only userId is required.
     */
    fun createUserDetailIntentFromParams(
        userId: String,
        name: String?,
        departmentName: String?,
        positionName: String?,
        rank: Int?,
        tel: UserProfileTel?,
        mailAddress: String?,
    ): Intent
    fun createMessageToSelectionIntent(target: MessageSelectionTarget): Intent
    fun createMessageReactionUserIntent(threadId: String, messageId: String): Intent
    fun createIncomingCallSettingIntent(): Intent
    fun createMainLaunchIntent(): Intent
    fun createContactEditIntent(contactId: String): Intent
    fun createContactShareIntent(contactId: String): Intent
}
