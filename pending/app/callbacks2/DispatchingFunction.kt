package app.callbacks2

import android.content.Intent
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.contactdetail.lorbera.LorbeRaUserListActivity
import com.welrerio.feature.sharebymessage.ShareByMessageActivity
import java.io.FileOutputStream
import mellafen.MellaFenFragment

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
                // The typed query reloads the colleague list of the hosted picker from its first page.
                val activity = target as ShareByMessageActivity
                val fragment = activity.supportFragmentManager
                    .findFragmentById(activity.binding.fragmentContainer.id) as MellaFenFragment
                fragment.presenter.search(arg as String)
            }
            else -> (arg as FileOutputStream).write(target as ByteArray)
        }
    }
}
