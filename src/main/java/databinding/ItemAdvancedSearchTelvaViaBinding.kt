/*
 * Holds the views of one advanced search result card: a portrait with two badges and a ribbon,
 * name, company and title texts, and a details section with department and summary texts. It does
 * not implement ViewBinding; root is exposed as a plain property. All ten lookups run once, in
 * declaration order, when inflate constructs the binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welrerio.R

/** The views of item_advanced_search_telva_via: one card row of the advanced search result. */
class ItemAdvancedSearchTelvaViaBinding private constructor(val root: View) {
    val portrait: ImageView = root.findViewById(R.id.portrait)
    val primaryBadge: ImageView = root.findViewById(R.id.primaryBadge)
    val secondaryBadge: ImageView = root.findViewById(R.id.secondaryBadge)
    val ribbon: View = root.findViewById(R.id.ribbon)
    val nameText: TextView = root.findViewById(R.id.nameText)
    val companyText: TextView = root.findViewById(R.id.companyText)
    val titleText: TextView = root.findViewById(R.id.titleText)
    val details: View = root.findViewById(R.id.details)
    val departmentText: TextView = root.findViewById(R.id.departmentText)
    val summaryText: TextView = root.findViewById(R.id.summaryText)

    companion object {
        // Both parent and attachToParent must be passed, as there are no defaults. Attaching is
        // skipped when parent is null.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemAdvancedSearchTelvaViaBinding {
            // Passing false returns the card's root, which the constructor searches.
            val root = inflater.inflate(R.layout.item_advanced_search_telva_via, parent, false)
            if (attachToParent) parent?.addView(root)
            return ItemAdvancedSearchTelvaViaBinding(root)
        }
    }
}
