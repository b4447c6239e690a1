/*
 * Routes one incoming value to one of several screens, with `kind` picking both the branch and the
 * types that `value` and `target` are cast to. Each branch either pushes the value into its target
 * (a controller, activity or fragment) or computes a result from it. Every branch returns `Unit`
 * except kind 2, which returns the result of its call. If `value` or `target` has the wrong type
 * for the chosen kind, the cast throws `ClassCastException`. Any kind outside 0 to 7, including
 * negative ones, takes the final branch, which handles `DispatchState` updates.
 */
package app.callbacks2

import android.content.Intent

import bizcards.TelvaViaItem

import clicklisteners.DialogClickListener

import com.welrerio.R
import com.welrerio.domain.constant.Scope
import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.UserForList
import com.welrerio.feature.solberex.SolbeRexAction
import com.welrerio.feature.solberex.SolbeRexActivity
import com.welrerio.feature.contactdetail.TelvaViaSelectActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity

import app.ui.common.ProgressDialogController

import dispatchstates.DispatchState

import java.util.Locale

import navigators.NavigatorImpl

import personnavigators.PersonNavigatorImpl

import persons.PersonFragment

import searchconditions.SearchCondition

import searchdomain.OwnerCandidate
import searchdomain.OwnerCount
import searchdomain.SelectableUser

import uievents.UiEvent

/**
 * Shared one-argument function; [kind] selects how the value is applied to [target].
 */
class ItemRemoveListener(val kind: Int, val target: Any?) : (Any?) -> Any {

