/*
 * Serves as both a plain function and a LiveData Observer, with kind choosing how the three
 * untyped constructor arguments are cast. For kind 0, first is the epoxy controller, second the
 * list binding and third the activity. For any other kind, first is the company detail state,
 * second a coroutine scope and third the paging action creator. A mismatched argument fails with
 * ClassCastException at the cast.
 */
package ralvenor

import app.companydetail.ui.GaldaRiaState
import app.companydetail.ui.CompanyDetailState
import app.companydetail2.CompanyDetailActionJob2
import com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity
import com.welrerio.feature.settings.ralvenor.list.RalveNorSettingEpoxyController
import companydetail.flux.PagingLoadCompanyBizCardsActionCreator
import databinding.ObraRelListActivityBinding
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import settinglist.DetailState

// kind 0 renders the hidden company news state; any other kind loads the next page of business cards.
class RalveNorSettingHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : (Any?) -> Any, Observer<Any?> {
    /** As an observer of the list store's state, the state is the argument. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val detailState = arg as DetailState
                // Only a Loaded state reaches the controller. The other states leave its rows as
                // they were, while the binding below still receives every state.
                when (detailState) {
                    DetailState.Loading,
                    DetailState.Empty,
                    DetailState.NetworkError,
                    DetailState.UnknownError -> Unit
                    is DetailState.Loaded ->
                        (first as RalveNorSettingEpoxyController).setData(detailState.list)
                }

                val binding = second as ObraRelListActivityBinding
                // canScrollVertically(1) is false at the bottom of the list or when it is too
                // short to scroll, so a next-page load is requested without waiting for a scroll.
                if (!binding.recyclerView.canScrollVertically(1)) {
                    (third as RalveNorSettingActivity)
                        .loadNextIfNeeded(RalveNorSettingActivity.LoadTrigger.SCROLLING)
                }
                binding.setState(detailState)
                return Unit
            }
            else -> {
                val listShown = arg as GaldaRiaState.ListShown
                val companyDetailState = first as CompanyDetailState
                val contentShown = companyDetailState as? CompanyDetailState.ContentShown
                // Nothing is launched unless the detail content is shown and has a company id.
                // Unit is returned either way.
                if (contentShown != null) {
                    val companyId = contentShown.companyId
                    if (companyId != null) {
                        val job = CompanyDetailActionJob2(
                            third as PagingLoadCompanyBizCardsActionCreator,
                            companyId,
                            listShown,
                        )
                        (second as CoroutineScope).launch(block = job)
                    }
                }
                return Unit
            }
        }
    }
}
