/*
 * Inflates the familiar-company row and looks up its rank, logo, name, exchange date and card
 * count views once, when the binding is built, so row binding can write to them directly.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welrerio.R
import com.welrerio.view.util.CompanyLogoImageView

/** The views of item_familiar_company: one company the user often exchanges cards with. */
class ItemFamiliarCompanyBinding private constructor(val root: View) {
    val companyRankText: TextView = root.findViewById(R.id.companyRankText)
    val companyLogo: CompanyLogoImageView = root.findViewById(R.id.companyLogo)
    val companyNameText: TextView = root.findViewById(R.id.companyNameText)
    val exchangeDateText: TextView = root.findViewById(R.id.exchangeDateText)
    val bizCardsCountText: TextView = root.findViewById(R.id.bizCardsCountText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemFamiliarCompanyBinding {
            // Inflated with attachToParent false so that the parent's layout params apply without
            // adding the row. It is added only on request, and a null parent skips that step.
            val root = inflater.inflate(R.layout.item_familiar_company, parent, false)
            if (attachToParent) parent?.addView(root)
            return ItemFamiliarCompanyBinding(root)
        }
    }
}
