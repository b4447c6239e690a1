/*
 * For an unregistered card that has a candidate, a tap logs a ContactActionEvent2. It then
 * launches the router's intent in Candidate mode, keyed by the state's candidateTelvaViaId,
 * through the screen's launcher.
 */
package app.home.virtualcard

import android.view.View
import app.analytics.event.ContactActionEvent2
import app.home.McScreen
import app.promotion2.VirtualCardState
import com.welrerio.router.VirtualCardModuleRouter

class VirtualCardLaunchClickListener(
    private val mainMcFragment: McScreen,
    private val state: VirtualCardState.ActiveState.UnregisteredWithCandidateState
) : View.OnClickListener {
    override fun onClick(v: View) {
        mainMcFragment.tracker.track(ContactActionEvent2(5))
        mainMcFragment.launcher.launch(
            mainMcFragment.router.createIntent(VirtualCardModuleRouter.LaunchMode.Candidate(state.candidateTelvaViaId))
        )
    }
}
