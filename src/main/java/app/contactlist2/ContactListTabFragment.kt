package app.contactlist2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.analytics.SelectContactListTabEvent
import app.analytics.event.ActionDispatcher
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import app.scopemap.ScopeMapHolder
import app.ui.callbacks.DorveFenFragment
import app.visibility.actions.ShowFollowingCompanyBalloonAction
import app.visibility.actions.VisibilityStatusActionHandler
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.welrerio.R
import contactlist.MainContactlistFragmentContactListTabBinding
import contactlist.VirtualCardTabsBaseBinding
import kotlinx.coroutines.launch

/**
 * The contact list tab of the main screen: the user's own contacts, the followed colleagues'
 * contacts and the followed companies' contacts under tabs, with a balloon over the
 * following-companies tab until the user has seen it.
 */
class ContactListTabFragment : BaseFragment() {

    companion object {
    }

    /** The tabs, in the order the tab bar shows them. */
    enum class Tab(val titleRes: Int, val trackingName: String) {
        MY_CONTACT(R.string.contact_list_tab_my_contact_title, "my_contact"),
        FOLLOWING_COLLEAGUE(R.string.contact_list_tab_following_colleague_title, "following_colleague"),
        FOLLOWING_COMPANY(R.string.contact_list_tab_following_company_title, "following_company");

        companion object {
            /** The tab at [position]; a position past the last tab is the last tab. */
            fun fromPosition(position: Int): Tab = entries[position.coerceIn(0, entries.size - 1)]
        }
    }

    /** Reads whether the following-companies balloon is still to be shown, and marks it shown. */
    lateinit var balloonAction: ShowFollowingCompanyBalloonAction

    /** The balloon's visibility, as [balloonAction] reports it. */
    lateinit var eventStore: VisibilityStatusActionHandler

    lateinit var trackingDispatcher: ActionDispatcher

    lateinit var scopeMap: ScopeMapHolder

    lateinit var tracker: ActionDispatcher

    val balloonHelper = BalloonHelper()

    /** The tab bar and the balloon's views, between onCreateView and onDestroyView. */
    var binding: VirtualCardTabsBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.main_contactlist_fragment_contact_list_tab, container, false)
        val binding = MainContactlistFragmentContactListTabBinding(
            null,
            root,
            root.findViewById<View>(R.id.balloonApex),
            root.findViewById<ConstraintLayout>(R.id.balloonContainer),
            root.findViewById<TextView>(R.id.balloonText),
            root.findViewById<TabLayout>(R.id.tabLayout),
            root.findViewById<ViewPager>(R.id.viewPager),
        )
        this.binding = binding
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        Tab.entries.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.titleRes)) }
        binding.viewPager.adapter = Pages(childFragmentManager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                // The choice is tracked once the screen's injector has set the tracker.
                if (::tracker.isInitialized) {
                    viewLifecycleOwner.lifecycleScope.launch { onPageSelected(tab.position) }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // The balloon points at the following-companies tab.
        val followingCompanyTab = binding.tabLayout.getTabAt(Tab.FOLLOWING_COMPANY.ordinal)!!.view
        followingCompanyTab.post(BalloonPositionRunnable(followingCompanyTab, this))
        if (::eventStore.isInitialized) {
            viewLifecycleOwner.lifecycleScope.launch {
                collectBalloonVisibility(viewLifecycleOwner, eventStore.events, binding)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The visibility store keeps no value for late collectors, so the balloon's status is read
        // once the collection above runs (the view is started by now).
        if (::balloonAction.isInitialized) balloonAction.execute()
    }

    /** A tab was chosen: it is tracked. */
    suspend fun onPageSelected(position: Int) {
        trackSelectedTab(position)
    }

    /** Tracks that [tab] was chosen. */
    fun trackTab(tracker: ActionDispatcher, tab: Tab) {
        tracker.track(SelectContactListTabEvent(property = mapOf("tab" to tab.trackingName)))
    }

    /** The tabs' pages: the user's own contacts, then the following tab (colleagues' and companies' contacts). */
    class Pages(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = Tab.entries.size

        override fun getItem(position: Int): Fragment = when (Tab.fromPosition(position)) {
            Tab.MY_CONTACT -> DorveFenFragment()
            Tab.FOLLOWING_COLLEAGUE, Tab.FOLLOWING_COMPANY -> KmpFollowingContactListFragment()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
