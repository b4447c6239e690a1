package app.injection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.binding.CompanyFinanceBaseBinding
import app.finance.format.FinanceInfoActionCreator
import app.finance.format.FinanceInfoStore
import app.location.ActivityCoroutineScope

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.welrerio.R
import com.welrerio.domain.entity.FinanceAndPerformance
import com.welrerio.feature.companydetail.finance.epoxy.FinanceInfoEpoxyController

class FinanceInfoFragment : InjectableFragment(0) {

    lateinit var actionCreator: FinanceInfoActionCreator
    internal lateinit var epoxyController: FinanceInfoEpoxyController
    lateinit var store: FinanceInfoStore

    var disposables: ActivityCoroutineScope? = null

    override fun onAttach(context: Context) {
        // Recreated on every attach and cancelled in onDetach, so each attachment gets its own
        // scope.
        disposables = ActivityCoroutineScope()
        super.onAttach(context)
        // actionCreator must already be assigned here. A missing or wrong-typed argument passes
        // null instead of throwing.
        actionCreator.execute(
            arguments?.getSerializable("KEY_FINANCE_INFO") as? FinanceAndPerformance
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.company_detail_fragment_finance_info, container, false)

    override fun onDetach() {
        disposables?.cancelScope()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CompanyFinanceBaseBinding.bind(view).apply {
            // Lets the binding observe LiveData exposed by the store.
            lifecycleOwner = viewLifecycleOwner
            viewModel = store
            recyclerView.run {
                setController(epoxyController)
                layoutManager = StickyHeaderLinearLayoutManager(view.context)
            }
        }
        // Tied to the view lifecycle, so the observer goes away with the view and is re-added when
        // the view is recreated.
        store.liveData.observe(viewLifecycleOwner, FinanceStateObserver(this))
    }

    class Module

    companion object {
        /** The finance tab for these figures; onAttach reads them back under KEY_FINANCE_INFO. */
        fun createInstance(financeAndPerformance: FinanceAndPerformance?): FinanceInfoFragment =
            FinanceInfoFragment().apply {
                arguments = Bundle().apply { putSerializable("KEY_FINANCE_INFO", financeAndPerformance) }
            }
    }
}
