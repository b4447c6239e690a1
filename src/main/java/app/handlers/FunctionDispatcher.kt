/*
 * Acts as a one-argument callback whose behaviour is picked by kind, casting both target and the
 * argument p1 to the types the chosen branch expects. Most branches pass p1 to a screen's
 * presenter, action creator, router or tracker and then return Unit. Only the fallback branch
 * returns a value, a text built from an index. Kind 0 turns a reaction update state into loading,
 * animation, result, dialog or toast changes, and kind 9 drives a progress dialog through an image
 * clipping run to its finish. A mismatched target or argument throws ClassCastException.
 */
package app.handlers

import android.animation.AnimatorInflater
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.analytics.event.SolbeRexEvent
import app.analytics.event.LorbeRaEvent
import app.analytics.event.DetailSearchEvent
import app.telvavia.model.InternalNews2
import app.callbacks4.UserListPresenter
import app.capture.state.ClippingProgress
import app.contact.ReactionDto
import app.contactlist2.ContactListTabFragment
import app.fragment2.SolbeRexResultFragment
import app.fragment2.SearchTab
import app.home.McScreen
import util.DisplayUtil
import app.model.company.ReactionUpdateState
import app.ocr.DeterminateProgressDialogFragment
import app.ocr.ProgressInfo
import app.ui.common.MessageDialogFragment
import app.update.action.UpdateAction
import com.welrerio.R
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.feature.zenroza.vallanix.CandidateField
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.solberex.SearchAction
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.importbizcardimage.MilaVikImageActivity
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import kotlinx.coroutines.launch
import toast.util.Toaster

/**
 * Kind is fixed for every call, and any kind outside 0 to 11 reaches the index formatting branch.
 */
