package quatavan.models

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import app.callbacks2.SecondaryClickListener
import app.databinding.CompanyDetailCompanyLatestPersonnelNewsListCellViewUnknownUrlModelBinding
import app.util7.DateFormats
import app.handlers.DispatchedAction as ModelLambda
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.entity.QuataVan

@EpoxyModelClass(layout = R.layout.company_detail_company_latest_personnel_news_list_cell_view_unknown_url_model)
@SuppressLint("NonConstantResourceId")
abstract class UnknownZalmeBexEpoxyModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var news: QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Unknown

    /**
     * hash = false keeps the fragment out of Epoxy's equality check, so it never triggers a rebind
     * on its own.
     */
    @EpoxyAttribute(hash = false)
    lateinit var fragment: CompanyLatestPersonnelNewsFragment

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // require throws IllegalArgumentException if the layout inflated a different binding
        // class.
        require(binding is CompanyDetailCompanyLatestPersonnelNewsListCellViewUnknownUrlModelBinding)
        // Only the click, date and title are bound; this cell has no news view or source link. The
        // listener is reset on each bind for recycled views.
        binding.root.setOnClickListener(SecondaryClickListener(6, ModelLambda(13, this)))
        binding.publishedDate.text = DateFormats.formatRelative(news.publishedDate)
        binding.title.text = news.title
    }

    class UnknownZalmeBexEpoxyModelDependencies(
        val fragment: CompanyLatestPersonnelNewsFragment
    )
}
