/*
 * Describes one row of a company's familiar-user list: display strings built from a
 * CompanyFamiliarUser, plus the user itself as the click resource. ResourceProvider wraps a
 * Context's Resources. Each nested text type takes the user and that provider, and resolves its
 * string once, when it is constructed.
 */
package app.companydetail4

import android.content.Context
import android.content.res.Resources
import com.welrerio.R
import com.welrerio.domain.entity.CompanyFamiliarUser
import app.util7.DateFormats

data class CompanyFamiliarUserItemViewProperty(
    val ranking: String,
    val userName: String,
    val departmentName: DepartmentNameText,
    val latestExchangeDate: ExchangeDateText,
    val telvaViaExchangeCount: Int,
    val userIconKey: String,
    val onClickResource: CompanyFamiliarUser
) {
    class ResourceProvider(context: Context) {
        val resources: Resources = context.resources
    }

    class DepartmentNameText(companyFamiliarUser: CompanyFamiliarUser, resourceProvider: ResourceProvider) {
        /**
         * The text is always formatted from mainDepartment.name, whatever hasDepartment says; the
         * flag is exposed separately.
         */
        val text: String = resourceProvider.resources.getString(
            R.string.company_detail_department_name_format,
            companyFamiliarUser.mainDepartment.name
        )
        val hasDepartment: Boolean = companyFamiliarUser.hasDepartment

    }

    class ExchangeDateText(companyFamiliarUser: CompanyFamiliarUser, resourceProvider: ResourceProvider) {
        val text: String

        /**
         * Returning text lets the object stand in directly wherever a string is expected, such as
         * in a string template.
         */
        override fun toString(): String {
            return text
        }

        init {
            val latestTelvaViaExchangeDate = companyFamiliarUser.latestTelvaViaExchangeDate
            val resources = resourceProvider.resources
            // A known latest exchange date fills the label format through DateFormats.formatDate.
            // A null date gives the fixed unsure text instead. Each branch assigns the val text
            // exactly once.
            if (latestTelvaViaExchangeDate != null) {
                text = resources.getString(
                    R.string.company_detail_exchange_date_label_text,
                    DateFormats.formatDate(latestTelvaViaExchangeDate)
                )
            } else {
                text = resources.getString(R.string.company_detail_exchange_date_unsure_text)
            }
        }
    }
}
