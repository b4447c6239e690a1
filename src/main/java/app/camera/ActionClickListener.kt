/*
 * Handles view clicks for two screens, chosen by kind. Kind 0 moves the tutorial pager forward and
 * closes the tutorial on its last page. Any other kind passes a person item's invitation URL to
 * the epoxy model's listener.
 */
package app.camera

import android.app.Activity
import android.view.View
import viewbinding.FreshInstallBinding as FreshInstallUserCameraTutorialBinding
import app.persondetail.ui.PersonDetailEpoxyModel
import com.welrerio.domain.entity.PersonAdditionalItem
import com.welrerio.legacy.presentation.capture.camera.FreshInstallUserCameraTutorialActivity

internal class ActionClickListener(private val target: Any, private val kind: Int, private val context: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val pager = (target as FreshInstallUserCameraTutorialBinding).viewPager
                // The tutorial has three pages; the last one closes the screen.
                if ((pager.currentItem + 1) == 3) {
                    val tutorialActivity = context as FreshInstallUserCameraTutorialActivity
                    // RESULT_OK tells the launching screen that the tutorial was completed.
                    tutorialActivity.setResult(Activity.RESULT_OK)
                    tutorialActivity.finish()
                } else {
                    pager.currentItem = pager.currentItem + 1
                }
            }
            else -> (target as PersonDetailEpoxyModel).listener.onInvitationUrlClick((context as PersonAdditionalItem).chatworkUrl!!)
        }
    }
}
