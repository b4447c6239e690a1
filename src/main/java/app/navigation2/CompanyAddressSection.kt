/*
 * Carries a company's details for a card detail section and builds its copy text once.
 */
package app.navigation2

import app.location.LocaleSetting
import android.content.Context
import com.welrerio.domain.entity.CompanyCategoryGroup

class CompanyAddressSection(context: Context, val localeSetting: LocaleSetting, val showHeader: Boolean, val companyName: String, val companyAddress: PostalAddress, val companyCode: String?, val categories: List<String>?, val categoryGroups: List<CompanyCategoryGroup>?, val companyId: String?) : CardDetailBuilder(context)
{
  /**
   * Computed at construction, after the constructor properties are set, so SectionLambda can read
   * them.
   */
  val copyText: String = buildText(SectionLambda(0, this))
}
