package app.di

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.welrerio.R
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.Reply
import com.welrerio.feature.zenroza.vallanix.VallaNixAction
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.contactdetail.MellaFenActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.message.messagethread.ThreadEvent
import com.welrerio.feature.privacysetting.PrivacySettingActivity
import com.welrerio.legacy.presentation.message.MentionableIxraRixActivity
import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity
import com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import contextmenu.ContextMenuBottomSheetDialogFragment
import customtab.CustomTabLauncher
import dependency.FeatureDependencies
import java.util.Date
import kotlinx.coroutines.launch
import androidx.compose.ui.layout.Placeable
import app.privacy.pincode.onSwitchChanged
import com.welrerio.feature.zenroza.vallanix.CandidateField
import vallanix.DraftSaveZenroZaCandidateAction
import mention.MentionUser
import telvavia.selection.IxraRixFragment as MentionableBizCardListFragment
import navigation.FeatureNavigator
import app.customtab.CustomTabLauncher as NewsPageLauncher
import app.share.NewsShareInfo
import org.koin.core.module.Module
import org.koin.dsl.module
import reload.ReloadController as ReloadHandler
import thread.UserMessage
import threadaction.AddUsersAction
import threadaction.BackAction
import threadaction.CancelBackAction
import threadaction.CancelEditAction
import threadaction.CancelEditConfirmationAction
import threadaction.CancelRemoveContactAction
import threadaction.ChangeTextAction
import threadaction.CloseInputAction
import threadaction.ConfirmBackAction
import threadaction.ConfirmEditAction
import threadaction.ContinueEditAction
import threadaction.DismissInlineMentionErrorAction
import threadaction.DismissOverMentionedErrorAction
import threadaction.DismissTooManyReactionErrorAction
import threadaction.OpenBizCardAction
import threadaction.RemoveBizCardAction
import threadaction.RemoveContactAction
import threadaction.RequestUsersAction
import threadaction.RetryAction
import threadaction.SaveMessageAction
import threadaction.SelectMessageAction
import threadaction.ShowEditCancelConfirmationAction
import threadaction.ShowJoiningUsersAction
import threadaction.ShowMentionCandidatesAction
import threadaction.ShowMentionedUsersAction
import threadaction.ToggleLikeAction
import threadaction.ToolbarClickAction
import threadlog.BizCardClickedLog
import threadlog.JoiningUsersClickedLog
import threadlog.LikeClickedLog
import threadlog.MessageSavedLog
import threadstate.ComposerState
import threadstate.ThreadState

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the object it works on.
 */
