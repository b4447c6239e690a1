package app.persondetail.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.welrerio.R
import com.welrerio.legacy.presentation.setting.SettingItemView

/**
 * View binding of layout/activity_setting: the settings screen's toolbar, one row per setting and
 * the version footer.
 */
class SettingBinding private constructor(private val rootView: View) : ViewBinding {

    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    val sync: SettingItemView = rootView.findViewById(R.id.sync)
    val accountSettings: SettingItemView = rootView.findViewById(R.id.accountSettings)
    val privacySettings: SettingItemView = rootView.findViewById(R.id.privacySettings)
    val notificationSettings: SettingItemView = rootView.findViewById(R.id.notificationSettings)
    val outgoingCallSettings: SettingItemView = rootView.findViewById(R.id.outgoingCallSettings)
    val incomingCallSettings: SettingItemView = rootView.findViewById(R.id.incomingCallSettings)
    val inputLanguageSettings: SettingItemView = rootView.findViewById(R.id.inputLanguageSettings)
    val unsubscribingCompanyNewsSettings: SettingItemView = rootView.findViewById(R.id.unsubscribingCompanyNewsSettings)
    val logout: SettingItemView = rootView.findViewById(R.id.logout)
    val version: TextView = rootView.findViewById(R.id.version)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup? = null,
            attachToParent: Boolean = false,
        ): SettingBinding {
            val root = inflater.inflate(R.layout.activity_setting, parent, false)
            if (attachToParent) parent?.addView(root)
            return SettingBinding(root)
        }
    }
}
