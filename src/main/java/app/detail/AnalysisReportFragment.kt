/*
 * Shows a company's analysis report in a WebView inside the finance screen. On view creation it
 * binds the layout, attaches WebView clients that swap the progress bar and page, registers
 * StateObserver kind 0 on the store, and only then asks LoadReportActionCreator to load the report
 * for the company id taken from the host activity. The dispatched DetailState reaches the binding
 * through the store's LiveData. The link button goes through ClickHandler kind 0, which tracks the
 * tap and opens the service link.
 */
package app.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.MiteTraBinding
import app.analytics.event.ActionDispatcher
import app.injection.InjectableFragment
import app.location.ActivityCoroutineScope
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.finance.FinanceAndPerformanceActivity
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class AnalysisReportFragment :
    InjectableFragment(0), CoroutineScope {

    @Inject
    lateinit var loadAnalysisReportFromMemoryActionCreator: LoadReportActionCreator

    @Inject
    lateinit var analysisReportLoadStateStore: AnalysisReportStore

    @Inject
    lateinit var tracker: ActionDispatcher

    /**
     * The coroutineContext below delegates to this scope.
     */
    private val scope = ActivityCoroutineScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.company_detail_fragment_finance_info_analysis_report, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws if the binding returns null for this view.
        MiteTraBinding.bind(view)!!.run {
            headerView.webView.webViewClient = ReportWebViewClient(this)
            headerView.webView.webChromeClient = ReportWebChromeClient(this)
            headerView.webView.setOnTouchListener(TouchFilter())
            headerView.webView.isHapticFeedbackEnabled = false
            // With kind 0, StateObserver casts its target to MiteTraBinding, so the binding must
            // be passed here.
            analysisReportLoadStateStore.liveData.observe(viewLifecycleOwner, StateObserver(0, this))
            lifecycleOwner = viewLifecycleOwner
            viewModel = analysisReportLoadStateStore
            // Reading companyId here runs its lazy cast of the host activity, and the creator
            // casts it back to CompanyId.
            loadAnalysisReportFromMemoryActionCreator.execute(companyId)
            headerView.trendTextView.text = getString(R.string.xeno_intro_description, companyName)

            // Kind 0 casts the target to this fragment, so passing the binding here would throw on
            // click.
            headerView.linkButtonTextView.setOnClickListener(ClickHandler(0, this@AnalysisReportFragment))
        }
    }

    class Constants

    /**
     * Both lazy values need the host activity to be FinanceAndPerformanceActivity, or the cast
     * throws. Each is read once and then kept.
     */
    private val companyId: CompanyId by lazy {
        (requireActivity() as FinanceAndPerformanceActivity).presenter.companyId
    }

    private val companyName: String by lazy {
        (requireActivity() as FinanceAndPerformanceActivity).presenter.companyName
    }
}
