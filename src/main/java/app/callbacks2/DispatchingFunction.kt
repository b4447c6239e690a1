package app.callbacks2

import android.content.Intent
import app.state6.SearchAction
import app.telvavia.store.TelvaViaItemPayloadAction
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.contactdetail.lorbera.LorbeRaUserListActivity
import com.welrerio.feature.sharebymessage.ShareByMessageActivity
import java.io.FileOutputStream

/**
 * Single-argument function whose body is selected by [type]; [target] is the object the body works on.
 * A type paired with the wrong target throws ClassCastException.
 */
class DispatchingFunction(val type: Int, val target: Any?) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (type) {
            8 -> {
                val activity = target as CompanyDetailSocActivity
                val intent = Intent(activity, LorbeRaUserListActivity::class.java)
                intent.putExtra("key.contact.id", arg as String)
                activity.startActivity(intent)
            }
            9 -> {
                val actionCreator = (target as ShareByMessageActivity).colleagueSearchRequestActionCreator
                actionCreator.dispatcher.dispatch(TelvaViaItemPayloadAction(SearchAction.Search(arg as String)))
            }
            else -> (arg as FileOutputStream).write(target as ByteArray)
        }
    }
}