class FunctionDispatcher(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Failed is checked first, then the Loaded subtype, then each remaining state by
                // equality; a state that matches none of them throws NoWhenBranchMatchedException.
                val reactionState = p1 as ReactionUpdateState
                val isReactionFailed = reactionState == ReactionUpdateState.Failed
                val activity = target as ContactDetailActivity
                when {
                    isReactionFailed -> {
                        // On failure the message thread area is animated, the device vibrates and
                        // the area is disabled, and the loading indicator is left as it is.
                        val animator = AnimatorInflater.loadAnimator(
                            activity,
                            R.animator.contact_detail_contact_reaction
                        )
                        animator.setTarget(activity.binding.messageThreadArea)
                        animator.start()
                        DisplayUtil.vibrate2(activity)
                        activity.binding.messageThreadArea.isEnabled = false
                    }
                    reactionState is ReactionUpdateState.Loaded -> {
                        activity.hideLoading()
                        val reaction = reactionState.newReaction
                        // The reaction result is written to the intent only while hasResult is
                        // false, but the reaction is tracked either way.
                        if (!activity.hasResult) {
                            val intent = activity.intent
                            intent.putExtra(
                                "key.contact.reaction",
                                ReactionDto(activity.contactId(), reaction.ownReactionType)
                            )
                            activity.setResult(1000, intent)
                        }
                        activity.tracker.track(LorbeRaEvent(reaction.ownReactionType))
                    }
                    // Saving shows an OK dialog with the too-many-requests message, while Initial,
                    // Updating, Cancelled and Reverted each hide loading and show a short toast;
                    // Initial and Reverted share the unknown error text.
                    reactionState == ReactionUpdateState.Saving -> {
                        activity.hideLoading()
                        val dialog = MessageDialogFragment.Factory.createOk()
                        dialog.setMessageId(R.string.message_reaction_too_many_requests_dialog_description_text)
                        dialog.showIn(activity.supportFragmentManager)
                    }
                    reactionState == ReactionUpdateState.Initial -> {
                        activity.hideLoading()
                        Toaster.showText(activity, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT)
                    }
                    reactionState == ReactionUpdateState.Updating -> {
                        activity.hideLoading()
                        Toaster.showText(activity, R.string.error_http_unavailable_error_text, Toast.LENGTH_SHORT)
                    }
                    reactionState == ReactionUpdateState.Cancelled -> {
                        activity.hideLoading()
                        Toaster.showText(activity, R.string.error_api_network_error_text, Toast.LENGTH_SHORT)
                    }
                    reactionState == ReactionUpdateState.Reverted -> {
                        activity.hideLoading()
                        Toaster.showText(activity, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val intValue = p1 as Int
                val screen = target as ContactListTabFragment
                val viewLifecycleOwner = screen.viewLifecycleOwner
                // onPageSelected runs in a coroutine bound to the fragment's view lifecycle, so it
                // is cancelled if that view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch { screen.onPageSelected(intValue) }
            }
            2 -> {
                val message = p1 as CharSequence
                val instance =
                    target as MessageToSelectionActivity
                // The list and the scroll listener are reset before the new query, so paging
                // starts again instead of continuing the old results.
                instance.adapter.clear()
                instance.scrollListener.reset()
                val text = message.toString()
                val presenter = instance.presenter
                val searchView = presenter.disposables
                // Clearing the composite disposes pending loads, so results for the previous text
                // are dropped; loading then restarts from 0 with the new query.
                searchView.clear()
                presenter.query = text
                presenter.loadUsers(0)
            }
            3 -> {
                // Only NoUpdate stops observing the in-app update state, and it removes every
                // observer registered with this view lifecycle owner; other values are ignored.
                if (p1 == UpdateAction.NoUpdate) {
                    val instance = target as McScreen
                    val stateStore = instance.inAppUpdateStateStore
                    stateStore.liveData.removeObservers(instance.viewLifecycleOwner)
                }
            }
            4 -> {
                val s = p1 as String
                val instance = target as IxmeRioActivity
                // The entered URL itself is not passed on; the dispatched flag says whether the
                // activity has unsaved changes.
                instance.changeInputUrlActionCreator.dispatchFlag(instance.hasUnsavedChanges())
            }
            5 -> {
                val news = p1 as InternalNews2
                val instance = target as CompanyDetailSocActivity
                val router = instance.newsDetailModuleRouter
                // The router builds the intent for the colleague updates screen of the given news
                // item.
                instance.startActivity(router.createColleagueUpdatesIntent(news))
            }
            6 -> {
                val id = p1 as TelvaViaId
                val actionCreator = (target as TelvaViaDetailActivity).recentlyViewedTelvaViaRegistrationActionCreator
                actionCreator.execute(id)
            }
            7 -> {
                val s = p1 as String
                val instance = target as VallaNixActivity
                // Each title edit is handed to the draft-save action wrapped as
                // CandidateField.Title.
                instance.draftSaveZenroZaCandidateActionCreator.execute(CandidateField.Title(s))
            }
            8 -> {
                val instance = target as UserListPresenter
                // p1 is ignored, so every call refreshes the presenter's view.
                instance.view.refresh()
            }
            9 -> {
                val progress = p1 as ClippingProgress
                val instance =
                    target as MilaVikImageActivity
                when (progress) {
                    is ClippingProgress.Clipping -> {
                        // The progress dialog is created and shown only when no
                        // DeterminateProgressDialogFragment is found under the tag, so repeated
                        // Clipping updates reuse one dialog.
                        val progressFragment = instance.supportFragmentManager.findFragmentByTag("TAG_LOADING_PROGRESS")
                        var fragment = progressFragment as? DeterminateProgressDialogFragment
                        if (progressFragment !is DeterminateProgressDialogFragment) {
                            fragment = DeterminateProgressDialogFragment()
                            val bundle = Bundle()
                            bundle.putInt("key.message.res.id", R.string.import_biz_card_image_loading_images)
                            fragment.setArguments(bundle)
                            fragment.show(instance.supportFragmentManager, "TAG_LOADING_PROGRESS")
                        }
                        // Each update pushes the processed and total counts to resultRelay; for
                        // example, 3 of 10 images becomes ProgressInfo(3, 10).
                        instance.resultRelay.accept(ProgressInfo(progress.processed, progress.all))
                    }
                    is ClippingProgress.Finished -> {
                        // Finished dismisses the dialog if one is present, shows a toast, opens
                        // capture setting with camera input and then closes this activity.
                        val fragmentManager = instance.supportFragmentManager
                        val dialogFragment = (fragmentManager.findFragmentByTag("TAG_LOADING_PROGRESS")) as? DeterminateProgressDialogFragment
                        dialogFragment?.dismiss()
                        val toast = Toast.makeText(instance, R.string.import_biz_card_image_auto_adjust, Toast.LENGTH_SHORT)
                        toast.show()
                        instance.startActivity(instance.cyleTixModuleRouter.createCaptureSettingIntent(InputSource.CAMERA))
                        instance.finish()
                    }
                    else ->
                        throw NoWhenBranchMatchedException()
                }
            }
            10 -> {
                // Only a Submitted search action is tracked, and any other p1, including null,
                // does nothing.
                val action = p1 as? SearchAction.Submitted ?: null
                if (action != null) {
                    val instance = target as SolbeRexResultFragment
                    val tabPosition = instance.tabLayout.selectedTabPosition
                    // A tab position that SearchTab cannot map throws IllegalArgumentException.
                    val tab = SearchTab.fromPosition(tabPosition) ?: throw IllegalArgumentException(
                        "Required value was null.")
                    // Ordinal 0 tracks SolbeRexEvent and ordinal 1 tracks DetailSearchEvent.
                    // Any further tab throws.
                    when (tab.ordinal) {
                        0 -> {
                            val submitter = instance.trackingEventSubmitter
                            submitter.tracker.track(SolbeRexEvent(0))
                        }
                        1 -> {
                            val submitter = instance.trackingEventSubmitter
                            submitter.tracker.track(DetailSearchEvent(1))
                        }
                        else ->
                            throw NoWhenBranchMatchedException()
                    }
                }
            }
            11 -> {
                val bool = p1 as Boolean
                val instance = target as NotificationSettingActivity
                // When the presenter has no notification setting yet, the null-checked assignment
                // is skipped and the new value is not stored anywhere.
                instance.presenter.notificationSetting?.isReceivedOwnEcardNotificationEnabled = bool
            }
            else -> {
                // Returns the entry of e at the index and the serialName of i at the same index,
                // joined with a colon; entries a and b give "a: b".
                val index = p1 as Int
                val instance =
                    target as zg0.m1_2
                val nameOfIndex = instance.e[index]
                val value = instance.i(index).serialName
                return "$nameOfIndex: $value"
            }
        }
        // Every branch except the fallback ends here and returns Unit.
        return Unit
    }
}
