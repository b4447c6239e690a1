package app.home.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.welrerio.R
import databinding.ViewLookupDataBinding

/**
 * Binding of layout/main_home_item_company_news_hidden: a hidden company news row with its date,
 * the hidden message, and the buttons to undo the hiding or show the hidden content.
 */
class CompanyNewsHiddenBinding(root: View) : ViewLookupDataBinding(root) {
    val tvDate: TextView = root.findViewById(R.id.tvDate)
    val tvMessage: TextView = root.findViewById(R.id.tvMessage)
    val btnCancel: Button = root.findViewById(R.id.btnCancel)
    val btnShowHiddenContent: Button = root.findViewById(R.id.btnShowHiddenContent)
}
