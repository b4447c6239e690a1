/*
 * Stores the chosen TelvaViaSort by its constant name and reads it back as the enum.
 */
package data.local

import android.content.SharedPreferences
import com.welrerio.domain.constant.TelvaViaSort
import app.location.PreferenceHelper

class TelvaViaSortPreferences(
    private val appPreferences: SharedPreferences
) {

    companion object {
        private const val KEY_TELVAVIA_SORT = "key.telvavia.sort.setting"
    }

    /**
     * valueOf throws IllegalArgumentException if the stored name matches no TelvaViaSort constant
     * exactly.
     */
    fun loadTelvaViaSort(): TelvaViaSort {
        // With no stored value the name "EXCHANGE_DATE_DESC" is looked up instead.
        return TelvaViaSort.valueOf(
            PreferenceHelper.getString(
                appPreferences,
                KEY_TELVAVIA_SORT,
                "EXCHANGE_DATE_DESC"
            )
        )
    }

    /**
     * Saving sort.name lets loadTelvaViaSort find the same constant again through valueOf.
     */
    fun save(sort: TelvaViaSort) {
        PreferenceHelper.putString(appPreferences, KEY_TELVAVIA_SORT, sort.name)
    }
}
