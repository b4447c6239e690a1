package app.handlers

import com.google.android.material.tabs.TabLayout
import com.welrerio.feature.contactdetail.TelvaViaSelectActivity

class TelvaViaSelectTabListener(
    val activity: TelvaViaSelectActivity,
) : TabLayout.OnTabSelectedListener {
  override fun onTabReselected(tab: TabLayout.Tab) = Unit

  override fun onTabSelected(tab: TabLayout.Tab) {
    activity.run {
      // Only the first selection after hasPendingResult is set gets tracked. Clearing the flag
      // keeps later tab changes from being reported.
      if (hasPendingResult) {
        trackTabSelected(tab.position)
        hasPendingResult = false
      }
    }
  }

  override fun onTabUnselected(tab: TabLayout.Tab) = Unit
}
