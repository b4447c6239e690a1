package app.companydetail4

import analytics.ClipboardItemType
import app.analytics.event.MemoTagEvent
import android.view.View
import clipboard.copyToClipboard
import com.welrerio.R
import com.welrerio.feature.companydetail.CompanyDetailActivity
import app.companyinfo2.CompanyInfoViewState
import toast.util.Toaster

class CompanyNameCopyLongClickListener(
    val activity: CompanyDetailActivity,
    val contactInfo: CompanyInfoViewState.LoadedState.HeaderViewProperty,
) : View.OnLongClickListener {

    /**
     * Logs the copy, then puts the company name on the clipboard and shows a confirmation toast.
     */
    override fun onLongClick(v: View?): Boolean {
        activity.tracker.track(MemoTagEvent.MemoTagEvent1(ClipboardItemType.COMPANY))
        copyToClipboard(
            context = activity,
            label = activity.getString(R.string.company_detail_copy_label_text),
            text = contactInfo.companyName
        )
        Toaster.showCopyCompleted(context = activity)
        // Returning true consumes the long press, so no click fires as well.
        return true
    }
}
