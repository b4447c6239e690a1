package viewmodel

import androidx.lifecycle.Lifecycle
import com.welrerio.domain.entity.Company
import javax.inject.Inject

/**
 * What the company information screen shows of one company: its contact rows, industries, the
 * company's own descriptions and links, and one row per category group.
 */
class CompanyInformationViewModel(company: Company) {

    /** One shown text: [str] is the value ("" when there is none) and [isEmpty] says it is missing. */
    class Text(value: String?) {
        val str: String = value.orEmpty()
        val isEmpty: Boolean
            get() = str.isEmpty()
    }

    /** A category group's row: the group's name over its categories' names. */
    class CategoryItem(val header: String, val text: Text)

    val categoryList: List<CategoryItem> = company.categoryGroups.orEmpty().map { group ->
        CategoryItem(group.name, Text(group.categories?.joinToString(", ") { it.name }))
    }

    val address = Text(company.address)
    val contactPhone = Text(company.tdbCompanyInfo?.phoneNumber)
    val contactEmail = Text(company.email)
    val contactWebSite = Text(company.url)

    /** A missing industry shows as "-". */
    val industryMain = Text(company.tdbCompanyInfo?.mainIndustry ?: "-")
    val industrySub = Text(company.tdbCompanyInfo?.subIndustry ?: "-")

    val matterProfile = Text(company.matterProfile)
    val matterIr = Text(company.matterIr)
    val localSystemCategory = Text(company.localSystemCategory)
    val category = Text(company.category)
    val welrerioUrl = Text(company.welrerioUrl)
    val hrNabiUrl = Text(company.hrNabiUrl)
    val hrNabiRecruitmentsUrl = Text(company.hrNabiRecruitmentsUrl)
    val matterTransition = Text(company.matterTransition)
    val matterCompetition = Text(company.matterCompetition)
    val matterCompetitiveAdvantage = Text(company.matterCompetitiveAdvantage)
    val matterFate = Text(company.matterFate)
    val matterProblem = Text(company.matterProblem)
}

/** Makes the company information screen's view model for the company its intent carries. */
class CompanyInformationViewModelProvider @Inject constructor() {
    /** The view model holds no resources, so it does not follow [lifecycle]. */
    fun provide(lifecycle: Lifecycle, company: Company): CompanyInformationViewModel =
        CompanyInformationViewModel(company)
}
