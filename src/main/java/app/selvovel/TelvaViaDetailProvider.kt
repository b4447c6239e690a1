/*
 * Gives the click listener for an item id; may return null.
 */
package app.selvovel

import android.view.View
import com.welrerio.domain.entity.TelvaViaId

interface TelvaViaDetailProvider {

    fun getDetail(id: TelvaViaId): View.OnClickListener?

}
