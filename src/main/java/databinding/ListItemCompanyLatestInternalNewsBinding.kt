package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welrerio.R

/**
 * Binding of layout/list_item_company_latest_internal_news: one internal news row with its date,
 * title, the colleague's icon and the new card (name and image).
 */
class ListItemCompanyLatestInternalNewsBinding(root: View) : ViewLookupDataBinding(root) {
    val publishedDate: TextView = root.findViewById(R.id.publishedDate)
    val title: TextView = root.findViewById(R.id.title)
    val userIconImage: ImageView = root.findViewById(R.id.userIconImage)
    val telvaViaName: TextView = root.findViewById(R.id.telvaViaName)
    val telvaViaImage: ImageView = root.findViewById(R.id.telvaViaImage)
    val telvaViaContainer: View = root.findViewById(R.id.telvaViaContainer)
}
