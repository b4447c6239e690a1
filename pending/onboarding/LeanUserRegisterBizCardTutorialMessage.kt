package onboarding

import app.onboarding.TutorialDialogFragment
import com.welrerio.R

/**
 * The register tutorial page's message for lean users, who are offered the viewer login e-mail.
 */
class LeanUserRegisterBizCardTutorialMessage : (TutorialDialogFragment.TutorialBuilder.PageBuilderScope) -> Unit {

    override fun invoke(page: TutorialDialogFragment.TutorialBuilder.PageBuilderScope) {
        page.setMessage(R.string.registered_card_tutorial_description_lean_text)
    }
}
