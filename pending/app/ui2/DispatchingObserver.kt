package app.ui2

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.lifecycle.Observer
import app.analytics.event.CompanyDetailEvent
import app.analytics.event.EightExchangeEvent
import tracking.VirtualCardExchangeEvent
import app.intent2.IntentFactoryImpl
import app.persondetail.ui.ContactDetailHost
import app.persondetail.ui.ExchangeEvent
import com.welrerio.R
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.virtualcard.EightExchangeToken
import com.welrerio.domain.entity.virtualcard.VirtualCardToken
import com.welrerio.feature.companynews.companynews.QuataVanCompanyNewsEpoxyController
import com.welrerio.feature.contactdetail.lorbera.LorbeRaUserListActivity
import com.welrerio.feature.contactdetail.lorbera.LorbeRaUserListState
import com.welrerio.feature.virtualcard.VirtualCardDispatchActivity
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithCandidateFragment
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailEvent
import com.welrerio.legacy.presentation.persondetail.UnknownTelvaViaKey
import com.welrerio.legacy.presentation.persondetail.PersonDetailInitState
import com.welrerio.legacy.presentation.signin.SignInActivity
import com.welrerio.router.VirtualCardModuleRouter
import latestnews.LoadingState
import dispatch.DispatchResult
import exchange.ContactError
import expiration.TextValue
import registrationstate.RegistrationState
import java.io.Serializable

/**
 * Observer shared by several screens; [kind] selects which screen [target] is.
 */
