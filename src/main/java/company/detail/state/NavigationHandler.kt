package company.detail.state

import android.content.Intent
import app.analytics.event.PersonDetailSource
import app.analytics.event.TabSwitchEvent
import app.model2.CompanyName
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.companydetailsoc.information.TelleVanActivity
import com.welrerio.feature.notification.ixvenor.IxveNorListActivity
import androidx.appcompat.app.AppCompatActivity

/**
 * kind fixes the behaviour and the expected host type. 0 needs a CompanyDetailSocActivity, and any
 * other value needs a IxveNorListActivity. A mismatch throws ClassCastException.
 */
class NavigationHandler(private val host: AppCompatActivity, private val kind: Int) : (Any?, Any?) -> Unit {
    override operator fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val context = host as CompanyDetailSocActivity
                // For kind 0, p1 must be a WelrerioOrganizationCode and p2 a CompanyName, or these
                // casts throw.
                val socCode = p1 as WelrerioOrganizationCode
                val companyName = p2 as CompanyName
                val intent = Intent(context, TelleVanActivity::class.java)
                intent.putExtra("KEY_SOC", socCode)
                intent.putExtra("KEY_COMPANY_NAME", companyName)
                context.startActivity(intent)
            }
            else -> {
                // 点击离职info item
                val activity = this.host as IxveNorListActivity
                // p1 must be a non-null String; p2 may be null.
                val telvaViaId = p1 as String
                val personIdText = p2 as String?
                activity.navigationHelper.track(TabSwitchEvent(3))
                val personDetailIntent = activity.analyticsLogger.createPersonDetailIntent(
                    telvaViaId,
                    personIdText,
                    PersonDetailSource.RESIGNEE_UPDATE_LIST
                )
                activity.startActivity(personDetailIntent)
            }
        }
    }
}
