package telvavia.selection

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.BaseActivity
import search.EmptySearchItem
import search.UserSearchItem
import app.transition.BaseFragmentPagerAdapter
import com.welrerio.R
import com.welrerio.domain.entity.Me

class TelvaViaPagerAdapter(
    private val context: BaseActivity,
    val fragmentManager: FragmentManager,
    private val currentUser: Me
) : BaseFragmentPagerAdapter(fragmentManager) {
    /**
     * Only fragments the manager currently holds are visited; pages not yet created are skipped.
     */
    fun forEachTelvaViaFragment(block: (IxraRixFragment) -> Unit) {
        for (fragment in fragmentManager.fragments) {
            if (fragment is IxraRixFragment) block(fragment)
        }
    }

    /** Hands the event to every card list page the manager holds. */
    fun post(event: (Any?) -> Unit) = forEachTelvaViaFragment { event(it) }

    /** Shows the card's new selection state on every card list page the manager holds. */
    fun notifySelectionChanged(change: galdaria.SelectionChange) =
        forEachTelvaViaFragment { it.adapter.setSelected(change.telvaViaId, change.isSelected) }

    /** Runs the query on every card list page the manager holds. */
    fun search(query: String) = forEachTelvaViaFragment { it.presenter.search(query) }

    /**
     * getItem and getPageTitle must handle exactly positions 0 and 1.
     */
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = when (position) {
        // Position 0 limits the search to the current user's id; position 1 opens on the empty
        // state.
        0 -> UserSearchItem(currentUser.user.id)
        1 -> EmptySearchItem
        else -> throw IllegalStateException()
    }.let { scope ->
        IxraRixFragment().apply {
            arguments = Bundle().apply {
                // Key must match the one the fragment reads in scope.
                putSerializable("key.scope", scope)
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> context.getString(R.string.biz_card_search_mydata_scope_label_text)
        1 -> context.getString(R.string.biz_card_search_all_scope_label_text)
        else -> throw IllegalStateException()
    }
}
