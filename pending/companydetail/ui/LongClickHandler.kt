package companydetail.ui

import android.view.View
import app.companyinfo2.CompanyInfoViewState
import com.welrerio.feature.companydetail.list.InformationEpoxyModel
import userdetail.UserDetailView

class LongClickHandler(
    private val target: Any,
    private val type: Int,
    private val argument: Any
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // Type 0 needs an InformationEpoxyModel target and an InfoSectionViewProperty argument.
        // Any other type needs a UserDetailView and a String.
        when (type) {
            0 -> (target as InformationEpoxyModel).listener.onNewsClick(
                (argument as CompanyInfoViewState.LoadedState.InfoSectionViewProperty).companyUrl.value
            )
            else -> (target as UserDetailView).onEmailTextLongClick.onEmailLongClick(argument as String)
        }
        // Returning true consumes the long click.
        return true
    }
}
