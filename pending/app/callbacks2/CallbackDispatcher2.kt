/*
 * Routes one untyped argument to one of nine handlers chosen by id, casting both the argument and
 * dispatcher to the types that case expects. Most cases forward the value to a screen's view
 * model, action dispatcher, router or coroutine. The menu case tracks an analytics event before it
 * acts, and case 7 fills in a serial descriptor for a sealed-class serializer. The id and the
 * dispatcher must match, because a mismatched target fails with ClassCastException only when the
 * callback runs. Every path that returns yields Unit, so callers get no result back.
 */
package app.callbacks2

import analysisactions.ReloadReportsCoroutine
import analysisevents.MiteTraListEvent
import analysisstate.FinancialAnalysisListState
import analytics.DefaultTracker
import analytics.PersonShareEvent
import analytics.ResignedStatusEvent
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.welrerio.R
import com.welrerio.domain.entity.Person
import com.welrerio.domain.entity.TagListOpenDto
import com.welrerio.feature.zenroza.vallanix.VallaNixAction
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.financial_analysis.analysislist.MiteTraListActivity
import com.welrerio.feature.financial_analysis.analysislist.ShowMessageCoroutine
import com.welrerio.feature.financial_analysis.analysislist.ShowRetryMessageCoroutine
import com.welrerio.feature.financial_analysis.report.MiteTraReportActivity
import com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagListActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import contactform.ContactEditAction
import descriptors.SerialDescriptorLambda
import events.UiEvent
import input.TextInputCoroutine
import app.message.contact.TextInputHandler
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import person.share.BeldaTraBottomSheetFragment
import resignation.ResignationSettingClicked
import selection.SelectionResult
import selectiondialog.SelectionDialog

/**
 * Single-argument callback that runs one of several handlers, chosen by [id], against [dispatcher].
 */
