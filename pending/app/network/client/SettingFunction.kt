package app.network.client

import applog.AppLogger
import com.welrerio.R
import com.welrerio.domain.entity.Item
import com.welrerio.domain.entity.ServiceSetting
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import listing.ListItem
import app.onboarding.TutorialDialogFragment

class SettingFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val config = o as LoggingConfig
            config.logger = AppLogger(1)
            // Level NONE means the logger receives no HTTP output even though it is set.
            config.level = LogLevel.NONE
            Unit
        }
        // Used as a value, this when must cover every ListItem case, so a new case fails
        // compilation here.
        1 -> when (val item = o as ListItem) {
            is ListItem.Divider -> item.toString()
            is ListItem.Section -> item.id
            is ListItem.Card -> item.id
            is ListItem.Header -> item.id
            is ListItem.Footer -> item.id
            is ListItem.Notice -> item.id
        }
        2 -> (o as Item<*>).item as ServiceSetting
        else -> {
            (o as TutorialDialogFragment.TutorialBuilder.PageBuilderScope).setMessage(R.string.invitation_tutorial_second_description_text)
            Unit
        }
    }
}
