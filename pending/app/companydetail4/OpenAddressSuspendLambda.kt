package app.companydetail4

import com.welrerio.feature.companydetail.CompanyInformationActivity
import app.toolbar.openMapAppFromActivity

class OpenAddressSuspendLambda(
    val activity: CompanyInformationActivity,
    val address: String,
) {

    /**
     * As a suspend operator, the instance is called like a function from a coroutine.
     */
    suspend operator fun invoke(){
        openMapAppFromActivity(activity, address)
    }
}
