package app.contactedit

import android.content.Intent
import app.contact.viewstate.ContactEditContent
import solberex.screen.SolbeRexResultFragment
import com.welrerio.feature.contactdetail.ContactMemoEditActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import app.search.telvavia.SearchResult

/**
 * One listener serves two callers, and type picks which. host and contextFragment must have the
 * types that branch casts to, or invoke throws ClassCastException.
 */
class SolbeRexButtonListener(
    private val host: Any?,
    private val type: Int,
    private val contextFragment: Any?
) : () -> Unit {

    override fun invoke(){
        // Every type other than 0 takes the search-retry branch.
        when(type){
            0 -> {
                val activity = host as ContactEditActivity
                activity.memoEditLauncher.launch(Intent(activity, ContactMemoEditActivity::class.java).apply {
                    val content = contextFragment as ContactEditContent?

                    putExtra("key.memo", content?.memo)
                })

            }
            else -> {
                val fragment = host as SolbeRexResultFragment
                val error = contextFragment as SearchResult.Error
                fragment.screenInstanceStore.execute(error.query)
            }
        }
	}
}
