package app.handlers

import com.welrerio.R
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.onboarding.TutorialDialogFragment.TutorialBuilder as WelcomeTutorial
import java.util.concurrent.TimeUnit

/**
 * kind picks the branch, and p1 must be the type that branch casts to.
 */
class LambdaDispatcher(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val query = p1 as CharSequence
                // An empty query is emitted at once, anything else after a 500 ms delay
                return if (query.isEmpty()) {
                    // Both paths emit a single 0L, so downstream sees the same item. The delayed
                    // one fires on the computation scheduler.
                    Observable.just(0L)
                } else {
                    Observable.timer(
                        500L,
                        TimeUnit.MILLISECONDS,
                        Schedulers.computation()
                    )
                }
            }
            1 -> {
                val builder = p1 as ClientPluginBuilder<*>
                builder.pluginConfig
                // Ktor's request-lifecycle plugin body (its hook and handler are Ktor internals):
                // through the public Send hook each request goes on to the engine unchanged.
                builder.on(Send) { request -> proceed(request) }
                // Returns Unit because the function type requires a non-null Any.
                return Unit
            }
            else -> {
                val builder = p1 as WelcomeTutorial.PageBuilderScope
                builder.setMessage(R.string.welcome_tutorial_first_description_lk_text)
                return Unit
            }
        }
    }
}
