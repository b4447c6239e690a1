package quatavan.models

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import app.databinding.CompanyDetailCompanyLatestPersonnelNewsListCellViewRenewedTelvaviaModelBinding
import app.handlers.SelectionSubscriber
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.QuataVan
import companydetail.ui.CompanyDetailClickListener as NewsSourceClickListener
import app.news.TelvaViaLambda
import app.graphics.color.ImageRequest
import app.persondetail.ui.ClickHandler

@EpoxyModelClass(layout = R.layout.company_detail_company_latest_personnel_news_list_cell_view_renewed_telvavia_model)
@SuppressLint("NonConstantResourceId")
abstract class RenewalTelvaViaNewsEpoxyModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var news: QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews

    /**
     * hash = false keeps these out of Epoxy's equality check, so replacing only them does not
     * rebind the row.
     */
    @EpoxyAttribute(hash = false)
    lateinit var bindingExecutor: ImageLoaderProvider

    @EpoxyAttribute(hash = false)
    lateinit var fragment: CompanyLatestPersonnelNewsFragment

    /** The fragment that handles this row's taps (opening the detail, tracking the tap). */
    val listener: CompanyLatestPersonnelNewsFragment
        get() = fragment

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // require throws IllegalArgumentException if the layout inflated a different binding
        // class.
        require(binding is CompanyDetailCompanyLatestPersonnelNewsListCellViewRenewedTelvaviaModelBinding)
        val executor = bindingExecutor
        binding.root.setOnClickListener(NewsSourceClickListener(SelectionSubscriber(9, this), 1, news))
        binding.publishedDate.text = DateFormats.formatRelative(news.publishedDate)
        binding.title.text = news.title
        // The image is requested on every bind, so a recycled view shows this row's renewed card
        // rather than the previous one.
        executor.imageLoader.load(ImageRequest(news.newTelvaVia.id, TelvaViaImageSize.M)).into(binding.telvaViaImage)
        // The card link has its own listener, separate from the whole-row click set above.
        binding.telvaViaLink.setOnClickListener(ClickHandler(TelvaViaLambda(7, this), 3, news))
    }

    class RenewalTelvaViaNewsEpoxyModelDependencies(
        val bindingExecutor: ImageLoaderProvider,
        val fragment: CompanyLatestPersonnelNewsFragment
    )
}
