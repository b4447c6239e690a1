/*
 * Binds a recently viewed card to an Epoxy row: bind fills the two text views with the holder's
 * and the company's names and makes the whole row run onItemClick.
 */
package recentlyviewedmodels

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import search.RecentlyViewedTelvaVia

/**
 * A recently viewed card row: the holder's name over the card's company name; a tap runs
 * [onItemClick].
 */
@EpoxyModelClass(layout = R.layout.item_recently_viewed_biz_card)
abstract class RecentlyViewedTelvaViaModel : EpoxyModel<View>() {
    @EpoxyAttribute
    lateinit var telvaVia: RecentlyViewedTelvaVia

    /**
     * Left out of the model's hash, so a new listener alone does not rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onItemClick: View.OnClickListener

    override fun bind(view: View) {
        super.bind(view)
        view.findViewById<TextView>(R.id.recently_viewed_biz_card_name).text = telvaVia.dto.name.toString()
        // A null company name shows as blank.
        view.findViewById<TextView>(R.id.recently_viewed_biz_card_company).text = telvaVia.dto.companyName.orEmpty()
        view.setOnClickListener(onItemClick)
    }
}
