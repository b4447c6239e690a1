/*
 * Dispatches one call to one of five handlers chosen by planType, casting target and the argument
 * to the types that handler needs. Branch 0 writes a picked end date into an advanced search
 * screen and its query, 1 closes a Closeable, 2 cancels a crop result on back press, 3 forwards
 * text to a mobile update, and every other planType sets a notification flag.
 */
package app.callbacks2

import android.view.View
import androidx.activity.OnBackPressedCallback
import java.io.Closeable
import app.util7.DateFormats
import com.canhub.cropper.CropImageActivity
import com.welrerio.feature.zenroza.vallanix.CandidateField
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import java.util.Date

class RoutingCallback(
    val planType: Int, val target: Any?
): (Any?) -> Any? {
    /**
     * Every branch returns Unit. A target or argument whose type differs from what the branch
     * expects fails its cast with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (planType) {
        0 -> ({ date: Date ->
            val delegate = (target as AdvancedSearchDelegate)
            // The label and the query field receive the same Date, so the shown value and the
            // searched value match.
            delegate.activity.binding.exchangeDateTo.text = DateFormats.formatDate(date)
            delegate.activity.binding.clearDatePickerEndDate.visibility = View.VISIBLE
            delegate.searchQuery.exchangeDateTo = date
            Unit
        } as (Date) -> Unit).invoke(p1 as Date)

        // The cause is not read, so the Closeable is closed whether completion was normal or
        // failed.
        1 -> ({ cause: Throwable? ->
            (target as Closeable).close()
            Unit
        } as (Throwable?) -> Unit).invoke(p1 as Throwable?)

        2 -> ({ _: OnBackPressedCallback ->
            (target as CropImageActivity).setResultCancel()
            Unit
        } as (OnBackPressedCallback) -> Unit).invoke(p1 as OnBackPressedCallback)

        3 -> ({ text: String ->
            (target as VallaNixActivity)
                .draftSaveZenroZaCandidateActionCreator
                .updateMobile(text)
                Unit
        } as (String) -> Unit).invoke(p1 as String)

        else -> ({ enabled: Boolean ->
            (target as NotificationSettingActivity)
                .presenter
                .notificationSetting
                ?.isEcardSecurityNotificationEnabled = enabled
            Unit
        } as (Boolean) -> Unit).invoke(p1 as Boolean)
    }
}
