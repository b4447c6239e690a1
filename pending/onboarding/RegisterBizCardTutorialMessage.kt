package onboarding

import app.onboarding.TutorialDialogFragment
import com.welrerio.R

/**
 * The register tutorial page's message for users who see their registered cards in the app.
 */
class RegisterBizCardTutorialMessage : (TutorialDialogFragment.TutorialBuilder.PageBuilderScope) -> Unit {

    override fun invoke(page: TutorialDialogFragment.TutorialBuilder.PageBuilderScope) {
        page.setMessage(R.string.registered_card_tutorial_description_lk_text)
    }
}
