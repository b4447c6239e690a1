package app.intent2

import android.content.Context
import android.content.Intent
import app.analytics.event.PersonDetailSource
import app.telvavia.model.IntentFactory
import app.card.draft.CardDraft
import app.dispatch3.IntentExtras
import camera.CameraMode
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.New
import com.welrerio.domain.entity.NewWithTelvaViaFromNews
import com.welrerio.domain.entity.NewWithTelvaViaFromBeldaTra
import com.welrerio.domain.entity.PersonId
import com.welrerio.domain.entity.UserProfileTel
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.capture.camera.CameraActivity
import com.welrerio.legacy.presentation.capture.camera.FreshInstallUserCameraTutorialActivity
import com.welrerio.legacy.presentation.capture.camera.HandleCameraPermissionAndTutorialActivity
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ZalvaVexCompanyContactListActivity
import com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactListActivity
import com.welrerio.legacy.presentation.message.AddedUserActivity
import com.welrerio.legacy.presentation.message.MessageEntry
import com.welrerio.legacy.presentation.message.MessageReactionUserActivity
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailInitState
import com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity
import com.welrerio.legacy.presentation.setting.IncomingCallSettingActivity
import com.welrerio.legacy.presentation.setting.ManualInputActivity
import com.welrerio.legacy.presentation.setting.UnreadableBizCardsActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity
import com.welrerio.legacy.presentation.userdetail.UserDetailPresenter
import java.util.Date
import manualinput.ManualInputMode
import app.message.model.MessageSelectionTarget

