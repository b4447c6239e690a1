package app.screens

import androidx.fragment.app.Fragment
import company.CompanyListEntry
import app.intent2.IntentFactoryImpl
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory

class StateFactoryImpl(
    val fragment: Fragment,
    val host: SearchTabsController,
    val argsFactory: SearchTabsController.Factory,
    val dispatcher: IntentFactoryImpl,
    val router: CompanyDetailIntentFactory,
) : StateFactory {
    /**
     * The listener receives this factory to reach fragment, host and intent factories; every call
     * makes a new listener.
     */
    override fun create(company: CompanyListEntry, position: Int): CompanyItemClickListener =
        CompanyItemClickListener(this, position, company)
}
