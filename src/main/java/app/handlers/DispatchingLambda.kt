/*
 * Routes each call to one of several handlers, chosen by the integer kind fixed at construction,
 * and casts both the argument and the captured receiver to the types that handler expects. The
 * handlers show progress dialogs and toasts, launch coroutines on lifecycle or view model scopes,
 * build an Rx sign-out chain, compare user ids, restyle a follow button, and start activities
 * while tracking analytics events. The instance holds no mutable state, but kind and captured must
 * be paired correctly, because a mismatch fails with a ClassCastException at the first cast. Any
 * kind other than 0 to 11 falls through to the news-source handler.
 */
package app.handlers

import android.content.Context
import android.content.res.ColorStateList
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.R
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.MessageUser
import com.welrerio.feature.companydetail.CompanyDetailActivity
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.feature.signout.SignOutUseCase
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import com.welrerio.feature.tag.TagSelectionActivity
import com.welrerio.feature.virtualcard.registration.TelvaViaSelectFragment
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import kotlin.jvm.functions.Function1 as OneArgFunction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import app.signout.SignOutTask2 as SignOutClearAction
import app.signout.SignOutTask as SignOutAfterAction
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import app.coroutines.CoroutineBuilders
import search.ui.SolbeRexTabType
import app.simplesearch.SearchTabSelectedBlock
import simplesearch.flux.AllTelvaViaTabChangedExecute
import simplesearch.flux.MyTelvaViaTabChangedExecute
import app.tracking.AllTelvaViaTabRefreshEvent
import app.tracking.MyTelvaViaTabRefreshEvent
import app.tracking.AllTelvaViaTabSelectedEvent
import app.tracking.MyTelvaViaTabSelectedEvent
import app.analytics.event.SelectionEvent
import app.bizcardresult.ResultState
import app.contacts.presentation.FollowingTabViewProperty
import kotlinx.coroutines.launch
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import app.contactlist.followingkmp.FollowUpdateCoroutine
import app.persondetail.ui.ContactDetailHost
import app.persondetail.LoadOwnTelvaViaCoroutine
import app.ocr.ProgressInfo
import app.progress.ProgressTracker
import viewmodel.CompanyFollowButtonViewModel as FollowButtonState
import androidx.core.widget.ImageViewCompat
import quatavan.models.ZalmeBexEpoxyModel

