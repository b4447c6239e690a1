package app.routing

import clipboard.copyToClipboard
import com.welrerio.R
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import toast.showCopiedToast

/**
 * A text callback whose body is chosen by [kind]; [target] is the screen it works on. Kind 6 is
 * the company detail (SOC) screen's copy: the text goes to the clipboard under the company detail
 * copy label and the copied toast is shown. Any other kind is a caller error.
 */
class RouteHandler(val kind: Int, val target: Any?) : (String) -> Unit {
    override fun invoke(text: String) {
        when (kind) {
            6 -> {
                val activity = target as CompanyDetailSocActivity
                copyToClipboard(activity, activity.getString(R.string.company_detail_copy_label_text), text)
                showCopiedToast(activity)
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
