package contactpage

import androidx.fragment.app.Fragment
import app.analytics.event.ActionDispatcher
import app.repository.CompanySettingRepository
import screeninstance.Dispatcher

/**
 * The contact page. Its landing page button opens the landing page that the company's contact
 * setting names; the handler is made on first use by whoever hosts the page.
 */
class ContactPageFragment : Fragment() {
    lateinit var landingPageHandler: Lazy<LandingPageHandler>
}

/** What the landing page button works with: the stored setting, the page's dispatcher and the tracker. */
class LandingPageHandler(
    val repository: LandingPageRepository,
    val store: Dispatcher,
    val dispatcher: ActionDispatcher,
)

/** Reads the landing page from the company settings the last refresh stored. */
class LandingPageRepository(val config: LandingPageConfig)

class LandingPageConfig(private val companySettingRepository: CompanySettingRepository) {
    /** The configured landing page URL, blank while none is stored. */
    fun landingPageUrl(): String = companySettingRepository.getContactSetting()?.landingPageUrl.orEmpty()
}