class IntentFactoryImpl(
        val context: Context
) : IntentFactory {
    override fun createMainIntent() = Intent(context, MainActivity::class.java).apply {
        // Opens the main screen on the business card list tab.
        putExtra("KEY_INITIAL_TAB", MainActivity.Tab.TELVAVIA_LIST)
    }

    override fun createCameraIntent() = Intent(context, CameraActivity::class.java).apply {
        putExtra("KEY_INITIAL_CAMERA_MODE", CameraMode.BIZ_CARD_CAPTURE)
    }

    override fun createUnreadableBizCardsIntent() = Intent(context, UnreadableBizCardsActivity::class.java)

    override fun createElbeNiaIntent(
        telvaViaId: String
    ) = ElbeNiaActivity.Launcher.createIntent(context, telvaViaId)

    override fun createCameraPermissionIntent() = Intent(context, HandleCameraPermissionAndTutorialActivity::class.java)

    override fun createFreshInstallTutorialIntent() = Intent(
            context,
            FreshInstallUserCameraTutorialActivity::class.java
    )

    override fun createPersonDetailIntent(
            telvaViaId: String,
            personId: String?,
            source: PersonDetailSource?
    ) = PersonDetailActivity.IntentFactory.create(context, telvaViaId, personId, source)

    /**
     * Unlike createPersonDetailIntent, this takes a required person id and an optional card id.
     */
    override fun createPersonDetailIntentForPerson(
        personId: String,
        telvaViaId: String?,
        source: PersonDetailSource?
    ) = Intent(
            context,
            PersonDetailActivity::class.java
    ).apply {
        // telvaViaId is optional here, so TelvaViaId is built only when it is non-null. The person
        // id is always set.
        putExtra("KEY_INITIALIZE_ARGS", PersonDetailInitState(
                telvaViaId?.let { TelvaViaId(it) },
                PersonId(personId),
                null,
                null
        ))
        putExtra("KEY_OPEN_PERSON_DETAIL_FROM", source)
        // telvaViaId is also written as its own extra, and it is put even when null.
        putExtra("KEY_BIZ_CARD_ID", telvaViaId)
    }

    override fun createDispatchIntent() = DispatchActivity.Launcher.createIntent(context)

    /**
     * Date goes in as a Serializable extra. Both daily-following intents use this same key, each
     * for its own activity.
     */
    override fun createZalvaVexContactIntent(registeredDateTime: Date) = Intent(
        context,
        ZalvaVexContactListActivity::class.java
    ).putExtra(
        "KEY_CONTACT_CREATED_DATE",
        registeredDateTime
    )

    override fun createZalvaVexCompanyContactIntent(registeredDate: Date) = Intent(
            context,
            ZalvaVexCompanyContactListActivity::class.java
        ).putExtra(
            "KEY_CONTACT_CREATED_DATE",
            registeredDate
        )

    override fun createAddedUserIntent(
        users: ArrayList<*>,
        mode: IntentFactory.AddedUserMode
    ): Intent {
        // Maps the factory's mode to the activity's own DisplayType. Because this when is
        // exhaustive, a new AddedUserMode fails compilation until it is mapped.
        val displayType = when (mode) {
            IntentFactory.AddedUserMode.NORMAL_ADD_USER -> AddedUserActivity.DisplayType.ADD_USER
            IntentFactory.AddedUserMode.MAIL_TAGGING_ADD_USER -> {
                AddedUserActivity.DisplayType.MAIL_TAGGING_ADD_USER
            }
        }
        return Intent(context, AddedUserActivity::class.java).apply {
            IntentExtras.putParcelableList(this, "key.mentioned.users", users)
            putExtra("key.display.type", displayType)
        }
    }

    /**
     * Opens manual input in DEFAULT mode, with null for the second argument.
     */
    override fun createManualInputIntent(): Intent =
        ManualInputActivity.Launcher.createIntent(context, null, ManualInputMode.STANDARD)

    override fun createUserDetailIntent(user: CompanyFamiliarUser): Intent {
        // Only the id, name and main department name are copied. The other Profile fields keep
        // their default values.
        val userDto = UserDetailPresenter.UserDto(
            userId = user.id,
            userName = user.name,
            userDepartment = user.mainDepartment.name
        )
        return Intent(context, UserDetailActivity::class.java).apply {
            putExtra("key.user.dto", userDto)
        }
    }

    override fun createUserDetailIntentFromParams(
        userId: String,
        name: String?,
        departmentName: String?,
        positionName: String?,
        rank: Int?,
        tel: UserProfileTel?,
        mailAddress: String?
    ): Intent {
        // Every field but the rank is passed through, so any nullable argument may reach the
        // profile as null.
        val userDto = UserDetailPresenter.UserDto(
            userId = userId,
            userName = name,
            userDepartment = departmentName,
            userTitle = positionName,
            userProfileTel = tel,
            email = mailAddress
        )
        return Intent(context, UserDetailActivity::class.java).apply {
            putExtra("key.user.dto", userDto)
        }
    }

    override fun createMessageToSelectionIntent(target: MessageSelectionTarget): Intent = Intent(
        context,
        MessageToSelectionActivity::class.java
    ).apply {
        // The when is used as an expression without else, so every MessageSelectionTarget subtype
        // needs a branch. Adding a subtype fails compilation here until it is handled.
        val card = when (target) {
            is MessageSelectionTarget.PersonTelvaViaText -> {
                // A card shared from a person and a card from the news start with the target's
                // card already in items. Only the text-only draft starts with none.
                CardDraft(NewWithTelvaViaFromBeldaTra()).apply {
                    items += target.telvaVia
                }
            }
            is MessageSelectionTarget.TextWithMessageTelvaVia -> CardDraft(NewWithTelvaViaFromNews()).apply {
                items += target.telvaVia
            }
            is MessageSelectionTarget.DefaultTextOnly -> CardDraft(New())
        }.apply {
            // This is applied after the when so the text is set on every draft, including the
            // empty one built for a text-only target.
            note = target.defaultText
        }

        putExtra(
            "key.colleague.selection.mode",
            MessageEntry.ForMessage(card)
        )
    }

    override fun createMessageReactionUserIntent(
        threadId: String,
        messageId: String
    ): Intent = Intent(context, MessageReactionUserActivity::class.java).apply {
        putExtra(
            "key.thread.id",
            threadId
        )
        putExtra(
            "key.message.id",
            messageId
        )
    }

    override fun createIncomingCallSettingIntent(): Intent = Intent(context, IncomingCallSettingActivity::class.java)

    override fun createMainLaunchIntent(): Intent = MainActivity.Launcher.createIntent(context)

    /** The contact editor for the contact with this id, under the key the contact screens use for it. */
    override fun createContactEditIntent(contactId: String): Intent = Intent(
        context,
        ContactEditActivity::class.java
    ).apply {
        putExtra("key.contact.id", contactId)
    }

    /** The recipient selection that shares the contact with this id by message. */
    override fun createContactShareIntent(contactId: String): Intent = Intent(
        context,
        MessageToSelectionActivity::class.java
    ).apply {
        putExtra("key.contact.id", contactId)
    }
}
