package app.incomingcall

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Views of layout/service_phone_call_view, the floating caller card. The card's users read its root
 * as store, the name line as value or nameHolder, and the company line (which shows a department
 * for colleagues, or the caller's company alone) as lock or addressHolder.
 */
class ServicePhoneCallViewBinding(
    val root: LinearLayout,
    val closePhoneCallViewButton: ImageView,
    val companyNameText: TextView,
    val departmentText: TextView,
    val nameText: TextView,
    val phoneText: TextView,
) {
    val store: Any get() = root
    val value: Any get() = nameText
    val lock: Any get() = companyNameText
    val nameHolder: Any get() = nameText
    val addressHolder: Any get() = companyNameText
}
