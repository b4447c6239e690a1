package app.compose3

import com.welrerio.R
import io.ktor.client.plugins.HttpTimeoutConfig
import app.onboarding.TutorialDialogFragment

class InstallConfigLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        return when (kind) {
            0 -> {
                // Only checks that p1 is a String; nothing else happens.
                p1 as String
                Unit
            }
            1 -> {
                val timeout = p1 as HttpTimeoutConfig
                // Socket and whole-request limits are 30 s each; only connecting may take up to 60
                // s.
                timeout.socketTimeoutMillis = 30000L
                timeout.requestTimeoutMillis = 30000L
                timeout.connectTimeoutMillis = 60000L
                Unit
            }
            else -> {
                p1 as TutorialDialogFragment.TutorialBuilder.PageBuilderScope
                p1.setMessage(R.string.registered_card_tutorial_description_lk_text)
                Unit
            }
        }
    }
}
