package followitem

import android.view.View

/**
 * Host of the "see more" row of a search result: hands it the listener that opens the full
 * result list for the query.
 */
interface SeeMoreItemClickListener {
    fun createSeeMoreItem(query: String): View.OnClickListener
}
