package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welrerio.R
import databinding.ViewLookupDataBinding

/**
 * Binding of layout/company_detail_company_latest_personnel_news_list_cell_view_renewed_telvavia_model:
 * a renewed card news row with its date, title, the new card's image and the link to that card.
 */
class CompanyDetailCompanyLatestPersonnelNewsListCellViewRenewedTelvaviaModelBinding(root: View) : ViewLookupDataBinding(root) {
    val publishedDate: TextView = root.findViewById(R.id.publishedDate)
    val title: TextView = root.findViewById(R.id.title)
    val telvaViaImage: ImageView = root.findViewById(R.id.telvaViaImage)
    val telvaViaLink: TextView = root.findViewById(R.id.telvaViaLink)
}
