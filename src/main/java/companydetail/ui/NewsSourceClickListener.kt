package companydetail.ui

import android.view.View

/**
 * A company news row's click: hands the row's news to [listener]. [kind] names the row kind the
 * listener was made for (1: a renewed card news row).
 */
class NewsSourceClickListener(
    val listener: (Any?) -> Any?,
    val kind: Int,
    val news: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener(news)
    }
}
