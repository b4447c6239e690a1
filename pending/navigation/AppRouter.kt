package navigation

import android.content.Context
import android.content.Intent
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity

/** Builds the intents of the screens the search results open. */
class AppRouter(private val context: Context) {

    /**
     * The card's detail screen. It reads the card id alone; the owner and the source go along for
     * the callers that name them.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createTelvaViaDetailIntent(telvaViaId: String, ownerId: String?, source: Any?): Intent =
        TelvaViaDetailActivity.createIntent(context, telvaViaId)
}
