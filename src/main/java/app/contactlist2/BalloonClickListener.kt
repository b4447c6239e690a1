/*
 * Shows the fragment's balloon in its container on any click, tied to the fragment's view
 * lifecycle, with true and a default action.
 */
package app.contactlist2

import android.view.View
import balloon.DefaultBalloonAction
import contactlist.VirtualCardTabsBaseBinding

class BalloonClickListener(
    val fragment: ContactListTabFragment,
    val binding: VirtualCardTabsBaseBinding,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.balloonHelper.show(binding.balloonContainer, fragment.viewLifecycleOwner, true, DefaultBalloonAction(0))
    }
}
