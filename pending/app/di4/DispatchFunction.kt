package app.di4

import com.google.firebase.crashlytics.KeyValueBuilder
import com.welrerio.R
import com.welrerio.domain.entity.Item
import com.welrerio.domain.entity.User
import com.welrerio.domain.entity.UserId
import app.navigation2.AccountSetting as UserNavigation
import app.onboarding.TutorialDialogFragment

/** Several single-argument callbacks in one class; [i] selects which one runs. */
class DispatchFunction(
    val i: Int,
) : (Any?) -> Any {

    /**
     * Branch by i. 0 expects a KeyValueBuilder, 1 an Item whose item is a User, and any other
     * value a PageBuilder. A mismatched argument throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (i) {
            0 -> {
                val builder = p1 as KeyValueBuilder
                builder.key("commit_hash", "cbd7086")
                return Unit
            }
            1 -> {
                val item = p1 as Item<*>
                val user = item.item as User
                // Only this branch returns a meaningful value. The others return Unit.
                return UserNavigation(UserId(user.id),
                    user.name,
                    user.email,
                    user.lastImageUpdateTimeAsString,
                    user.company.denyUpdatePassword)
            }
            else -> {
                val page = p1 as TutorialDialogFragment.TutorialBuilder.PageBuilderScope
                page.setMessage(R.string.welcome_tutorial_first_description_lean_paid_text)
                return Unit
            }
        }
    }
}
