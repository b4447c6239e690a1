package app.companydetail.ui

import android.content.Context
import com.welrerio.R

sealed interface TabTitle {

    object CompanyTab : TabTitle {
        override fun resolveTitle(context: Context): String {
            return context.getString(R.string.company_detail_company_tab_title_text)
        }
    }

    data class GaldaRiaTab(val state: CountState) : TabTitle {
        override fun resolveTitle(context: Context): String {
            return when (state) {
                is CountState.Shown -> context.getString(
                    R.string.company_detail_telvavia_section_header_title_with_counts_text,
                    state.count
                )
                // Without a count, the plain header text is used and no count argument is passed.
                CountState.HiddenState -> context.getString(R.string.company_detail_telvavia_section_header_title_text)
            }
        }
    }

    data class OpportunityListTab(val label: String) : TabTitle {
        /**
         * The label is shown as given and is not looked up as a resource.
         */
        override fun resolveTitle(context: Context): String = label
    }

    fun resolveTitle(context: Context): String
}
