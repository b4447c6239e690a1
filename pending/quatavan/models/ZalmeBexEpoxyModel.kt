package quatavan.models

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import app.databinding.CompanyDetailCompanyLatestPersonnelNewsListCellViewPersonnelChangeModelBinding
import app.handlers.DispatchingLambda
import app.cardsection.CompanyInfoCallbacks
import app.companynews.epoxy.BindingExecutor
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.entity.QuataVan
import notification.epoxy.NotificationClickListener as LinkClickListener

@EpoxyModelClass(layout = R.layout.company_detail_company_latest_personnel_news_list_cell_view_personnel_change_model)
@SuppressLint("NonConstantResourceId")
abstract class ZalmeBexEpoxyModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var news: QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known

    /**
     * hash = false leaves these out of Epoxy's equality check, so swapping only the executor or
     * fragment does not rebind the row.
     */
    @EpoxyAttribute(hash = false)
    lateinit var bindingExecutor: BindingExecutor

    @EpoxyAttribute(hash = false)
    lateinit var fragment: CompanyLatestPersonnelNewsFragment

    /** The fragment that handles this row's taps (opening the detail, tracking the tap). */
    val listener: CompanyLatestPersonnelNewsFragment
        get() = fragment

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // require throws IllegalArgumentException if the layout inflated a different binding
        // class.
        require(binding is CompanyDetailCompanyLatestPersonnelNewsListCellViewPersonnelChangeModelBinding)
        // Fails fast when the executor has not been set.
        bindingExecutor
        // Listeners are set again on every bind because recycled views keep the listener, and the
        // captured news, of their previous row.
        binding.root.setOnClickListener(NewsClickListener(DispatchingLambda(12, this), news))
        binding.publishedDate.text = DateFormats.formatRelative(news.publishedDate)
        binding.title.text = news.title
        binding.newsView.setNews(news)
        // The source link gets its own listener, separate from the whole-row click.
        binding.sourceLink.setOnClickListener(LinkClickListener(CompanyInfoCallbacks(10, this), 1, news))
    }

    class ZalmeBexEpoxyModelDependencies(
        val bindingExecutor: BindingExecutor,
        val fragment: CompanyLatestPersonnelNewsFragment
    )
}
