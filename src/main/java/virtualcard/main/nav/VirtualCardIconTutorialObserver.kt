/*
 * Observes icon-suggest dialog visibility and may launch the icon-setting tutorial once.
 */
package virtualcard.main.nav

import android.content.SharedPreferences
import androidx.lifecycle.Observer
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import com.welrerio.feature.virtualcard.main.MainFragment
import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment
import com.welrerio.feature.virtualcard.main.zenvetro.icon.tutorial.IconRequestSettingTutorialActivity
import preference.PreferenceHelper
import state.InitializeMainState as MainState
import state.IconSuggestDialogVisibility as ViewState

class VirtualCardIconTutorialObserver(
    private val mode: ZenveTroFragment.TransitionMode,
    private val fragment: MainFragment
) : Observer<ViewState?> {

    /**
     * Only SHOULD_SHOW does any work. SHOULD_NOT_SHOW and null are ignored.
     */
    override fun onChanged(t: ViewState?) = when (t) {
        ViewState.SHOULD_NOT_SHOW -> Unit
        ViewState.SHOULD_SHOW -> {
            // SHOULD_SHOW requires the mode to be Toggled, because the cast throws for any other
            // mode.
            val unhandled = mode as ZenveTroFragment.TransitionMode.Toggled
            if (!unhandled.handled) {
                // The flag is set before the preference and state checks. So even when the
                // tutorial is skipped, later emissions for this same mode object do nothing.
                unhandled.handled = true
                val tutorialManager = fragment.iconTutorialManager
                // The tutorial is skipped once the never-show preference is true.
                if (!PreferenceHelper.getBoolean(
                        tutorialManager.preferences as SharedPreferences,
                        "KEY_NEVER_SHOW_VIRTUAL_CARD_ICON_SETTING_TUTORIAL"
                    )
                ) {
                    // The tutorial opens only when the main store has loaded a card, since the
                    // card's id, name and company name build the intent. Otherwise nothing is
                    // launched.
                    val loadedMainState = fragment.sendStore.state.value as? MainState.Loaded
                    if (loadedMainState != null) {
                        val context = fragment.requireContext()
                        val virtualCard = loadedMainState.card
                        fragment.startActivity(
                            IconRequestSettingTutorialActivity.IntentFactory.createIntent(
                                context,
                                VirtualCardId(virtualCard.id),
                                virtualCard.name,
                                virtualCard.companyName
                            )
                        )
                    }
                }
            }
            Unit
        }
        null -> Unit
    }
}
