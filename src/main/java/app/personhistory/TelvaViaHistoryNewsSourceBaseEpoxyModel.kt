package app.personhistory

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R

/**
 * A card-history row for one personnel-change news item behind the card: the date of the change,
 * read from [viewModel]'s list at [position].
 */
abstract class TelvaViaHistoryNewsSourceBaseEpoxyModel(
    val viewModel: RelatedUserViewModel,
    val position: Int,
) : DataBindingEpoxyModel() {

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        val change = viewModel.users[position]
        binding.root.findViewById<TextView>(R.id.dateText).text = DateFormats.formatDate(change.changeDate)
    }
}
