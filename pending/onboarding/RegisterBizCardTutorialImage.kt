package onboarding

import app.onboarding.TutorialDialogFragment
import com.welrerio.R

/**
 * The register tutorial shown after the first send: one page with the registered card image and
 * the given [message]. The positive button (OK) moves on; the negative one, "Mail me", has the
 * screen send lean users the viewer login e-mail first (others move on as well).
 */
class RegisterBizCardTutorialImage(
    private val message: (TutorialDialogFragment.TutorialBuilder.PageBuilderScope) -> Unit,
) : (TutorialDialogFragment.TutorialBuilder) -> Unit {

    override fun invoke(builder: TutorialDialogFragment.TutorialBuilder) {
        builder.addPage(R.string.registered_card_tutorial_title_text, R.drawable.example_registered_card_tutorial, message)
        builder.setNegativeButtonText(R.string.registered_card_tutorial_mail_me_button_text)
    }
}
