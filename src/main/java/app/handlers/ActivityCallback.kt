/*
 * Routes one callback object to ten screen-specific branches plus a fallback, choosing the branch
 * by kind and casting target and the argument to the types that branch expects. Most branches push
 * a state or an event into an activity's binding, list controller or action creator. One branch
 * installs an HTTP client plugin, and the fallback draws a pie chart into a DrawScope. If a kind
 * is paired with the wrong types, the cast throws a ClassCastException, and every branch returns
 * Unit.
 */
package app.handlers

import android.widget.Toast
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.calllog.model.ScreenState
import app.companyinfo.state.PieSliceElement
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId
import com.welrerio.feature.zenroza.vallanix.CandidateField
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.callhistory.CallHistoryActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity
import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import contactdetail.ContactDetailState
import app.contactedit2.ContactEditField
import app.department.follow.DepartmentListState
import app.ui.common.MessageDialogFragment
import extensions.setMenuItemVisible
import app.telvavia.model.RenewalTelvaViaNews as RenewalBizCardNews
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes

/**
 * kind is fixed at construction and picks the branch on every call, while target is the receiver
 * that branch acts on; it is held as Any? so one class can serve all branches.
 */
public class ActivityCallback(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val state = obj as ContactDetailState
                val activity = target as ContactDetailActivity

                // The comment section is bound from every ContactDetailState before the
                // state-specific work, so even the states that do nothing else refresh it.
                activity.binding.setState(state.commentState)
                when (state) {
                    ContactDetailState.LoadedState, ContactDetailState.LoadingState,
                    ContactDetailState.SuccessState, ContactDetailState.EmptyState -> {
                    }

                    is ContactDetailState.ErrorState -> {
                        // The share item is shown for any contact in this state, while delete and
                        // edit are shown only when contact.updatable is true; nothing here hides
                        // them again.
                        val contact = state.detail.contact
                        val toolbar = activity.binding.toolbar
                        toolbar.setMenuItemVisible(true, com.welrerio.R.id.contact_share)

                        if (contact.updatable) {
                            val toolbar2 = activity.binding.toolbar
                            toolbar2.setMenuItemVisible(true, com.welrerio.R.id.contact_delete)

                            val toolbar3 = activity.binding.toolbar
                            toolbar3.setMenuItemVisible(true, com.welrerio.R.id.contact_edit)
                        }
                        // A saved download runs only when both it and the attachment in the state
                        // store are present; otherwise pendingDownloadFile is kept so that a later
                        // state can dispatch it.
                        val pendingDownload = activity.pendingDownloadFile
                        if (pendingDownload != null) {
                            val pendingAttachment =
                                activity.toBeDownloadedAttachmentStateStore.stateFlow.value.attachment
                            if (pendingAttachment != null) {
                                val uri = pendingDownload.uri
                                // isPdf picks the attachment type sent with the request, and
                                // anything that is not a PDF goes out as Other.
                                if (pendingDownload.isPdf) {
                                    activity.downloadAttachmentActionCreator.execute(
                                        ContactId(value = activity.getContactId()),
                                        pendingAttachment.attachmentId,
                                        Contact.Attachment.Type.Pdf,
                                        uri,
                                    )
                                } else {
                                    activity.downloadAttachmentActionCreator.execute(
                                        ContactId(value = activity.getContactId()),
                                        pendingAttachment.attachmentId,
                                        Contact.Attachment.Type.Other,
                                        uri,
                                    )
                                }
                                // The file is cleared only after dispatch, so the next state that
                                // is emitted does not download the same file again.
                                activity.pendingDownloadFile = null
                            }
                        }
                        val contentLayout = activity.binding.contentLayout
                        // The listener is rebuilt with the current contact on each such state and
                        // replaces any earlier one.
                        contentLayout.setOnClickListener(
                            ContactDetailClickListener2(
                                activity,
                                0,
                                contact,
                            )
                        )
                    }

                    ContactDetailState.NotFoundState -> {
                        // The dialog is not cancelable, so back or an outside touch cannot dismiss
                        // the not-found message; the tag names it in the fragment manager.
                        val ok = MessageDialogFragment.createOk()
                        ok.setMessageId(com.welrerio.R.string.contact_detail_not_found_error_text)
                        ok.setCancelable(false)
                        ok.show(activity.supportFragmentManager, "tag.dialog.not.found.error")
                    }
                }
            }

            1 -> {
                // The text is wrapped as a Location field event for the edit view model.
                val address = obj as String
                (target as ContactEditActivity)
                    .viewModel()
                    .onEvent(ContactEditField.Location(address))
            }

            2 -> {
                val state = obj as DepartmentListState
                val activity = target as DepartmentColleagueSearchActivity
                // The binding receives every state first, and the epoxy controller is fed only for
                // ListState, so Empty, Error and Loading leave its last data in place.
                activity.binding.setState(state)
                when (state) {
                    is DepartmentListState.ListState -> {
                        activity.departmentListEpoxyController.setData(state)
                    }

                    DepartmentListState.Empty, DepartmentListState.Error, DepartmentListState.Loading -> {
                    }
                }
            }

            3 -> {
                val scope = obj as HttpClient
                // The client's registry of installed plugins, under the name Ktor gives its key
                // (the key itself is internal to Ktor).
                val installedList = AttributeKey<Attributes>("ApplicationPluginRegistry")
                // computeIfAbsent creates a concurrent Attributes registry on first use and
                // returns the existing one afterwards, so repeated installs share it.
                val attributes = scope.attributes.computeIfAbsent(installedList) { Attributes(concurrent = true) }
                val plugin = target as HttpClientPlugin<Any, Any>
                // Ktor keeps the configuration blocks registered with the client's config private,
                // so the plugin is prepared with its default configuration.
                val config: (Any) -> Unit = {}
                // The instance is built from the config, installed into the scope, and then stored
                // in attributes under the same key.
                val createInstance = plugin.prepare(config)
                plugin.install(createInstance, scope)
                // Storing the instance under plugin.key makes it findable by that key, and a later
                // put for the same key replaces the entry.
                attributes.put(plugin.key, createInstance)
            }

            4 -> {
                val screenState = obj as ScreenState
                val activity = target as CallHistoryActivity

                when (screenState) {
                    is ScreenState.ErrorState, is ScreenState.EmptyState, is ScreenState.InitialState -> {
                    }

                    is ScreenState.ShowListState -> {
                        // Only ShowListState updates the controller's list, and the binding is set
                        // for every state after this, so the list is in place before the state is
                        // bound.
                        activity.epoxyController.setData(screenState.list)
                    }
                }

                activity.binding.setState(screenState)
            }

            5 -> {
                val input = obj as String
                val activity = target as IxmeRioActivity
                // The dispatched flag is read from the activity's hasUnsavedChanges() at the time
                // of the callback.
                activity.changeInputUrlActionCreator.dispatchFlag(activity.hasUnsavedChanges())
            }

            6 -> {
                val event = obj as RenewalBizCardNews
                val activity = target as CompanyDetailSocActivity
                // The router builds the intent from the event, and the activity starts it
                // directly.
                activity.startActivity(
                    activity.newsDetailModuleRouter.createRenewalTelvaViaIntent(
                        event,
                    )
                )
            }

            7 -> {
                val unit = obj as Unit
                val activity = target as TelvaViaDetailActivity
                // Shows a fixed error message, and the Unit argument carries no data.
                Toast.makeText(
                    activity,
                    com.welrerio.R.string.person_detail_company_info_not_created_error_text,
                    1,
                ).show()
            }

            8 -> {
                val input = obj as String
                val activity = target as VallaNixActivity
                // The text is saved into the draft as the DepartmentName candidate field.
                activity
                    .draftSaveZenroZaCandidateActionCreator
                    .execute(
                        CandidateField.DepartmentName(input)
                    )
            }

            9 -> {
                val isEnabled = obj as Boolean
                val activity = target as NotificationSettingActivity
                // The safe call skips the assignment when notificationSetting is null, so the
                // toggle value is then dropped.
                activity
                    .presenter
                    .notificationSetting
                    ?.isEcardSetUpSuggestionNotificationEnabled = isEnabled
            }

            else -> {
                val drawScope = obj as DrawScope
                // In drawArc, -90 degrees is twelve o'clock and angles grow clockwise, so the
                // first slice starts at the top.
                var currentStartAngle = -90f
                val arrayList = target as ArrayList<PieSliceElement>
                for (pieSliceElement in arrayList) {
                    // Each slice is first filled as a wedge (useCenter true) spanning the scope's
                    // full size, then outlined with a 1 dp stroke in borderColor. The stroke is
                    // drawn second so the border sits on top of the fill.
                    drawScope.drawArc(
                        color = pieSliceElement.color,
                        startAngle = currentStartAngle,
                        sweepAngle = pieSliceElement.pieDegrees,
                        useCenter = true,
                    )
                    drawScope.drawArc(
                        color = pieSliceElement.borderColor,
                        startAngle = currentStartAngle,
                        sweepAngle = pieSliceElement.pieDegrees,
                        useCenter = true,
                        style = Stroke(width = with(drawScope) { 1.dp.toPx() }),
                    )
                    // Slices are laid end to end: with pieDegrees of 90 then 270, the first spans
                    // -90 to 0 and the second 0 to 270, closing the circle. Totals other than 360
                    // leave a gap or an overlap.
                    currentStartAngle += pieSliceElement.pieDegrees
                }
            }
        }
        return Unit
    }
}
