package app.message3

import com.google.android.material.tabs.TabLayout
import com.welrerio.legacy.presentation.message.MentionableIxraRixActivity

class MentionTabListener(
    private val activity: MentionableIxraRixActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Tracking is sent only while the flag is set, and clearing it stops repeats until it is set
     * again.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (activity.initialized) {
            activity.presenter.sendForTab(tab.position)
            activity.initialized = false
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
