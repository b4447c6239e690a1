package app.databinding

import android.view.View
import android.widget.TextView
import com.welrerio.R
import databinding.ViewLookupDataBinding

/**
 * Binding of layout/company_detail_company_latest_personnel_news_list_cell_view_unknown_url_model:
 * a personnel news row of a source this version does not know, with its date and title only.
 */
class CompanyDetailCompanyLatestPersonnelNewsListCellViewUnknownUrlModelBinding(root: View) : ViewLookupDataBinding(root) {
    val publishedDate: TextView = root.findViewById(R.id.publishedDate)
    val title: TextView = root.findViewById(R.id.title)
}
