package settings

import com.welrerio.domain.constant.PrefixSettingType
import data.local.SharedPreferencesHolder
import io.reactivex.disposables.CompositeDisposable

/**
 * The outgoing call setting screen's state: the prefix number being typed and the chosen prefix
 * type. Saving stores the type under the key that CallSettingsRepository.isAskBeforeCalling reads.
 */
open class OutgoingCallSettingPresenter(val sharedPreferencesHolder: SharedPreferencesHolder) {
    val disposables = CompositeDisposable()

    var selectedPrefixType: PrefixSettingType = PrefixSettingType.AlwaysCallWithPrefix

    var prefixNumber: String = ""
        private set

    /** Reads the stored prefix type back. */
    open fun load() {
        val stored = sharedPreferencesHolder.preferences.getString(KEY_PREFIX_SETTING_TYPE, null)
        if (stored != null) {
            selectedPrefixType = PrefixSettingType.valueOf(stored)
        }
    }

    open fun applyPrefixSetting(prefixSettingType: PrefixSettingType) {
        selectedPrefixType = prefixSettingType
    }

    fun onPrefixNumberTextChanged(text: String) {
        prefixNumber = text
    }

    open fun onSaveButtonClick() {
        sharedPreferencesHolder.preferences.edit()
            .putString(KEY_PREFIX_SETTING_TYPE, selectedPrefixType.name)
            .apply()
    }

    /** The error message's button: loads again. */
    fun onMakeOutgoingCallClick() = load()

    companion object {
        private const val KEY_PREFIX_SETTING_TYPE = "key.prefix.setting.type"
    }
}
