/*
 * Runs one of five separate callbacks, chosen by kind, with target and payload fixed at
 * construction and arg supplied on each call. The branches deselect a chip's user, combine two
 * boolean LiveData values, act on a tap over annotated text, rebuild the user list from a search
 * result, and place a Compose constraint relative to a reference. Each branch casts target,
 * payload and arg to the types it needs, so a mismatched kind throws ClassCastException. Every
 * branch returns Unit.
 */
package app.message3

import android.view.View
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.lifecycle.MediatorLiveData
import app.onboarding.TutorialManager
import app.callbacks4.FollowCount
import app.callbacks4.UserListAdapter
import app.callbacks4.UserListPresenter
import com.welrerio.domain.entity.InvitationAvailability
import app.message.common.MessageUserModel
import app.navigation2.UserListItem
import app.placement.Placement
import app.placement.PlacementState
import app.search.state.SearchLiveDataHolder
import app.user.UsersResultWrapper
import com.welrerio.R
import com.welrerio.domain.constant.AvailableInvitation
import com.welrerio.domain.entity.MessageUser
import com.welrerio.domain.entity.UserForList
import com.welrerio.legacy.presentation.message.MessageUserAdditionActivity
import retrofit2.HttpException

class MessageUserHandler(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // arg is only checked to be a MessageUser; the user deselected is the one held by the
            // payload model.
            arg as MessageUser
            with(payload as MessageUserModel) {
                (target as MessageUserAdditionActivity).apply {
                    presenter.setUserSelected(messageUser, false)
                }
            }
            Unit
        }

        1 -> with(payload as SearchLiveDataHolder) {
            val selected = arg as Boolean?
            val hits = secondLiveData.value as Boolean?
            val isEnabled = selected == true || hits == true
            (target as MediatorLiveData<Boolean>).value = isEnabled
            Unit
        }

        2 -> {
            val rawQuery = arg as Int
            // The string annotations whose range holds the tapped offset `rawQuery`.
            val rawHits = (target as AnnotatedString).getStringAnnotations(rawQuery, rawQuery)
            // payload runs only when at least one annotation covers the tapped offset; other taps
            // do nothing.
            if (rawHits?.firstOrNull() != null) {
                (payload as () -> Any?).invoke()
            }
            Unit
        }

        3 -> {
            val wrapper = arg as UsersResultWrapper
            val result = wrapper.result
            with(target as UserListPresenter) {
                val baseUserItems = syncedUsers.map { UserListItem(UserForList.from(it), false) }
                val total = result.totalCount
                val invitationName = invitationUseCase.invitationLocalDataSource.preferences
                    .getString("key.available.invitation", "NONE")
                // The stored name, which defaults to "NONE", is turned into an AvailableInvitation
                // by valueOf, and valueOf throws IllegalArgumentException for a name that is not
                // one of its constants.
                val invitation = invitationName?.let { AvailableInvitation.valueOf(it) }
                val invitationAllowed = InvitationAvailability.isAvailable(invitation)
                // The invitation item is shown while the invitation tutorial is not yet done.
                val visibility = !tutorialManager.isDone(TutorialManager.FeatureFlag.INVITATION)
                val meUser = payload as UserListItem
                val listAdapter = view.adapter
                // The list is cleared and refilled in this order: the me item, the most-viewed
                // section when synced users exist, the colleague header with the total count, and
                // the invitation item when invitations are available.
                listAdapter.clear()
                listAdapter.items.run {
                    // meSection
                    UserListAdapter.MeItem().apply {
                        userModel = meUser
                        count = FollowCount.Unknown
                    }.let { add(it) }

                    // sectionMostViewed
                    if (baseUserItems.isNotEmpty()) {
                        add(
                            UserListAdapter.SubHeaderItem(
                                listAdapter.fragment.getString(R.string.user_list_most_viewed_user_section_text),
                            )
                        )
                        addAll(baseUserItems.map { UserListAdapter.UserItem(it) })
                    }

                    // sectionColleague
                    add(
                        UserListAdapter.SubHeaderItem(
                            listAdapter.fragment.getString(R.string.user_list_colleague_section_text, total),
                        )
                    )

                    // sectionUserInvitation
                    if (invitationAllowed) {
                        UserListAdapter.AddInvitationItem().apply {
                            visible = visibility
                        }.let { add(it) }
                    }
                }
                // The fixed items are published before appendUsers is called with the result's
                // users.
                listAdapter.notifyDataSetChanged()
                view.fetchFollowingCountActionCreator.execute()

                appendUsers(result.users.map { UserListItem(it, false) })

                // maintenanceCheck
                val exception = wrapper.throwable
                // Only an HttpException with status 503 counts as maintenance; other errors show
                // no dialog here.
                val isMaintenance = exception is HttpException && exception.code() == 503

                view.apply {
                    if (isMaintenance) {
                        // With no context, the dialog is skipped.
                        context?.let {
                            val builder = androidx.appcompat.app.AlertDialog.Builder(it)
                            builder.setMessage(R.string.error_maintenance_message_text)
                            builder.setPositiveButton(R.string.common_ok_text, null)
                            builder.show()
                        }
                    }

                    // enableRefreshView
                    binding?.swipeRefreshLayout?.run { isEnabled = true }

                    // Put the search item on top while the search bar is not shown
                    if (binding?.searchBinding?.root?.visibility != View.VISIBLE) {
                        // Index 0 puts the search item above the me item.
                        adapter.items.add(0, UserListAdapter.SearchItem)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            Unit
        }

        else -> {
            val scope = arg as ConstrainScope
            val placement = (target as PlacementState).placement
            val reference = payload as ConstrainedLayoutReference
            // After links the start edge to the reference's end, and Before links the end edge to
            // the reference's start; the vertical link then centres the element between the
            // reference's top and bottom.
            when (placement) {
                is Placement.After -> scope.start.linkTo(reference.end)
                is Placement.Before -> scope.end.linkTo(reference.start)
            }
            scope.linkTo(top = reference.top, bottom = reference.bottom)
            Unit
        }
    }
}
