package com.welrerio.feature.notification

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welrerio.R
import com.welrerio.domain.entity.NotificationBody
import app.notification.DismissClickListener
import flux.NotificationList
import notification2.NotificationPageState
import flux.NotificationSettingUpdateResult
import notification2.SelectionPayloadAction
import kotlinx.coroutines.flow.Flow
import paging.LoadNextPage
import pagingstate.PagingState
import app.ui.common.SnackbarHelper
import notificationsetting.ItemState
import state.NotificationSettingSelectionState

/**
 * A helper class that defines asynchronous Jobs for [NotificationListActivity].
 */
internal class NotificationListActivityJobs {

    /**
     * Pushes item state into the binding only while the activity is at least STARTED.
     */
    class NotificationStartedCollector(
        private val activity: NotificationListActivity,
        private val flow: Flow<ItemState>,
        private val listActivity: NotificationListActivity
    ) {
        /**
         * Suspends until the activity is destroyed, stopping collection on stop and starting it
         * again on each start.
         */
        suspend fun run() = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect {
                listActivity.getBinding().setItemState(it)
            }
        }
    }

    class LoadNextPageCollectorJob(
        private val flow: Flow<PagingState>
    ) {

        suspend fun run() = flow.collect {
            // Non-Loaded states are skipped; a Loaded payload must be a NotificationList or the
            // cast throws.
            if (it is PagingState.Loaded) {
                (it.loadNextPage as LoadNextPage<NotificationBody>).accept(it.data as NotificationList)
            }
        }
    }

    class SettingSelectionCollectorJob(
        private val flow: Flow<NotificationSettingUpdateResult>,
        private val activity: NotificationListActivity
    ) {

        suspend fun run() = flow.collect {
            when (it) {
                is NotificationSettingUpdateResult.Updated -> {

                    // Needs the selection store to hold a Current value; the message depends on
                    // whether the saved setting equals that selection.
                    val messageRes = if (it.setting == (activity.notificationSettingSelectionStateStore.liveData.value as NotificationSettingSelectionState.Current).selection) {
                        R.string.notification_list_setting_turn_on
                    } else {
                        R.string.notification_list_setting_turn_off
                    }

                    SnackbarHelper.makeSnackbarFromResource(activity.getBinding().root, messageRes).h()

                    // The selection is cleared only after the message is chosen, because that
                    // choice reads it.
                    activity.notificationSettingSelectClearActionCreator.dispatcher.dispatch(
                        SelectionPayloadAction(NotificationSettingSelectionState.None)
                    )
                }
                is NotificationSettingUpdateResult.Failed -> {
                    // Unlike Updated, a failure does not reset the selection to None.
                    AlertDialog.Builder(activity)
                        .apply {
                            b(R.string.common_event_dialog_message_try_again_later)
                            c(R.string.close_dialog_text, DismissClickListener())
                        }
                        .a()
                        .show()
                }
            }
        }
    }

    class ErrorToastCollectorJob(
        private val flow: Flow<NotificationPageState>,
        private val activity: NotificationListActivity
    ) {

        suspend fun run() = flow.collect {
            when (it) {
                is NotificationPageState.NoItems -> {
                    // Only NoItems shows a toast, once per emission; other states are ignored.
                    Toast.makeText(activity, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