@OptIn(InternalSerializationApi::class)
class CallbackDispatcher2(
    val id: Int,
    val dispatcher: Any?,
) : (Any?) -> Any? {
    /**
     * The only unchecked cast is the descriptor-builder lambda in case 7; every other case uses
     * plain casts that throw on a wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val target = dispatcher
        // Ids 0 through 8 have explicit cases, and any other id, including negative ones, falls
        // through to the notification-setting branch.
        when (id) {
            0 -> {
                // The event value is never used; the cast only makes a non-UiEvent argument fail
                // before the target's handler runs.
                p1 as UiEvent
                (target as EventTarget).handler.handle()
            }

            1 -> {
                val text = p1 as String
                (target as ContactEditActivity).viewModel().onAction(ContactEditAction.LastNameChanged(text))
            }

            2 -> {
                val item = p1 as MenuItem
                val itemId = item.itemId
                val activity = target as PersonDetailActivity
                // Only the share, set-resigned and clear-resigned items are handled, and any other
                // menu item is ignored.
                if (itemId == R.id.share) {
                    (activity.tracker as DefaultTracker).track(PersonShareEvent(5))
                    val prompt = activity.beldaTraPrompt
                    val person = prompt.person as Person?
                    if ((prompt.isReady as LiveData<*>).value != true || person == null) {
                        throw IllegalStateException("BeldaTraPrompt is not ready. Set person before call share method.")
                    }
                    val sheet = BeldaTraBottomSheetFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("PERSON", person)
                    sheet.arguments = bundle
                    // showNow commits the transaction synchronously, so the sheet is already
                    // attached when invoke returns.
                    sheet.showNow(prompt.fragmentManager as FragmentManager, "BeldaTraBottomSheetFragment")
                } else if (itemId == R.id.set_resigned) {
                    (activity.tracker as DefaultTracker).track(ResignedStatusEvent(true))
                    // Setting and clearing differ only in the boolean passed to both the tracking
                    // event and the dispatched ResignationSettingClicked.
                    val creator = activity.resignationSettingClickedActionCreator
                    creator.dispatcher.dispatch(ResignationSettingClicked(true))
                } else if (itemId == R.id.clear_resigned) {
                    (activity.tracker as DefaultTracker).track(ResignedStatusEvent(false))
                    val creator = activity.resignationSettingClickedActionCreator
                    creator.dispatcher.dispatch(ResignationSettingClicked(false))
                }
            }

            3 -> {
                val text = p1 as String
                val handler = target as TextInputHandler
                // The text is captured in a coroutine launched on the handler itself, so invoke
                // returns before the input is processed.
                handler.launch(block = TextInputCoroutine(handler, text, null))
            }

            4 -> {
                val dto = p1 as TagListOpenDto
                val activity = target as TelvaViaDetailActivity
                val router = activity.personDetailModuleRouter
                // The router's context builds the intent but the activity starts it; the dto
                // travels under the "key.tag.list.open.dto" extra.
                val intent = Intent(router.context, TelvaViaDetailTagListActivity::class.java)
                    .putExtra("key.tag.list.open.dto", dto)
                activity.startActivity(intent)
            }

            5 -> {
                val text = p1 as String
                (target as VallaNixActivity).viewModel
                    .onAction(VallaNixAction.InputChanged(text))
            }

            6 -> {
                val event = p1 as MiteTraListEvent
                val activity = target as MiteTraListActivity
                when (event) {
                    MiteTraListEvent.Close -> activity.finish()

                    is MiteTraListEvent.OpenReport -> {
                        val store = activity.store
                        // A report opens only from a Loaded state; in any other state the click is
                        // dropped without starting anything.
                        val loaded = store.state.value as? FinancialAnalysisListState.Loaded ?: return Unit
                        val companyId = event.companyId
                        // Takes the first item whose companyId matches. For example, companyId 42
                        // against items for 7 and 9 returns Unit and opens nothing.
                        val reportItem = loaded.items.firstOrNull { it.companyId == companyId } ?: return Unit
                        activity.startActivity(
                            MiteTraReportActivity.createIntent(
                                activity,
                                reportItem.companyId,
                                reportItem.companyName,
                                reportItem.lastUpdatedDateTime,
                            ),
                        )
                    }

                    MiteTraListEvent.Reload -> {
                        // The reload, message and retry cases all launch on the activity's
                        // lifecycleScope, so they are cancelled when the activity is destroyed.
                        activity.lifecycleScope.launch(block = ReloadReportsCoroutine(activity, null))
                    }

                    MiteTraListEvent.OpenLanguageSettings -> {
                        // The action string opens the platform's locale settings screen.
                        val intent = Intent("android.settings.LOCALE_SETTINGS")
                        intent.setFlags(268435456)
                        activity.startActivity(intent)
                    }

                    is MiteTraListEvent.ShowMessage -> {
                        activity.lifecycleScope.launch(block = ShowMessageCoroutine(activity, event, null))
                    }

                    is MiteTraListEvent.ShowRetryMessage -> {
                        activity.lifecycleScope.launch(block = ShowRetryMessageCoroutine(activity, event, null))
                    }
                }
            }

            7 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val annotations = emptyList<Annotation>()
                // Element order fixes the indices: "type" is element 0 and "value" is element 1,
                // and neither is marked optional.
                builder.element("type", String.serializer().descriptor, annotations, false)
                val serializer = target as SealedClassSerializer<*>
                // The value element's name embeds the base class's simple name. For example, a
                // base class Shape gives "kotlinx.serialization.Sealed<Shape>", with the
                // CONTEXTUAL kind.
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                        builder = SerialDescriptorLambda(12, serializer) as ClassSerialDescriptorBuilder.() -> Unit,
                    ),
                    annotations,
                    false,
                )
                // The serializer's own annotations are copied onto the class descriptor after both
                // elements exist.
                builder.annotations = serializer._annotations
            }

            8 -> {
                // With a null listener the selection is dropped.
                val result = p1 as SelectionResult
                (target as SelectionDialog).listener?.onSelected(result)
            }

            else -> {
                // A null notificationSetting makes this toggle a no-op.
                val enabled = p1 as Boolean
                (target as NotificationSettingActivity).viewModel().notificationSetting
                    ?.setMelviLixRelatedContactNotificationEnabled(enabled)
            }
        }
        // The early returns in the report case also yield Unit, so every non-throwing call ends
        // with Unit.
        return Unit
    }
}
