package app.handlers

import com.google.android.material.tabs.TabLayout
import com.welrerio.feature.contactdetail.TelvaViaSelectActivity

class TelvaViaSelectTabListener(
    val activity: TelvaViaSelectActivity,
) : TabLayout.d_2 {
  override fun a(tab: TabLayout.g_2) = Unit

  override fun b(tab: TabLayout.g_2) {
    activity.run {
      // Only the first selection after hasPendingResult is set gets tracked. Clearing the flag
      // keeps later tab changes from being reported.
      if (hasPendingResult) {
        trackTabSelected(tab.c)
        hasPendingResult = false
      }
    }
  }

  override fun c(tab: TabLayout.g_2) = Unit
}
