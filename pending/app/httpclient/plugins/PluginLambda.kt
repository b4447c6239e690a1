package app.httpclient.plugins

import app.navigation2.UserListItem
import app.user.UsersResultWrapper
import app.onboarding.TutorialDialogFragment.TutorialBuilder.PageBuilderScope
import com.welrerio.R
import io.ktor.client.plugins.api.ClientPluginBuilder

/**
 * label picks the branch. arg1 is cast to that branch's type, and any other type throws
 * ClassCastException.
 */
public class PluginLambda(private val label: Int) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? {
        when (label) {
            0 -> {
                val builder = arg1 as ClientPluginBuilder<*>
                // Forwards every request unchanged.
                builder.on(RequestSetupHook) { _, proceed -> proceed() }
                return Unit
            }
            1 -> {
                val uwr = arg1 as UsersResultWrapper
                // Every item is built with false. The wrapper's throwable is returned next to the
                // list.
                return Pair(uwr.result.users.map { UserListItem(it, false) }, uwr.throwable)
            }
            else -> {
                val pbs = arg1 as PageBuilderScope
                pbs.setMessage(R.string.registered_card_tutorial_description_lean_text)
                return Unit
            }
        }
    }
}