class ActionDispatcher(
  val kind: Int,
  val target: Any?
) : (Any?) -> Any? {

  /**
   * Both p1 and target are cast according to kind, so a kind paired with the wrong argument or
   * target type throws ClassCastException. Kinds 0 to 11 are matched explicitly, and every other
   * value goes to the else branch.
   */
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val moduleBuilder = p1 as Module
        val dependencies = target as FeatureDependencies
        // The given dependencies are exposed through a nested module as a single. FeatureNavigator
        // then resolves its constructor argument from the graph with get().
        moduleBuilder.includes(
          module {
            single { dependencies }
          }
        )
        moduleBuilder.single {
          FeatureNavigator(get())
        }
        return Unit
      }
      1 -> {
        val activity = target as MellaFenActivity
        // The items are cleared and the adapter is notified before the paging listener is reset,
        // so the next page load starts from an empty list.
        activity.adapter.clearData()
        activity.adapter.notifyDataSetChanged()
        activity.adapter.notifyRangeInserted()
        activity.pagingListener.reset()
        return Unit
      }
      2 -> {
        val event = p1 as ThreadEvent
        val activity = target as MessageThreadActivity
        when (event) {
          is ThreadEvent.OnRetryClicked -> {
            activity.retryActionCreator.dispatcher.dispatch(RetryAction)
          }
          is ThreadEvent.InputEvent2.OnMentionClicked -> {
            val mentionActionCreator = activity.mentionActionCreator
            val mentionedIds = mentionActionCreator.store.state.composerState.mentionedIds
            mentionActionCreator.dispatcher.dispatch(ShowMentionedUsersAction(mentionedIds))
          }
          is ThreadEvent.InputEvent2.OnAttachClicked -> {
            // These suspend calls run in lifecycleScope, so they are cancelled once the activity
            // is destroyed.
            activity.lifecycleScope
              .launch { activity.openAttachment() }
          }
          is ThreadEvent.OnMentionIconClicked -> {
            val creator = activity.mentionCandidatesActionCreator
            val state = creator.store.state
            val composerState = state.composerState
            val dispatcher = creator.dispatcher
            // For a new message the stored candidates are offered with no text. When editing, the
            // thread's users are offered with the current text, and only once the thread is
            // loaded; otherwise nothing is dispatched.
            when (composerState) {
              is ComposerState.New -> {
                dispatcher.dispatch(ShowMentionCandidatesAction(composerState.mentionCandidates, null))
              }
              is ComposerState.Edit -> {
                val threadState = state.threadState
                if (threadState is ThreadState.Loaded) {
                  val userItems = threadState.thread.users.map {
                    MentionUser(
                      it.id,
                      it.name,
                      it.companyName
                    )
                  }
                  dispatcher.dispatch(ShowMentionCandidatesAction(userItems, composerState.currentText))
                }
              }
            }
          }
          is ThreadEvent.OnLikeClicked -> {
            activity.lifecycleScope
              .launch { activity.onLikeClicked(event) }
          }
          is ThreadEvent.OnTelvaViaClicked -> {
            val telvaViaActionCreator = activity.telvaViaActionCreator
            telvaViaActionCreator.dispatcher.dispatch(OpenBizCardAction(event.telvaViaId))
            // The log is dispatched after the action and never carries a value.
            telvaViaActionCreator.logDispatcher.dispatch(BizCardClickedLog(null))
          }
          is ThreadEvent.OnMoreJoiningUsersClicked -> {
            val joiningUsersActionCreator = activity.joiningUsersActionCreator
            val threadState = joiningUsersActionCreator.store.state.threadState
            if (threadState is ThreadState.Loaded) {
              val rootMessage = threadState.thread.rootMessage
              if (rootMessage is UserMessage) {
                val personId = rootMessage.personId
                // ShowJoiningUsersAction needs a personId, but the click log below is sent for any
                // user root message, even when personId is null.
                if (personId != null) {
                  joiningUsersActionCreator.dispatcher.dispatch(ShowJoiningUsersAction(personId))
                }
                joiningUsersActionCreator.logDispatcher.dispatch(JoiningUsersClickedLog(null))
              }
            }
          }
          is ThreadEvent.OnUsersAdded -> {
            activity.addUsersActionCreator.dispatcher.dispatch(AddUsersAction(event.addedUsers))
          }
          is ThreadEvent.OnUsersRequested -> {
            activity.requestUsersActionCreator.dispatcher.dispatch(RequestUsersAction(event.requestedUsers))
          }
          is ThreadEvent.InputEvent2.OnTextFieldValueChanged -> {
            val textInputActionCreator = activity.textInputActionCreator
            val textFieldValue = event.value
            textInputActionCreator.dispatcher.dispatch(
              ChangeTextAction(
                textFieldValue.text,
                textFieldValue.selection.start,
                textFieldValue.selection.end
              )
            )
          }
          is ThreadEvent.OnMessageItemLongClicked -> {
            val fragmentManager = activity.supportFragmentManager
            val property = event.viewProperty
            val contextMenuFragment =
              fragmentManager.findFragmentByTag("ContextMenuBottomSheetDialogFragment") as? ContextMenuBottomSheetDialogFragment
            val actions = property.actions
            // Reuse the sheet already shown under this tag and push the new items into it, so a
            // second long click never stacks another sheet. The tag must stay identical here, at
            // show and at dismissal.
            if (contextMenuFragment == null) {
              ContextMenuBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                  val menuItems = actions.map {
                    // The action is mapped by ordinal: 0 is COPY, 1 is EDIT, 2 is DELETE. Any
                    // other ordinal throws, and reordering the action enum silently changes the
                    // menu. toSet drops duplicate items.
                    when (it.ordinal) {
                      0 -> ContextMenuBottomSheetDialogFragment.ViewProperty.MenuItem.COPY
                      1 -> ContextMenuBottomSheetDialogFragment.ViewProperty.MenuItem.EDIT
                      2 -> ContextMenuBottomSheetDialogFragment.ViewProperty.MenuItem.DELETE
                      else -> throw NoWhenBranchMatchedException()
                    }
                  }.toSet()
                  putSerializable("KEY_VIEW_PROPERTY", ContextMenuBottomSheetDialogFragment.ViewProperty(menuItems))
                }
              }.show(fragmentManager, "ContextMenuBottomSheetDialogFragment")
            } else {
              val menuItems = actions.map {
                when (it.ordinal) {
                  0 -> ContextMenuBottomSheetDialogFragment.ViewProperty.MenuItem.COPY
                  1 -> ContextMenuBottomSheetDialogFragment.ViewProperty.MenuItem.EDIT
                  2 -> ContextMenuBottomSheetDialogFragment.ViewProperty.MenuItem.DELETE
                  else -> throw NoWhenBranchMatchedException()
                }
              }.toSet()
              contextMenuFragment.viewPropertyFlow.value =
                ContextMenuBottomSheetDialogFragment.ViewProperty(menuItems)
            }
          }
          ThreadEvent.DismissContextMenu -> {
            val fm = activity.supportFragmentManager
            val sheetFragment = fm.findFragmentByTag("ContextMenuBottomSheetDialogFragment") as? ContextMenuBottomSheetDialogFragment
            // If no sheet is shown under the tag, nothing happens.
            sheetFragment?.dismiss()
          }
          is ThreadEvent.OnMessageSelected -> {
            val messageSelectionActionCreator = activity.messageSelectionActionCreator
            val messageId = event.messageId
            val store = messageSelectionActionCreator.store
            val threadState = store.state.threadState
            val composerState = store.state.composerState
            // Selection is dispatched only when the thread is loaded, neither the message nor the
            // root message is unavailable, and the message is not the one currently being edited.
            if (threadState is ThreadState.Loaded) {
              if (!threadState.unavailableMessageIds.contains(messageId)) {
                val rootMessageId = threadState.thread.rootMessage.id
                if (!threadState.unavailableMessageIds.contains(rootMessageId) &&
                  (composerState !is ComposerState.Edit.Message || composerState.messageId != messageId)
                ) {
                  messageSelectionActionCreator.dispatcher.dispatch(SelectMessageAction(messageId))
                }
              }
            }
          }
          is ThreadEvent.OnDeleteClicked -> {
            activity.lifecycleScope
              .launch { activity.showDeleteConfirmationDialog() }
          }
          is ThreadEvent.OnDeleteThreadClicked -> {
            activity.lifecycleScope
              .launch { activity.showDeleteThreadConfirmationDialog() }
          }
          is ThreadEvent.OnToolbarClicked -> {
            activity.toolbarActionCreator.dispatcher.dispatch(ToolbarClickAction)
          }
          ThreadEvent.OnBackClicked -> {
            activity.backActionCreator.dispatcher.dispatch(BackAction)
          }
          ThreadEvent.OnCancelClickedInRemoveContactConfirmationDialog -> {
            activity.removeContactCancelActionCreator.dispatcher.dispatch(CancelRemoveContactAction)
          }
          ThreadEvent.OnOkClickedInRemoveContactConfirmationDialog -> {
            activity.removeContactActionCreator.dispatcher.dispatch(RemoveContactAction)
          }
          ThreadEvent.OnCancelClickedInEditConfirmationDialog -> {
            activity.editConfirmationCancelActionCreator.dispatcher.dispatch(CancelEditConfirmationAction)
          }
          ThreadEvent.OnOkClickedInEditCancelConfirmationDialog -> {
            activity.editCancelActionCreator.dispatcher.dispatch(CancelEditAction)
          }
          ThreadEvent.OnCancelClickedInEditCancelConfirmationDialog -> {
            activity.editCancelDismissActionCreator.dispatcher.dispatch(ContinueEditAction)
          }
          ThreadEvent.OnOkClickedInEditConfirmationDialog -> {
            activity.editConfirmActionCreator.dispatcher.dispatch(ConfirmEditAction)
          }
          ThreadEvent.InputEvent2.OnCancelEditClicked -> {
            activity.cancelEditActionCreator.dispatcher.dispatch(ShowEditCancelConfirmationAction)
          }
          ThreadEvent.InputEvent2.OnSaveClicked -> {
            val saveActionCreator = activity.saveActionCreator
            saveActionCreator.dispatcher.dispatch(SaveMessageAction)
            // The composer state is read after SaveMessageAction is dispatched, so the log
            // reflects whatever the store holds at that point. Only message edits are logged.
            val composerState = saveActionCreator.store.state.composerState
            if (composerState is ComposerState.Edit.Message) {
              val isTextChanged =
                composerState.text != composerState.originalText
              val isMentioningChanged =
                composerState.mentions != composerState.originalMentions
              // A removal is counted only when a card existed originally and none remains now.
              // Replacing one card with another is not counted.
              val isTelvaViaRemoved =
                composerState.originalTelvaVia != null && composerState.telvaVia == null
              saveActionCreator.logDispatcher.dispatch(
                MessageSavedLog(isTextChanged, isMentioningChanged, isTelvaViaRemoved)
              )
            }
          }
          ThreadEvent.InputEvent2.OnCloseClicked -> {
            activity.closeInputActionCreator.dispatcher.dispatch(CloseInputAction)
          }
          is ThreadEvent.OnWelrerioErrorDialogOkClicked -> {
            activity.lifecycleScope
              .launch { activity.handleErrorDialogOk() }
          }
          is ThreadEvent.InputEvent.OnTelvaViaRemoveButtonClicked -> {
            activity.removeTelvaViaActionCreator.dispatcher.dispatch(RemoveBizCardAction(event.telvaViaId))
          }
          ThreadEvent.OnNotFoundError -> {
            Toast.makeText(
              activity,
              R.string.message_exchange_cannot_reference_message_error_text,
              Toast.LENGTH_LONG
            ).show()
            val mode = activity.messageMode
            if (mode is Reply) {
              // Result code 3 with the thread id is set only in Reply mode. The screen finishes in
              // every mode after the toast.
              activity.setResult(3, Intent().putExtra("result.deleted.id", mode.threadId))
            }
            activity.finish()
          }
          is ThreadEvent.OnLikeIconClicked -> {
            val likeActionCreator = activity.likeActionCreator
            likeActionCreator.dispatcher.dispatch(ToggleLikeAction(event.messageId))
            likeActionCreator.logDispatcher.dispatch(LikeClickedLog(null))
          }
          ThreadEvent.OnOkClickedInOverMentionedCountErrorDialog -> {
            activity.overMentionedErrorActionCreator.dispatcher.dispatch(DismissOverMentionedErrorAction)
          }
          ThreadEvent.OnCancelClickedInConfirmBackScreenDialog -> {
            activity.confirmBackCancelActionCreator.dispatcher.dispatch(CancelBackAction)
          }
          ThreadEvent.OnOkClickedInConfirmBackScreenDialog -> {
            activity.confirmBackActionCreator.dispatcher.dispatch(ConfirmBackAction)
          }
          ThreadEvent.OnNotAllowedEditingInlineMentionErrorDialogOkClicked -> {
            activity.inlineMentionErrorActionCreator.dispatcher.dispatch(DismissInlineMentionErrorAction)
          }
          ThreadEvent.OnTooManyReactionErrorDialogOkClicked -> {
            activity.tooManyReactionErrorActionCreator.dispatcher.dispatch(DismissTooManyReactionErrorAction)
          }
          is ThreadEvent.OnMessageLinkClicked -> {
            // Uri.parse does not validate its input, so a malformed URL still reaches the
            // launcher.
            val uri = Uri.parse(event.url)
            CustomTabLauncher(activity, uri)
              .launch()
          }
          // Other parts of the screen take these.
          ThreadEvent.OnInit,
          ThreadEvent.OnContactClicked,
          is ThreadEvent.MoreRequestedUsersClicked,
          ThreadEvent.InputEvent2.OnTelvaViaIconClicked -> Unit
        }
        return Unit
      }
      3 -> {
        val et = p1 as EditText
        val Label = et.text
          .toString()
        val s = target as String
        // Text is set only when it differs, because setText resets the cursor and fires text
        // watchers, which could loop when the source value comes from this same field.
        if (Label != s) {
          et.setText(s)
        }
        return Unit
      }
      4 -> {
        val s = p1 as CharSequence
        val activity = target as MentionableIxraRixActivity
        // The query-changed flag is set before the presenter search runs.
        activity.isQueryChanged = true
        activity.presenter
          .sendForTab((activity.binding.tabLayout as TabLayout).selectedTabPosition)
        val adapter =
          activity.pagerAdapter
        val query = s.toString()
        // The query goes to every MentionableBizCardListFragment currently held by the pager's
        // fragment manager. Any other fragment type is skipped.
        adapter.fragmentManager.fragments
          .mapNotNull { it as? MentionableBizCardListFragment }
          .forEach {
            it.presenter
              .search(query)
          }
        return Unit
      }
      5 -> {
        val activity = target as IxmeRioActivity
        activity.changeInputUrlActionCreator.dispatchFlag(activity.hasUnsavedChanges())
        return Unit
      }
      6 -> {
        val placementScope = p1 as Placeable.PlacementScope
        with(placementScope) { (target as Placeable).placeRelative(0, 0) }
        return Unit
      }
      7 -> {
        val news = p1 as QuataVan.CompanyNews
        val uri = Uri.parse(news.companyNewsUrl)
        val activity = target as CompanyDetailSocActivity
        NewsPageLauncher(activity as Activity, uri)
          .launch(NewsShareInfo(news.title, news.companyName))
        return Unit
      }
      8 -> {
        val date = p1 as Date
        val presenter = (target as ElbeNiaActivity).presenter
          .editingState

        val editingTelvaVia = presenter.editingCard
        // If no card is being edited, the chosen date is dropped and nothing is redrawn.
        if (editingTelvaVia != null) {
          editingTelvaVia.setExchangeDate(date)
          presenter.view.bindTelvaVia(editingTelvaVia)
        }

        return Unit
      }
      9 -> {
        val s = p1 as String
        val activity = target as VallaNixActivity
        activity.viewModel
          .dispatch(DraftSaveZenroZaCandidateAction(CandidateField.Tel1(s)))
        return Unit
      }
      10 -> {
        (target as ReloadHandler).host
          .load()
        return Unit
      }
      11 -> {
        val isChecked = p1 as Boolean
        val notificationSetting =
          (target as NotificationSettingActivity).presenter.notificationSetting

        // If the setting is not loaded yet, the switch state is ignored.
        if (notificationSetting != null) {
          notificationSetting.isRepliedEcardNotificationEnabled =
            isChecked
        }

        return Unit
      }
      else -> {
        // Every kind not matched above lands here, not only the last one.
        val isChecked = p1 as Boolean
        val activity = target as PrivacySettingActivity
        activity
          .launch { activity.onSwitchChanged(isChecked) }
        return Unit
      }
    }
  }

}
