package app.databinding

import android.view.View
import android.widget.TextView
import com.welrerio.R
import com.welrerio.feature.news.common.PersonnelChangeInfoView
import databinding.ViewLookupDataBinding

/**
 * Binding of layout/company_detail_company_latest_personnel_news_list_cell_view_personnel_change_model:
 * a personnel change row with its date, title, the change itself and the link to its source.
 */
class CompanyDetailCompanyLatestPersonnelNewsListCellViewPersonnelChangeModelBinding(root: View) : ViewLookupDataBinding(root) {
    val publishedDate: TextView = root.findViewById(R.id.publishedDate)
    val title: TextView = root.findViewById(R.id.title)
    val newsView: PersonnelChangeInfoView = root.findViewById(R.id.newsView)
    val sourceLink: TextView = root.findViewById(R.id.sourceLink)
}
