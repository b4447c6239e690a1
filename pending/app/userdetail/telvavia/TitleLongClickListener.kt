package app.userdetail.telvavia

import android.view.View
import app.analytics.event.ClipboardItemType3
import app.analytics.event.ItemImpressionEvent
import com.welrerio.legacy.presentation.userdetail.UserDetailActivity

class TitleLongClickListener(
    private val activity: UserDetailActivity,
) : View.OnLongClickListener {
    /**
     * Logs the title copy event and copies the title when present. It consumes the long press even
     * if the title is null.
     */
    override fun onLongClick(view: View?): Boolean {
        val presenter = activity.presenter
        presenter.callRequester.dispatch(ItemImpressionEvent.OnUserDetailHeaderCopy(ClipboardItemType3.TITLE))
        val title = presenter.dto.userTitle
        if (title != null) {
            presenter.activity.copyToClipboard(title)
        }
        return true
    }
}
