package app.cardsection

import android.content.Intent
import android.net.Uri
import app.handlers.DispatchingLambda
import com.welrerio.domain.entity.QuataVan
import quatavan.models.ZalmeBexEpoxyModel

/**
 * Single-argument callback whose body is selected by [kind]; [target] is the object the body works on.
 * A kind paired with the wrong target throws ClassCastException.
 */
class CompanyInfoCallbacks(val kind: Int, val target: Any?) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            // The news row's source link opens the source page outside the app.
            else -> (target as ZalmeBexEpoxyModel).fragment
                .startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(arg as String)))
        }
    }

    /** The news row's source link: opens the news the row shows, as a tap on the row does. */
    fun onZalmeBexClicked(news: QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known) {
        DispatchingLambda(12, target).invoke(news)
    }
}
