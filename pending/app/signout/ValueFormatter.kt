package app.signout

import app.onboarding.TutorialDialogFragment
import com.welrerio.R
import com.welrerio.domain.entity.CompetitorNews
import launcher.ActivityLauncher
import app.compose3.InstallConfigLambda as PageAction

/**
 * kind selects the behaviour: 0 only checks for an ActivityLauncher, 1 gives a competitor name, 2
 * gives a Long as text, anything else configures a tutorial.
 */
class ValueFormatter(val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        if (kind == 0)
        {
            // Throws ClassCastException if p1 is not an ActivityLauncher; otherwise does nothing.
            p1 as ActivityLauncher
            return Unit
        }
        if (kind == 1)
        {
            val v: CompetitorNews.Competitor = p1 as CompetitorNews.Competitor
            return v.name
        }
        if (kind == 2)
        {
            val l: Long = p1 as Long
            return l.toString()
        }


        // Any kind other than 0, 1 or 2 falls through to here.
        val t: TutorialDialogFragment.TutorialBuilder = p1 as TutorialDialogFragment.TutorialBuilder
        t.addPage(R.string.registered_card_tutorial_title_text, R.drawable.example_registered_card_tutorial, PageAction(2))
        t.setPositiveButtonText(R.string.registered_card_tutorial_mail_me_button_text)
        t.setNegativeButtonText(R.string.registered_card_tutorial_not_now_button_text)
        return Unit
    }
}
