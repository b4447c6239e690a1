package guide

import app.onboarding.TutorialDialogFragment
import com.welrerio.R

/**
 * The camera screen's tutorial pages. Kind 6 is the DIGITIZE tutorial shown on the first tap on
 * Next: the captured cards go on to the settings screen to be sent; as no other kind is used, every
 * kind gives that page.
 */
class TutorialContent(private val kind: Int) : (TutorialDialogFragment.TutorialBuilder) -> Unit {

    override fun invoke(builder: TutorialDialogFragment.TutorialBuilder) {
        builder.addPage(R.string.digitize_tutorial_title_text, R.drawable.camera_tutorial3_image) {
            it.setMessage(R.string.digitize_tutorial_message_text)
        }
    }
}
