/*
 * Routes single-argument callbacks for several screens through one class. The integer kind, fixed
 * at construction, selects a branch, and that branch casts both the incoming argument and the
 * stored target to the types it expects before acting on them. The branches show error dialogs and
 * toasts, handle contact-edit menu items, register dependency-injection singletons, start
 * background take-in jobs, render company detail state and register API error handlers. Because
 * kind and target never change, each instance serves a single role. Pairing a kind with a target
 * or argument of another type fails at the cast with a ClassCastException.
 */
package app.handlers

import app.analytics.event.ActionPayloadFactory2
import app.analytics.event.CompanyDetailEvent3
import analytics.ContactEditMenuEvent
import app.analytics.event.SelectionEvent
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import apierrors.ApiErrorHandler
import apiresult.ApiResultHandler
import kotlin.jvm.functions.Function1 as OneArgFunction
import candidate.CandidateItem
import com.welrerio.R
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.RiskAssessmentInfo
import com.welrerio.domain.entity.ServiceSetting
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import com.welrerio.feature.zenroza.priretro.PrireTroActivity
import com.welrerio.feature.companydetail.CompanyDetailActivity
import com.welrerio.feature.companydetailsoc.information.TelleVanActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.contactdetail.selectcalendar.SelectCalendarActivity
import com.welrerio.feature.obvatec.ObvaTecSearchState
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import app.api.result.CompanyDetailTelvaViaFetchListActionCreator
import app.companyinfo2.CompanyInfoViewState
import app.companyinfo2.CompanyNameUpdateState
import contactdraft.DeleteDraftConfirmListener
import contactform.ContactDraftAction
import app.contact.viewstate.ContactViewState
import app.contact.ContactEditRequest
import display.DisplayUtil
import drasalin.DrasaLinText
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import longclick.CompanyNameLongClickListener
import longclick.IndustryLongClickListener
import contactmessage.MessageThreadState
import app.di3.AuthDefinition
import app.di3.ConfigDefinition
import app.di3.ContactDefinition
import app.di3.FactoryDefinition
import app.di3.HeaderDefinition
import app.di3.ListenerDefinition
import app.di3.NetworkDefinition
import app.di3.ProfileDefinition
import app.di3.ServiceLocator
import app.di3.SessionDefinition
import modulefactories.ModuleFactoryJ
import notification.epoxy.NotificationActionClickListener
import optional.AbsentValue
import optional.OptionalSome
import org.koin.core.module.Module
import app.persondetail.ui.ContactDetailHost
import app.persondetail.ui.PhoneNumberSelection
import app.obvatix.PrefixConfirmDialog
import repositories.AuthRepository
import repositories.ConfigRepository
import repositories.ContactRepository
import repositories.FactoryRepository
import repositories.HeaderRepository
import repositories.ListenerRepository
import repositories.ModuleRepository
import repositories.NetworkRepository
import repositories.ProfileRepository
import repositories.SessionRepository
import app.pribevo.TakeInAction
import app.pribevo.TakeInTelvaViaObserver
import app.pribevo.TakeInTelvaViaTask
import unreadablesetting.UnreadableBizCardsHost
import viewext.callPhoneFromActivity
import viewext.setShimmerVisible
import viewext.setVisible
import app.localview.ViewPropertyBottomSheet

/**
 * Single-argument callback that picks its behaviour by [kind] and applies it to [target].
 */
