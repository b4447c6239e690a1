package app.contacts

import app.auth.UserId
import app.onboarding.TutorialDialogFragment
import com.welrerio.R
import com.welrerio.domain.entity.Item
import com.welrerio.domain.entity.ServiceSetting

// Several small mapping lambdas folded into one class; kind selects which one runs.
class ResultMapper(
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind outside 0..2 takes the last branch. A value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as UserId).value
        1 -> Unit
        2 -> (value as Item<*>).item as ServiceSetting
        else -> {
            (value as TutorialDialogFragment.TutorialBuilder.PageBuilderScope).setMessage(R.string.datalize_tutorial_description_text)
            // The builder is changed in place, and the result is Unit.
            Unit
        }
    }
}