// One callback shared by several call sites: [kind] selects the handler, [captured] is its receiver.
class DispatchingLambda(
    val kind: Int,
    val captured: Any?,
) : OneArgFunction<Any?, Any?> {

    /**
     * The result type depends on kind: most handlers return Unit, kind 1 returns a Single, kind 2
     * returns the viewed name and kind 6 returns a Boolean, so each caller must cast the result to
     * match its kind.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Kind 0 ignores arg and only asks the activity's progress dialog controller to show.
        0 ->
            {
                (captured as CapturedTelvaViaSettingActivity).apply {
                    progressDialogController.showIfStarted()
                }
                Unit
            }

        1 ->
            {
                // Any Throwable from the Crashlytics log is swallowed, so a logging failure cannot
                // stop the sign-out chain below from being built.
                try {
                    Firebase.crashlytics.log("Logout, start to clear all")
                } catch (e: Throwable) {
                }
                val useCase = captured as SignOutUseCase
                // fromRunnable defers the clear step, so nothing runs until the returned Single is
                // subscribed.
                val clear = Completable.fromRunnable(SignOutClearAction(0, useCase))
                val scheduler = Schedulers.io()
                // Fails fast with the message "scheduler is null" if Schedulers.io() returned
                // null.
                Objects.requireNonNull(scheduler, "scheduler is null")
                // subscribeOn runs the clear step on the IO scheduler, and observeOn moves
                // everything after it, including the after step, onto the main thread.
                val subscribed = clear.subscribeOn(scheduler)
                val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
                val after = Completable.fromRunnable(SignOutAfterAction(0, useCase))
                // andThen makes the after step wait for the clear step; if the clear step errors,
                // the after step and the emitted value are skipped and the error reaches the
                // subscriber.
                val chained = observed.andThen(after)
                // Emits the incoming value once both sign-out steps have completed.
                chained.andThen(Single.just(arg))
            }

        // Kind 2 uses the captured object as the Context needed to resolve the name.
        2 ->
            (arg as ObvaTec).getViewedName(captured as Context)

        3 ->
            {
                val type = arg as SolbeRexTabType
                val activity = captured as SimpleSearchActivity
                // The query and tab flags used below come from this single read of uiState, taken
                // before SearchTabSelectedBlock is launched.
                val state = activity.viewModel.uiState.value
                CoroutineBuilders.launch(activity.lifecycleScope, null, null, SearchTabSelectedBlock(activity, type, null), 3)
                val query = state.inputQuery
                val tabs = state.screenState
                // Ordinal 0 is the my-tab branch and ordinal 1 the all-tab branch; any other
                // ordinal throws, so a new tab type needs a branch here and in the tracking when
                // below.
                when (type.ordinal) {
                    0 -> {
                        // When the tab is idle, a refresh event is tracked and the flag is passed
                        // on; for example, isMyTelvaViaIdle true tracks
                        // MyTelvaViaTabRefreshEvent(true, 1) and runs the execute step with
                        // needsRefresh true.
                        val needsRefresh = tabs.isMyTelvaViaIdle
                        if (needsRefresh) {
                            activity.eventTracker.track(MyTelvaViaTabRefreshEvent(true, 1))
                        }
                        val creator = activity.myTelvaViaTabChangedActionCreator
                        // The launched job is stored on the action creator and runs on
                        // Dispatchers.IO in the view model's scope, so it is tied to the view
                        // model rather than to the activity's lifecycle.
                        creator.job = activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                            MyTelvaViaTabChangedExecute(needsRefresh, creator, query).execute()
                        }
                    }

                    1 -> {
                        val needsRefresh = tabs.isAllTelvaViaIdle
                        if (needsRefresh) {
                            activity.eventTracker.track(AllTelvaViaTabRefreshEvent(true, 1))
                        }
                        val creator = activity.allTelvaViaTabChangedActionCreator
                        creator.job = activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                            AllTelvaViaTabChangedExecute(needsRefresh, creator, query).execute()
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // The selection event is tracked on every tab change, after any refresh event,
                // whether or not a refresh was needed.
                activity.eventTracker.track(
                    when (type.ordinal) {
                        0 -> MyTelvaViaTabSelectedEvent(1)
                        1 -> AllTelvaViaTabSelectedEvent(0)
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                Unit
            }

        4 ->
            {
                val state = arg as ResultState
                val captured = captured as TelvaViaSelectFragment
                // While executing, the result goes to the view model and only Unauthorized adds a
                // toast here; otherwise this handler drives the progress controller itself.
                if (state.isExecuting) {
                    captured.viewModel.handleResult(state)
                    if (state is ResultState.Unauthorized) {
                        Toast.makeText(captured.context, R.string.state_transition_standard_toast_message_error_unauthorized, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    when (state) {
                        is ResultState.Loading -> captured.progressController.showIfStarted()
                        is ResultState.Loaded -> captured.progressController.dismissIfStarted()

                        is ResultState.NetworkError -> {
                            // Each error state first dismisses the progress dialog, then shows its
                            // own toast message.
                            captured.progressController.dismissIfStarted()
                            Toast.makeText(captured.context, R.string.error_api_network_error_text, Toast.LENGTH_SHORT).show()
                        }

                        is ResultState.UnknownError -> {
                            captured.progressController.dismissIfStarted()
                            Toast.makeText(captured.context, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT).show()
                        }

                        is ResultState.Unauthorized -> {
                            captured.progressController.dismissIfStarted()
                            Toast.makeText(captured.context, R.string.state_transition_standard_toast_message_error_unauthorized, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                Unit
            }

        5 ->
            {
                val targetType = arg as FollowingTabViewProperty.TargetControl.TargetControlType
                val captured = captured as KmpFollowingContactListFragment
                // The follow update runs in the fragment's lifecycle scope, and this handler
                // returns without waiting for it.
                captured.lifecycleScope.launch { FollowUpdateCoroutine(captured, targetType)() }
                Unit
            }

        // Equality is decided by userId alone, so two users with the same id match even if their
        // other fields differ.
        6 ->
            (arg as MessageUser).userId == (captured as MessageUser).userId

        7 ->
            {
                val telvaViaId = arg as String
                val captured = captured as OwnTelvaViaFragment
                // Loads the given id in the fragment's lifecycle scope, and this handler returns
                // before the load finishes.
                CoroutineBuilders.launch(captured.lifecycleScope, null, null, LoadOwnTelvaViaCoroutine(captured, telvaViaId, null), 3)
                Unit
            }

        8 -> {
            val bizCards = arg as List<*>
            val captured = captured as ContactDetailHost
            // When person is null no activity is started and the handler still returns Unit.
            captured.person?.let {
                val intent = (captured.intentFactory).createTelvaViaHolderIntent(
                    it.name,
                    bizCards
                )
                captured.startActivity(intent)
            }
            Unit
        }

        9 ->
            {
                val p1 = arg as ProgressInfo
                val captured = captured as ProgressTracker
                // With no listener set, the progress update is dropped without error.
                captured.listener?.onProgress(p1)
                Unit
            }

        10 ->
            {
                // toString copies the incoming CharSequence into a String before it reaches the
                // presenter.
                val text = (arg as CharSequence).toString()
                val captured = captured as TagSelectionActivity
                captured.presenter.model.onSearchTextChanged(text)
                Unit
            }

        11 ->
            {
                val model = arg as FollowButtonState
                val captured = captured as CompanyDetailActivity
                captured.binding.companyFollowButton.run {
                    // When an equal model is already bound, every view update is skipped, so
                    // re-sending the same state does not reload resources.
                    if (viewModel != model) {
                        viewModel = model
                        setBackgroundResource(model.backgroundRes)
                        binding.icon.setImageResource(model.iconRes)
                        // A null tintColor passes a null tint list, which clears the icon tint.
                        ImageViewCompat.setImageTintList(binding.icon, model.tintColor?.let { ColorStateList.valueOf(context.getColor(it)) })
                        binding.label.text = model.text
                        binding.label.setTextColor(context.getColor(model.textColorRes))
                    }
                }
                Unit
            }

        else -> {
            // The fallback handler maps the source to a personnel-change model, starts its detail
            // activity, then tracks the selection.
            val sourceInfo = arg as Known
            val captured = captured as ZalmeBexEpoxyModel
            captured.listener.apply {
                startActivity(
                    newsDetailModuleRouter
                        .createPersonnelChangeIntent(
                            quataVanDetailMapper.toPersonnelChangeModel(
                                sourceInfo
                            )
                        )
                )
                // The tracked label is fixed per Known subtype, and because this when is an
                // expression with no else, adding a Known subtype fails to compile until it gets a
                // label here.
                trackingEventSubmitter.eventTracker.track(
                    SelectionEvent.HRChangeInNewsList(
                        when (sourceInfo) {
                            is Known.DiamondZalmeBex -> "DIAMOND"
                            is Known.DsocWebCrawlZalmeBex -> "DSOC_WEB_CRAWL"
                            is Known.DsocWebUploaderZalmeBex -> "DSOC_WEB_UPLOADER"
                            is Known.JblZalmeBex -> "JBL"
                            is Known.EightZalmeBex -> "EIGHT"
                            is Known.KyodoZalmeBex -> "KYODO"
                            is Known.NikkanKensetsuKogyoZalmeBex -> "NIKKAN_KENSETSU_KOGYO"
                            is Known.NikkanKogyoZalmeBex -> "NIKKAN_KOGYO"
                        },
                        2
                    )
                )
            }
            Unit
        }
    }
}