class ActionHandler(
    val kind: Int,
    val target: Any?
) : OneArgFunction<Any?, Any?> {

    /**
     * Kinds 0 through 10 have their own branches. Any other value, including negative ones, falls
     * into the else branch, which treats the argument as error callbacks. Every cast uses plain
     * `as`, so a mismatched argument throws rather than being skipped. Every path returns Unit
     * except kind 4, which returns true.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 reacts to message-thread state on the contact detail screen. Each state
                // is shown as a blocking dialog, a short toast or nothing, depending on its
                // subclass.
                val state = p1 as MessageThreadState
                ContactDetailActivity.stable
                val activity = target as ContactDetailActivity
                when (state) {
                    is MessageThreadState.RetryableError.RetryableServerError -> {
                        // The two retryable errors and NotFound each show a dialog with its own
                        // message but the same OK listener. Because setCancelable(false) is set,
                        // back presses and outside taps cannot dismiss it, so the user has to
                        // press OK.
                        AlertDialog.Builder(activity).apply {
                            setMessage(R.string.contact_detail_over_character_count_error_text)
                            setPositiveButton(R.string.common_ok_text, DialogButtonListener(0))
                            setCancelable(false)
                            show()
                        }
                    }
                    is MessageThreadState.RetryableError.RetryableClientError -> {
                        AlertDialog.Builder(activity).apply {
                            setMessage(R.string.contact_detail_over_mentioned_count_error_text)
                            setPositiveButton(R.string.common_ok_text, DialogButtonListener(0))
                            setCancelable(false)
                            show()
                        }
                    }
                    is MessageThreadState.NotFound -> {
                        AlertDialog.Builder(activity).apply {
                            setMessage(R.string.contact_detail_not_found_error_text)
                            setPositiveButton(R.string.common_ok_text, DialogButtonListener(0))
                            setCancelable(false)
                            show()
                        }
                    }
                    is MessageThreadState.Loading,
                    is MessageThreadState.NewMessageState -> Unit
                    is MessageThreadState.NetworkError -> {
                        // Network and unknown API errors use a short toast instead of a dialog, so
                        // they do not block the screen.
                        Toast.makeText(
                            activity,
                            R.string.error_api_network_error_text,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is MessageThreadState.ApiError2 -> {
                        Toast.makeText(
                            activity,
                            R.string.error_api_unknown_error_text,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            1 -> {
                // Kind 1 handles option-menu taps on the contact edit screen by comparing the item
                // id with four known ids in turn. Any other id matches nothing and the method
                // simply returns Unit.
                val menuItem = p1 as MenuItem
                ContactEditActivity.stable
                val itemId = menuItem.itemId
                val activity = target as ContactEditActivity
                if (itemId == R.id.contact_draft_save) {
                    // Saving a draft needs a view that is currently shown. If there is none, the
                    // handler returns early and nothing is dispatched.
                    val viewShown =
                        ContactEditActivity.currentViewShown(activity.contactEditStateAndEventStore)
                            ?: return Unit
                    val draftEditRequest = activity.getEditRequest()
                    val form = viewShown.form
                    val editing = form.editingContact()
                    // Maps the edit request to a save action. A draft edit keeps its existing
                    // draft id, so the same draft is saved again. Every new-contact source saves a
                    // fresh draft. Editing an existing contact, or having no request at all,
                    // yields null, and the elvis operator then returns early, so no draft is saved
                    // in those cases.
                    val contactSaveAction = when (draftEditRequest) {
                        is ContactEditRequest.DraftEdit -> ContactDraftAction.ContactSaveDraftWithContact(
                            draftEditRequest.contactDraftId,
                            editing
                        )
                        is ContactEditRequest.NewFromObvaTec -> ContactDraftAction.ContactSaveDraft(editing)
                        is ContactEditRequest.NewFromBizCards -> ContactDraftAction.ContactSaveDraft(editing)
                        is ContactEditRequest.NewBlank -> ContactDraftAction.ContactSaveDraft(editing)
                        is ContactEditRequest.NewFromObvaTecSelection -> ContactDraftAction.ContactSaveDraft(
                            editing
                        )
                        is ContactEditRequest.ExistingContactEdit -> null
                        null -> null
                    } ?: return Unit
                    // The DraftEdit branch and the new-contact branch dispatch identical
                    // arguments: the mapped action, a false flag, and the form's share and
                    // notification settings. ExistingContactEdit and null never reach this point
                    // because the mapping above already returned for them.
                    when (draftEditRequest) {
                        is ContactEditRequest.DraftEdit -> {
                            activity.getContactDraftActionCreator().dispatch(
                                contactSaveAction,
                                false,
                                form.shareEnabled(),
                                form.notificationEnabled()
                            )
                        }
                        is ContactEditRequest.ExistingContactEdit -> Unit
                        is ContactEditRequest.NewBlank,
                        is ContactEditRequest.NewFromBizCards,
                        is ContactEditRequest.NewFromObvaTec,
                        is ContactEditRequest.NewFromObvaTecSelection -> {
                            activity.getContactDraftActionCreator().dispatch(
                                contactSaveAction,
                                false,
                                form.shareEnabled(),
                                form.notificationEnabled()
                            )
                        }
                        null -> Unit
                    }
                } else if (itemId == R.id.contact_draft_delete) {
                    // The delete tap is tracked before the confirmation dialog appears, so the
                    // event is recorded even if the user then cancels.
                    activity.tracker().track(ContactEditMenuEvent(4))
                    AlertDialog.Builder(activity).apply {
                        // Deletion runs only through the positive-button listener. The negative
                        // button has a null listener, so Cancel just closes the dialog.
                        setPositiveButton(R.string.common_ok_text, DeleteDraftConfirmListener(activity))
                        setNegativeButton(R.string.common_cancel_text, null)
                        setMessage(R.string.contact_detail_edit_delete_draft_confirm_message)
                        show()
                    }
                } else if (itemId == R.id.contact_save) {
                    // Sending requires the store's current state to be ContactViewShown; in any
                    // other state the tap does nothing. Unlike the draft path, this reads the
                    // store state directly and also forwards the view's edit mode.
                    val viewShown =
                        activity.contactEditStateAndEventStore.state.value as? ContactViewState.ContactViewShown
                            ?: return Unit
                    viewShown.let {
                        activity.sendContactActionCreator.execute(
                            it.form.editingContact(),
                            it.editMode,
                            it.form.shareEnabled(),
                            it.form.notificationEnabled()
                        )
                    }
                } else if (itemId == R.id.setting_calendar) {
                    activity.tracker().track(ActionPayloadFactory2(1))
                    // The calendar picker needs READ_CALENDAR. When the permission is already
                    // granted, the selection screen opens right away. Otherwise only the
                    // permission request is launched in this call.
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_CALENDAR
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.selectCalendarLauncher.launch(Intent(activity, SelectCalendarActivity::class.java))
                    } else {
                        activity.calendarPermissionLauncher.launch(Manifest.permission.READ_CALENDAR)
                    }
                }
            }
            2 -> {
                // Kind 2 forwards the chosen relation type to the bottom sheet's listener. If no
                // listener is set, the safe call drops the selection without error.
                val relationTypeItem = p1 as ViewPropertyBottomSheet.ViewPropertyState.RelationTypeItem
                (target as ViewPropertyBottomSheet).listener?.onRelationTypeChanged(relationTypeItem)
            }
            3 -> {
                // Kind 3 runs as the body of a Koin module definition. It registers one singleton
                // per repository type, and each is built by a definition object that holds the
                // same service locator. Koin creates such singletons lazily on first request
                // unless told otherwise.
                val module = p1 as Module
                val serviceLocator = target as ServiceLocator
                module.single<SessionRepository>(definition = SessionDefinition(serviceLocator))
                module.single<FactoryRepository>(definition = FactoryDefinition(0, serviceLocator))
                module.single<ModuleRepository>(definition = ModuleFactoryJ(1, serviceLocator))
                module.single<ListenerRepository>(definition = ListenerDefinition(0, serviceLocator))
                module.single<ConfigRepository>(definition = ConfigDefinition(serviceLocator))
                module.single<HeaderRepository>(definition = HeaderDefinition(0, serviceLocator))
                module.single<ProfileRepository>(definition = ProfileDefinition(serviceLocator))
                module.single<ContactRepository>(definition = ContactDefinition(0, serviceLocator))
                module.single<NetworkRepository>(definition = NetworkDefinition(serviceLocator))
                module.single<AuthRepository>(definition = AuthDefinition(serviceLocator))
            }
            4 -> {
                // Kind 4 only checks that the argument is an ApiError; the value itself is not
                // used. Handling is passed to the error handler with code 0 and a holder object
                // wrapping that same handler.
                p1 as ApiError
                val apiErrorHandler = target as ApiErrorHandler
                apiErrorHandler.handle(0, SharedPreferencesHolder(10, apiErrorHandler))
                return true
            }
            5 -> {
                // Kind 5 starts taking in a suggested candidate. It looks the id up in the view
                // model and continues only when the result is a standard candidate item. A missing
                // item or any other item type returns early before anything is dispatched.
                val suggestedTelvaViaId = p1 as TranscriptionSuggestedTelvaViaId
                PrireTroActivity.stable
                val prireTroActivity = target as PrireTroActivity
                val item =
                    prireTroActivity.getViewModel().findItem(suggestedTelvaViaId)
                        as? CandidateItem.StandardCandidateItem ?: return Unit
                val takeInZenroZaCandidateActionCreator =
                    prireTroActivity.takeInZenroZaCandidateActionCreator
                // The start action is dispatched on the calling thread before any coroutine is
                // launched. This means listeners on the dispatcher see the start before any work
                // from the background jobs.
                takeInZenroZaCandidateActionCreator.dispatcher.dispatch(
                    TakeInAction.TakeInStarted(
                        item.candidateId
                    )
                )
                // One atomic reference is passed to both coroutines, giving the task and the
                // observer a shared slot they can exchange a value through across IO threads.
                val atomicReference = AtomicReference<Any?>(null)
                val scope = takeInZenroZaCandidateActionCreator.scope
                // The observer is handed the take-in job so it can follow its progress.
                val pullingJob = scope.launch(
                    Dispatchers.IO,
                    block = TakeInTelvaViaTask(
                        takeInZenroZaCandidateActionCreator,
                        item,
                        atomicReference,
                        null
                    )
                )
                // The observer is launched second because it needs the task's Job. Both coroutines
                // run in the action creator's scope, so cancelling that scope stops both of them.
                scope.launch(
                    Dispatchers.IO,
                    block = TakeInTelvaViaObserver(
                        takeInZenroZaCandidateActionCreator,
                        item,
                        atomicReference,
                        pullingJob,
                        null
                    )
                )
            }
            6 -> {
                // Kind 6 opens a prefix confirmation dialog for the chosen phone number. The
                // number and the name of its type enum are passed as string arguments under
                // "tel.number" and "tel.type", so the dialog has to read those same keys.
                val number = p1 as PhoneNumberSelection
                val typeName = number.type.name
                val host = target as ContactDetailHost
                val phoneNumber = number.phoneNumber
                PrefixConfirmDialog().apply {
                    arguments = Bundle().apply {
                        putString("tel.number", phoneNumber)
                        putString("tel.type", typeName)
                    }
                    // Registering the host as target fragment with request code 0 gives the dialog
                    // a reference back to the host. The dialog is then shown through the host's
                    // fragment manager without a tag.
                    setTargetFragment(host, 0)
                }.show(host.requireFragmentManager(), null)
            }
            7 -> {
                // Kind 7 reacts to a changed search query. It tracks a selection event first and
                // only then forwards the query text, so the event describes the selection state as
                // it was before the new query is applied.
                val setterQuery = p1 as DrasaLinText
                SelectObvaTecWithSuggestionActivity.stable
                val obvaTecWithSuggestionActivity =
                    target as SelectObvaTecWithSuggestionActivity
                // The event records three things: the tracking form of the attendance type,
                // whether the search options currently hold a selected company, and whether the
                // selected-item store holds a value that is neither null nor empty.
                val selectionEvent = SelectionEvent(
                    SelectObvaTecWithSuggestionActivity.toTrackingType(
                        obvaTecWithSuggestionActivity.getAttendanceType()
                    ),
                    obvaTecWithSuggestionActivity.getSearchOptionStore().state.value is ObvaTecSearchState.SelectedCompanyState,
                    !obvaTecWithSuggestionActivity.getSelectedGaldaRiaStore().state.value
                        .isNullOrEmpty()
                )
                obvaTecWithSuggestionActivity.getTracker().track(selectionEvent)
                obvaTecWithSuggestionActivity.queryChangedActionCreator.change(
                    setterQuery.query.text
                )
            }
            8 -> {
                // Kind 8 renders company detail state. The load-state flags are applied to every
                // section first, for all view states, so visibility stays consistent even while
                // loading or on error. Only the loaded state then goes on to fill in content.
                val viewState = p1 as CompanyInfoViewState
                CompanyDetailActivity.topInset
                val loadState = viewState.companyLoadState
                val companyDetailActivity = target as CompanyDetailActivity
                companyDetailActivity.binding.companyHeader.setVisible(loadState.isContentVisible)
                companyDetailActivity.binding.shareButton.setVisible(loadState.isContentVisible)
                companyDetailActivity.binding.tabLayout.setVisible(loadState.isContentVisible)
                companyDetailActivity.binding.viewPager.setVisible(loadState.isPagerVisible)
                // App-bar elevation is 4 dp converted to pixels when the load state asks for
                // elevation, and exactly zero otherwise.
                companyDetailActivity.binding.appBarLayout.setElevation(
                    if (loadState.hasElevation) {
                        DisplayUtil.dpToPx(
                            companyDetailActivity,
                            4.0f
                        )
                    } else {
                        0.0f
                    }
                )
                companyDetailActivity.binding.loadingShimmer.root.setShimmerVisible(
                    loadState.isLoading
                )
                // The toolbar colour comes from a colour resource id held by the load state,
                // resolved against the activity's theme through ContextCompat.
                companyDetailActivity.binding.toolbar.setBackgroundColor(
                    ContextCompat.getColor(
                        companyDetailActivity,
                        loadState.toolbarColorRes
                    )
                )
                companyDetailActivity.binding.notFoundLayout.root.setVisible(
                    loadState.isNotFoundVisible
                )
                companyDetailActivity.binding.errorLayout.root.setVisible(loadState.isErrorVisible)
                companyDetailActivity.binding.networkErrorLayout.root.setVisible(
                    loadState.isNetworkErrorVisible
                )
                when (viewState) {
                    is CompanyInfoViewState.LoadingState -> Unit
                    is CompanyInfoViewState.LoadedState -> {
                        val companyDetailHeader = viewState.headerProperty
                        // The values 0 and 8 are View.VISIBLE and View.GONE. The risk label is
                        // shown and given Compose content only when risk info is present. The
                        // one-shot pre-draw listener runs once just before the view's next draw
                        // and then removes itself.
                        when (companyDetailHeader.riskAssessmentInfo) {
                            is OptionalSome -> {
                                companyDetailActivity.binding.riskAssessmentLabelComposeView.setVisibility(0)
                                val composeView =
                                    companyDetailActivity.binding.riskAssessmentLabelComposeView
                                OneShotPreDrawListener.add(
                                    composeView,
                                    CompanyDetailActivity.LayoutAdjuster(
                                        composeView,
                                        companyDetailActivity
                                    )
                                )
                                companyDetailActivity.binding.riskAssessmentLabelComposeView.setContent(
                                    composableLambdaInstance(
                                        894530254,
                                        true,
                                        CompanyDetailActivity.ContentLambda(companyDetailActivity, viewState)
                                    )
                                )
                            }
                            AbsentValue -> companyDetailActivity.binding.riskAssessmentLabelComposeView.setVisibility(
                                8
                            )
                        }
                        // Title, company name and the share action are set again on every loaded
                        // state. The share click listener captures this header, so it always
                        // reflects the latest loaded data.
                        companyDetailActivity.binding.toolbar.setTitle(companyDetailHeader.title)
                        companyDetailActivity.binding.companyNameText.setText(companyDetailHeader.companyName)
                        companyDetailActivity.binding.shareButton.setOnClickListener(
                            NotificationActionClickListener(
                                companyDetailActivity,
                                3,
                                companyDetailHeader
                            )
                        )
                        companyDetailActivity.binding.industryText.setText(companyDetailHeader.mainIndustry)
                        companyDetailActivity.binding.industryText.setVisible(companyDetailHeader.isMainIndustryVisible)
                        // The industry long-click listener is attached only when a main industry
                        // exists. Its visibility, however, follows a separate header flag.
                        if (companyDetailHeader.mainIndustry != null) {
                            companyDetailActivity.binding.industryText.setOnLongClickListener(
                                IndustryLongClickListener(
                                    companyDetailActivity,
                                    companyDetailHeader
                                )
                            )
                        }
                        // The aggregate line is shown only when the company name has changed. In
                        // that case it is formatted with the old and new names; otherwise it is
                        // hidden.
                        when (val aggregateState = companyDetailHeader.aggregateState) {
                            is CompanyNameUpdateState.CompanyNameUnchanged -> companyDetailActivity.binding.aggregateText.setVisibility(
                                8
                            )
                            is CompanyNameUpdateState.CompanyNameChanged -> {
                                companyDetailActivity.binding.aggregateText.setVisibility(0)
                                companyDetailActivity.binding.aggregateText.setText(
                                    companyDetailActivity.getString(
                                        R.string.company_detail_aggregate_text,
                                        aggregateState.oldCompanyName,
                                        aggregateState.newCompanyName
                                    )
                                )
                            }
                        }
                        companyDetailActivity.binding.companyNameText.setOnLongClickListener(
                            CompanyNameLongClickListener(
                                companyDetailActivity,
                                companyDetailHeader
                            )
                        )
                        // Only when an opportunity setting exists is it handed to the pager
                        // adapter, the tab mode switched to the header's inverted mode, and the
                        // adapter told to refresh. Without a setting, the pager keeps its previous
                        // configuration.
                        companyDetailHeader.opportunitySetting?.let { opportunitySetting ->
                            companyDetailActivity.pagerAdapter.opportunitySetting =
                                opportunitySetting
                            companyDetailActivity.binding.tabLayout.setTabMode(
                                companyDetailHeader.tabLayoutMode.inverted
                            )
                            companyDetailActivity.pagerAdapter.notifyDataSetChanged()
                        }
                        // The risk info is unwrapped again for tracking. When it is absent, both
                        // status and URL are null. The URL flag is true only when the URL is
                        // non-null and contains non-whitespace text.
                        val riskAssessmentInfo =
                            (companyDetailHeader.riskAssessmentInfo as? OptionalSome<RiskAssessmentInfo>)?.value
                        val evaluationStatus = riskAssessmentInfo?.evaluationStatus
                        val evaluationStatusUrl = riskAssessmentInfo?.evaluationStatusUrl
                        companyDetailActivity.getTracker().track(
                            CompanyDetailEvent3(
                                viewState.isEnabled,
                                viewState.updatedAt,
                                evaluationStatus,
                                evaluationStatusUrl != null && !evaluationStatusUrl.isBlank()
                            )
                        )
                    }
                    is CompanyInfoViewState.NotFoundState,
                    is CompanyInfoViewState.NetworkErrorState,
                    is CompanyInfoViewState.UnknownState -> Unit
                }
            }
            9 -> {
                // Kind 9 mirrors the service setting on the unreadable-cards screen. The switch is
                // enabled, and its checked state is the inverse of the hide flag, so a setting
                // that hides unreadable cards shows as unchecked.
                val serviceSetting = p1 as ServiceSetting
                serviceSetting.bizCardsDisplaySetting.hideUnreadableBizCards
                val unreadableBizCardsHost = target as UnreadableBizCardsHost
                val unreadableBizCardsActivity = unreadableBizCardsHost.activity
                unreadableBizCardsActivity.setSwitchEnabled(true)
                unreadableBizCardsActivity.setSwitchChecked(
                    !serviceSetting.bizCardsDisplaySetting.hideUnreadableBizCards
                )
            }
            10 -> {
                // Kind 10 treats the argument as a phone number string and places a call from the
                // TelleVan activity.
                val phone = p1 as String
                callPhoneFromActivity(target as TelleVanActivity, phone)
            }
            else -> {
                // Every other kind registers ten handlers, one per response category from redirect
                // to network error. All of them are bound to the same action creator and receive
                // null as their second argument.
                val errorCallbacks = p1 as ApiResultHandler.ErrorCallbacks
                val actionCreator = target as CompanyDetailTelvaViaFetchListActionCreator
                errorCallbacks.apply {
                    onRedirect(CompanyDetailTelvaViaFetchListActionCreator.Handlers.RedirectErrorHandler(actionCreator, null))
                    onBadRequest(CompanyDetailTelvaViaFetchListActionCreator.Handlers.GenericApiErrorHandler(actionCreator, null))
                    onUnauthorized(CompanyDetailTelvaViaFetchListActionCreator.Handlers.UnauthorizedHandler(actionCreator, null))
                    onPaymentRequired(CompanyDetailTelvaViaFetchListActionCreator.Handlers.PaymentRequiredHandler(actionCreator, null))
                    onForbidden(CompanyDetailTelvaViaFetchListActionCreator.Handlers.ForbiddenHandler(actionCreator, null))
                    onNotFound(CompanyDetailTelvaViaFetchListActionCreator.Handlers.ApiErrorRecordHandler(actionCreator, null))
                    onServerError(CompanyDetailTelvaViaFetchListActionCreator.Handlers.InternalServerErrorHandler(actionCreator, null))
                    onUnavailable(CompanyDetailTelvaViaFetchListActionCreator.Handlers.HttpUnavailableHandler(actionCreator, null))
                    onUnknown(CompanyDetailTelvaViaFetchListActionCreator.Handlers.UnknownErrorHandler(actionCreator, null))
                    onNetworkError(CompanyDetailTelvaViaFetchListActionCreator.Handlers.IOExceptionHandler(actionCreator, null))
                }
            }
        }
        // Shared exit for every branch that neither returned early nor returned true.
        return Unit
    }
}
