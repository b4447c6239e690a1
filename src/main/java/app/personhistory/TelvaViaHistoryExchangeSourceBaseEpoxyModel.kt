package app.personhistory

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import image.PortraitLoader

/**
 * A card-history row for one exchange of the card: the colleague who exchanged it (icon, name and
 * department) and the exchange date, read from [viewModel]'s list at [position].
 */
abstract class TelvaViaHistoryExchangeSourceBaseEpoxyModel(
    val viewModel: UserIconViewModel,
    val position: Int,
) : DataBindingEpoxyModel() {

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        val root = binding.root
        val exchange = viewModel.relatedUsers[position]
        // A card without an exchange date is listed with the "date unknown" text.
        root.findViewById<TextView>(R.id.exchangeDateText).text =
            exchange.date?.let { DateFormats.formatDate(it) }
                ?: root.context.getString(R.string.person_detail_unsure_exchange_date_text)
        root.findViewById<TextView>(R.id.userInfoText).text =
            if (exchange.ownerDepartment.isEmpty()) exchange.ownerName
            else "${exchange.ownerName} (${exchange.ownerDepartment})"
        (viewModel.imageUpdateTrigger.imageLoader as PortraitLoader)
            .load(root.findViewById<ImageView>(R.id.userIcon), exchange.ownerId, exchange.updatedAt)
    }
}
