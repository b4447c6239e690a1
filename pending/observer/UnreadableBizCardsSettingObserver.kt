package observer

import androidx.lifecycle.Observer
import com.welrerio.domain.entity.ServiceSetting
import com.welrerio.legacy.presentation.setting.UnreadableBizCardsActivity

/**
 * Watches the service setting on the unreadable cards screen: a changed setting marks the screen
 * changed and gives it the OK result (ActionLambda kind 7).
 */
class UnreadableBizCardsSettingObserver(
    val activity: UnreadableBizCardsActivity,
) : Observer<ServiceSetting> {
    override fun onChanged(value: ServiceSetting) {
        app.navigation2.ActionLambda(7, this)(value)
    }
}
