/*
 * Keeps a set of colleagues picked by the user and loads pages of colleagues, keeping the screen's
 * adapter in step with that set. A selection change edits selectedColleagues by user id, sets the
 * matching adapter row's expanded flag, and pushes the whole list back to the activity. A page
 * load fetches by keyword, drops the signed-in user, and hands the page plus the current selection
 * to the activity. selectedColleagues must be assigned before either method runs.
 */
package app.handlers

import io.reactivex.disposables.CompositeDisposable
import app.callbacks.observeOnMain
import app.callbacks.subscribeWithHandlers
import js.Colleague
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import com.welrerio.domain.constant.UserScope
import com.welrerio.feature.contactdetail.MellaFenActivity
import data.local.MeRepository

class MellaFenPresenter(
    val activity: MellaFenActivity,
    val colleagueUseCase: DetailSubcomponent,
    val meLocalDataSource: MeRepository,
    val workerScheduler: ApiErrorMessageHandler,
    val mainScheduler: ForceLogoutHandler
) {
    /**
     * Collects each load subscription made by loadColleagues.
     */
    val disposables = CompositeDisposable()

    var keyword = ""
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before either method is called.
     */
    lateinit var selectedColleagues: ArrayList<Colleague>

    fun updateSelectedColleague(colleague: Colleague, selected: Boolean) {
        val userId = colleague.userId

        if (selected) {
            // Matches by userId, so selecting an already selected colleague still leaves a single
            // entry.
            if (!selectedColleagues.any { it.userId == userId }) {
                selectedColleagues.add(colleague)
            }
        } else {
            // Removes every entry with this userId, not just the first.
            selectedColleagues.removeAll { it.userId == userId }
        }

        val adapter = activity.adapter
        // Rows that are not UserItem give null and never match; if the colleague's row is not
        // loaded, the index is -1 and only the activity is updated.
        val u_index = adapter.items.indexOfFirst {
            (it as? ColleagueAdapter.UserItem)?.userModel?.user?.id == userId
        }
        if (u_index > -1) {
            (adapter.items[u_index] as ColleagueAdapter.UserItem).apply {
                // The row's expanded state mirrors the selection state.
                userModel.expanded = selected
            }
            adapter.notifyItemChanged(u_index)
        }

        activity.updateSelectedColleagues(selectedColleagues)
    }

    fun loadColleagues(page: Int) {
        // A blank or whitespace-only keyword is sent as null instead of as text.
        val loadSingle =
            if (!keyword.isBlank())
                colleagueUseCase.repository.fetchColleagues(UserScope.ALL, keyword, page, null)
            else
                colleagueUseCase.repository.fetchColleagues(UserScope.ALL, null, page, null)

        // Page 0 starts a fresh list, cleared before the request, so old rows are gone even if the
        // fetch fails.
        if (page == 0) {
            activity.adapter.items.clear()
            activity.adapter.notifyDataSetChanged()
        }

        // The signed-in user's id is read again for each colleague after switching to the main
        // thread; with no stored user every colleague is kept. doFinally hides the loading view on
        // success, error or disposal.
        disposables.add(
            (
                loadSingle.observeOnMain()
                    .map { colleagues ->
                        colleagues.data.filter { colleague ->
                            // 自分自身でないこと
                            meLocalDataSource.getMeOrNull()?.user?.id?.let { meId ->
                                colleague.id != meId
                            } ?: true
                        }
                    }
            ).doFinally { activity.hideLoading() }
                .subscribeWithHandlers(workerScheduler, mainScheduler,
                    { activity.showLoadError() },
                    onError = activity::showNetworkErrorItem,
                    onSuccess = {
                        activity.updateAdapter(page, it, selectedColleagues)
                    })
        )
    }
}