class DispatchingObserver(val kind: Int, val target: Any) : Observer<Any> {
    /**
     * kind and target must match. Each branch casts both value and target without checks, so a
     * mismatch throws ClassCastException on the first emission. Any kind other than 0–3 falls to
     * the registration branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val result = value as DispatchResult
                val activity : VirtualCardDispatchActivity = target as VirtualCardDispatchActivity
                when (result) {
                    is DispatchResult.SignInRequired -> {
                        // The exchange URL travels as an extra under a fixed key that
                        // SignInActivity must read. Finishing afterwards takes this dispatch
                        // activity off the back stack.
                        val url : TextValue = result.url
                        (activity.getRouter() as IntentFactoryImpl).apply {
                            val intent = Intent(context, SignInActivity::class.java)
                            intent.putExtra("key.online.biz.card.exchange.url", url)
                            activity.startActivity(intent)
                        }
                        activity.finish()
                    }
                    is DispatchResult.Main -> {
                        activity.tracker.track(CompanyDetailEvent(4))
                        // This builds a two-entry stack: the main launch intent at the root and
                        // VirtualCardMainActivity on top, opened with ListLaunch.
                        val intents = mutableListOf<Intent>()
                        (activity.getRouter() as IntentFactoryImpl).apply {
                            intents += createMainLaunchIntent()
                        }
                        val launchMode = VirtualCardModuleRouter.LaunchMode.ListLaunch
                        intents += Intent(activity, VirtualCardMainActivity::class.java).apply {
                            val bundle = Bundle()
                            // LaunchMode must be Parcelable or Serializable. Otherwise this throws
                            // before any activity starts.
                            if (Parcelable::class.java.isAssignableFrom(VirtualCardModuleRouter.LaunchMode::class.java)) {
                                bundle.putParcelable("launchMode", launchMode as Parcelable)
                            } else {
                                if (!Serializable::class.java.isAssignableFrom(VirtualCardModuleRouter.LaunchMode::class.java)) {
                                    throw UnsupportedOperationException(VirtualCardModuleRouter.LaunchMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                }
                                bundle.putSerializable("launchMode", launchMode as Serializable)
                            }
                            putExtras(bundle)
                        }
                        // startActivities needs at least one intent. Only the root intent gets
                        // CLEAR_TASK|NEW_TASK, which clears the current task so it holds exactly
                        // these activities. The flags go on a copy, so the router's intent is left
                        // unchanged.
                        if (intents.isEmpty()) throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                        intents[0] = Intent(intents[0])
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivities(intents.toTypedArray(), null)
                        activity.finish()
                    }
                    is DispatchResult.VirtualCardExchange -> {
                        // Person detail opens on top of main with a register-virtual-card event
                        // built from the token, exchange id and register token.
                        val permalink: VirtualCardToken = result.token
                        activity.tracker.track(VirtualCardExchangeEvent(5))
                        val intents = mutableListOf<Intent>()
                        (activity.getRouter() as IntentFactoryImpl)
                            .apply { intents += createMainLaunchIntent() }
                        (activity.getRouter() as IntentFactoryImpl).apply {
                            intents += Intent(context, PersonDetailActivity::class.java).apply {
                                putExtra(
                                    "KEY_INITIALIZE_ARGS",
                                    PersonDetailInitState(
                                        null,
                                        null,
                                        UnknownTelvaViaKey.VirtualCardKey(
                                            permalink,
                                            result.exchangeId,
                                            result.registerToken
                                        ),
                                        null
                                    )
                                )
                                // The origin extra is set to null on purpose. The Serializable
                                // cast picks the putExtra overload that a bare null would leave
                                // ambiguous.
                                putExtra("KEY_OPEN_PERSON_DETAIL_FROM", null as Serializable?)
                            }
                        }
                        if (intents.isEmpty()) throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                        intents[0] = Intent(intents[0])
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivities(intents.toTypedArray(), null)
                        activity.finish()
                    }
                    is DispatchResult.EightExchange -> {
                        val eightExchangeToken: EightExchangeToken = result.token
                        activity.tracker.track(
                            EightExchangeEvent(
                                EightExchangeEvent.Source.Permalink,
                                null
                            )
                        )
                        // This builds the same stack as the virtual card exchange. Here the detail
                        // screen starts in a failed state that carries the Eight token.
                        val intents = mutableListOf<Intent>()
                        (activity.getRouter() as IntentFactoryImpl).apply {
                            intents += createMainLaunchIntent()
                        }
                        (activity.getRouter() as IntentFactoryImpl).apply {
                            intents += Intent(context, PersonDetailActivity::class.java).apply {
                                putExtra(
                                    "KEY_INITIALIZE_ARGS",
                                    PersonDetailInitState(
                                        null,
                                        null,
                                        UnknownTelvaViaKey.DorviRiaKey(
                                            ExchangeEvent.EightExchangeTokenEvent(
                                                eightExchangeToken
                                            )
                                        ),
                                        null
                                    )
                                )
                                putExtra("KEY_OPEN_PERSON_DETAIL_FROM", null as Serializable?)
                            }
                        }
                        if (intents.isEmpty()) throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                        intents[0] = Intent(intents[0])
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivities(intents.toTypedArray(), null)
                        activity.finish()
                    }
                    is DispatchResult.DorviRia -> {
                        val contactError: ContactError = result.contactError
                        // The source is MyDorviRia only for that error type; every other type is
                        // tracked as Permalink. The error code is always sent.
                        activity.tracker.track(
                            EightExchangeEvent(
                                if (contactError.type == ContactError.VirtualCardType.MY_EIGHT_CARD) EightExchangeEvent.Source.MyDorviRia else  EightExchangeEvent.Source.Permalink,
                                contactError.code
                            )
                        )
                        // Person detail starts failed with the error code, not a token.
                        val intents = mutableListOf<Intent>()
                        (activity.getRouter() as IntentFactoryImpl).apply {
                            intents += createMainLaunchIntent()
                        }
                        (activity.getRouter() as IntentFactoryImpl).apply {
                            intents += Intent(context, PersonDetailActivity::class.java).apply {
                                putExtra(
                                    "KEY_INITIALIZE_ARGS",
                                    PersonDetailInitState(
                                        null,
                                        null,
                                        UnknownTelvaViaKey.DorviRiaKey(
                                            ExchangeEvent.ExchangeCodeEvent(contactError.code)
                                        ),
                                        null
                                    )
                                )
                                putExtra("KEY_OPEN_PERSON_DETAIL_FROM", null as Serializable?)
                            }
                        }
                        if (intents.isEmpty()) throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                        intents[0] = Intent(intents[0])
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivities(intents.toTypedArray(), null)
                        activity.finish()
                    }
                }
            }
            1 -> {
                val state = value as LorbeRaUserListState
                val activity : LorbeRaUserListActivity = target as LorbeRaUserListActivity
                // Loading, loaded, reset and error states all go to the epoxy controller. Retry
                // and idle only show a short toast and leave the list unchanged.
                when(state) {
                    is LorbeRaUserListState.LoadingState,
                    is LorbeRaUserListState.LoadedState,
                    LorbeRaUserListState.ResetState,
                    LorbeRaUserListState.ErrorState -> {
                        activity.lorbeRaUserListEpoxyController.setData(state)
                    }
                    LorbeRaUserListState.RetryState -> {
                        Toast.makeText(
                            activity, R.string.error_http_internal_server_error_text,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    LorbeRaUserListState.IdleState -> {
                        Toast.makeText(
                            activity, R.string.error_http_unavailable_error_text,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            2 -> {
                val contactId = value as ContactId
                val t : ContactDetailHost = target as ContactDetailHost
                // Only the contact whose id equals contactId.value gains one thread, for example
                // messageThreadCount 2 becomes 3. A null list binds as empty, so the host is
                // rebound either way.
                val personContacts = t.getPersonContactsViewModel().contacts.value?.map { personContact ->
                    if (personContact.id == contactId.value) {
                        personContact.copy(messageThreadCount = personContact.messageThreadCount + 1)
                    } else {
                        personContact
                    }
                } ?: emptyList()
                t.bindPersonContacts(personContacts)
            }
            // The controller handles loading states itself; this branch only forwards them.
            3 -> QuataVanCompanyNewsEpoxyController.onLoadingStateChanged(
                target as QuataVanCompanyNewsEpoxyController,
                value as LoadingState
            )
            else -> {
                val state = value as RegistrationState
                val fragment : DradeNorNewRegistrationWithCandidateFragment = target as DradeNorNewRegistrationWithCandidateFragment
                // binding!! throws when binding is null. The state is bound before the
                // Unauthorized check, so that state also reaches the view before the toast.
                fragment.binding!!.setState(state)
                if (state is RegistrationState.Failure.Failed) {
                    Toast.makeText(
                        fragment.context,
                        R.string.state_transition_standard_toast_message_error_unauthorized,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Unit
            }
        }
    }
}