    /**
     * `kind` and `target` are fixed when the object is built, so each instance always runs the
     * same branch.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // Rebuilds the owner list: "all" row, the signed-in user, then the colleague header
                val colleagueCount = (value as OwnerCount).colleagueCount
                val controller = target as SelectOwnerController
                // The signed-in user must already be loaded, because the cast of `me.value` to
                // `Me` throws if that value is null.
                val me = controller.me.value as Me
                val user = UserForList.from(me.user)
                val selectableUser = SelectableUser(user, false)
                val id = user.id
                val scope = controller.scope
                // The two selection flags are worked out on their own: the user row is selected
                // when the scope's user id matches the signed-in id, and the "all" row when the
                // scope equals `Scope.all()`.
                selectableUser.isSelected = id == scope.userId()
                val isAllSelected = scope == Scope.all()
                val activity = controller.activity
                val adapter = activity.adapter
                val items = adapter.items
                // Clearing first keeps repeated calls from adding duplicate rows. Afterwards the
                // list holds exactly three entries: the "all" row, the login-user row and the
                // colleague header.
                items.clear()
                val allItem = SelectOwnerAdapter.AllItem()
                allItem.isSelected = isAllSelected
                items.add(allItem)
                val loginUserText =
                    activity.getString(R.string.advanced_search_select_owner_list_header_login_user_text)
                // The copy keeps the user's id but shows the header text as its name. The
                // `selectableUser` built above is only used for its selection flag.
                val loginUser = user.copy(name = loginUserText)
                items.add(SelectOwnerAdapter.UserItem(SelectableUser(loginUser, selectableUser.isSelected)))
                // The colleague count fills the string's placeholder; a count of 12, for example,
                // is formatted into the header text.
                val colleagueText = activity.getString(
                    R.string.advanced_search_select_owner_list_header_colleague_text,
                    colleagueCount
                )
                items.add(SelectOwnerAdapter.HeaderItem(colleagueText))
                adapter.f()
                return Unit
            }
            1 -> {
                val item = value as TelvaViaItem
                (target as TelvaViaSelectActivity).selectTelvaVia(item.telvaViaId)
                return Unit
            }
            2 -> {
                val candidate = value as OwnerCandidate
                // Lowercasing with `Locale.ROOT` makes the result the same whatever the device
                // locale is; `target` is expected to be a `String`.
                val name = candidate.user.name.lowercase(Locale.ROOT)
                return vf0.s_2.S(name, target as String, false)
            }
            3 -> {
                val condition = value as SearchCondition
                val activity = target as SolbeRexActivity
                activity.store().dispatch(SolbeRexAction.SelectCondition(condition))
                return Unit
            }
            4 -> {
                val fragment = target as PersonFragment
                val person = fragment.person
                // If no person is loaded, nothing is launched.
                if (person != null) {
                    val navigator = fragment.navigator()
                    val name = person.name
                    val personId = person.personId
                    // The request code 5 comes back in the fragment's activity-result callback,
                    // where it tells this launch apart from others.
                    fragment.startActivityForResult(
                        (navigator as PersonNavigatorImpl).createIntent("", name, personId, null, false, true),
                        5
                    )
                }
                return Unit
            }
            5 -> {
                val id = value as String
                val activity = target as TelvaViaDetailActivity
                yf0.h_2.c(activity, null, null, TelvaViaDetailActivity.CallCoroutine(activity, id, null), 3)
                return Unit
            }
            6 -> {
                val event = value as UiEvent
                // Only `Posted` events are passed on; every other event is dropped.
                if (event is UiEvent.Posted) {
                    (target as androidx.lifecycle.j0_2).l(event)
                }
                return Unit
            }
            7 -> {
                val isReminderNotificationEnabled = value as Boolean
                val activity = target as NotificationSettingActivity
                // If the view model has no `notificationSetting` yet, the new value is silently
                // lost.
                activity.viewModel().notificationSetting?.apply {
                    this.isReminderNotificationEnabled = isReminderNotificationEnabled
                }
                return Unit
            }
            else -> {
                val state = value as DispatchState
                val isLoading = state is DispatchState.Loading
                val activity = target as DispatchActivity

                // The progress dialog is shown only for `Loading` and dismissed for every other
                // state, before the state-specific handling below runs.
                if (isLoading) {
                    (activity.progressDialog.value as ProgressDialogController).show()
                } else {
                    (activity.progressDialog.value as ProgressDialogController).dismiss()
                }

                when (state) {
                    is DispatchState.Loading -> activity.onLoading()

                    is DispatchState.Found -> {
                        // Opens the destination above a freshly started main screen
                        val intents = ArrayList<Intent>()

                        val mainIntent = Intent(activity, MainActivity::class.java)
                        // `NEW_TASK` with `CLEAR_TASK` removes the existing task, so the main
                        // screen becomes its root.
                        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intents.add(mainIntent)

                        val navigator = activity.navigator()
                        val primaryId = state.result.primaryId.toString()
                        val secondaryId = state.result.secondaryId.toString()
                        intents.add((navigator as NavigatorImpl).createIntent(primaryId, secondaryId, null))

                        if (intents.isEmpty()) {
                            throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                        }
                        val array: Array<Intent> = intents.toTypedArray()

                        // The first intent is copied through the `Intent` constructor and then
                        // given `TASK_ON_HOME`, so that leaving the new task returns to the home
                        // screen. `startActivities` stacks the intents in array order, which puts
                        // the destination on top of the main screen.
                        array[0] = Intent(array[0]).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_TASK_ON_HOME
                        )
                        activity.startActivities(array, null)
                        // The dispatch screen closes itself once the new stack has been started.
                        activity.finish()
                    }

                    is DispatchState.Empty -> activity.onEmpty()

                    is DispatchState.NotFound, is DispatchState.Unavailable, is DispatchState.Failed -> {
                        // NotFound, Unavailable and Failed all show the same non-cancellable
                        // message, and the OK button is handled by `DialogClickListener` kind 1.
                        // `Empty` only calls `onEmpty`.
                        val builder = androidx.appcompat.app.b_2.a_2(activity)
                        builder.b(R.string.main_person_not_found_message)
                        builder.d(R.string.common_ok_text, DialogClickListener(1, activity))
                        builder.a.k = false
                        builder.e()
                    }
                }

                return Unit
            }
        }
    }
}
