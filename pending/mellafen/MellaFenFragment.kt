package mellafen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welrerio.domain.entity.MessageUser
import javax.inject.Inject
import p90.BaseFragment
import app.toolbar.addOnIdleScrollListener
import toast.util.EndlessScrollListener
import app.telvavia.store.TelvaViaItemStore
import messaging.GroupMemberPresenter
import app.message.common.MessageUserModel
import app.binding.message.FlexBoxBinding

class MellaFenFragment : BaseFragment(), GroupMemberPresenter.OnUserClickListener {

    lateinit var binding: FlexBoxBinding

    @Inject
    lateinit var presenter: ColleaguePresenter

    @Inject
    lateinit var adapter: GroupMemberPresenter

    @Inject
    lateinit var requestStore: TelvaViaItemStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FlexBoxBinding.inflate(inflater, container, false)
        adapter.owner = this
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(pageScrollListener)
        binding.recyclerView.addOnIdleScrollListener(::updateRead)
        requestStore.liveData.observe(
            viewLifecycleOwner,
            ::render
        )
        return binding.root
    }

    private fun updateRead() {
    }

    private fun render(
        state: SelectedUsersState,
    ) {
    }

    override fun onDestroy() {
        // Drops pending page requests so their callbacks no longer touch this fragment's views.
        presenter.disposables.clear()
        super.onDestroy()
    }

    override fun onStart() {
        // Every start reloads from page 0, which clears the adapter and resets the scroll
        // listener.
        presenter.loadPage(0)
        super.onStart()
    }

    override fun onMemberSelected(messageUserModel: MessageUserModel) {
        // Passes the opposite of the current checked state, so each tap toggles the selection.
        presenter.updateSelection(messageUserModel.messageUser, !messageUserModel.checked)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Without saved state, the current selection is kept as it is.
        savedInstanceState ?: return
        val selectedUsers = presenter.selectedUsers
        // Saved state replaces the whole selection. A missing list leaves the selection empty.
        selectedUsers.clear()
        (savedInstanceState.getSerializable(EXTRA_SELECTED_USERS) as? ArrayList<MessageUser>)?.let {
            selectedUsers.addAll(it)
        }
        // Rebuilds the chips and dispatches state so both match the restored selection.
        presenter.refreshChips()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(EXTRA_SELECTED_USERS, presenter.selectedUsers)
        super.onSaveInstanceState(outState)
    }

    /**
     * PAGE_SIZE is also the request size in loadPage, so both must stay equal.
     */
    val pageScrollListener = object : EndlessScrollListener(
        PAGE_SIZE,
        12
    ) {
        override fun onLoadMore(page: Int) {
            presenter.loadPage(page)
        }
    }

    companion object {
        const val PAGE_SIZE = 30
        private const val EXTRA_SELECTED_USERS = "key.selected.users"
    }
}
