package com.welrerio.feature.persondetail.memolist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.PersonApi
import app.zaltanix.ConsumableEvent
import app.callbacks.IntPriorityQueue
import app.callbacks.observeOnMain
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.PersonMemo
import app.di5.ApiErrorMessageHandler as MemoUseCase
import app.di5.ForceLogoutHandler as ResourceProvider
import javax.inject.Inject
import app.observer.ApiObserver
import me.MeRepositoryImpl as SessionManager
import app.user.UserUseCase

/**
 * 人物詳細-メモ一覧画面のViewModel
 */
class MemoListViewModel @Inject constructor(
    private val personApi: PersonApi,
    private val sessionManager: SessionManager,
    private val memoUseCase: MemoUseCase,
    private val resourceProvider: ResourceProvider,
    /** Loads the memo owners' portraits into the rows. */
    val iconLoader: UserUseCase,
) : ViewModel() {

    /**
     * Each loadMemos call adds its observer here. The activity clears them in onDestroy.
     */
    val disposables = IntPriorityQueue()
    val memoListResult = MutableLiveData<MemoListResult>()
    val isEditable = MutableLiveData<Boolean>()
    val memoEvent = MutableLiveData<ConsumableEvent<PersonMemo>>()
    val errorEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /** Posted by the list's add button (the binding's fab click). */
    val fabClickEvent = MutableLiveData<ConsumableEvent<Unit>>()

    var hasTelvavia: Boolean = false

    /**
     * Each call starts a new request. LOADING is posted when the request is subscribed, before any
     * result arrives.
     */
    fun loadMemos(personId: String) {
        val personMemos = personApi
            .getMemosObservable(personId)
            .observeOnMain()
            .doOnSubscribe {
                memoListResult.value =
                    MemoListResult(status = MemoListEpoxyController.Status.LOADING)
            }
        val observer = object : ApiObserver<List<PersonMemo>>(memoUseCase, resourceProvider, 1) {
            override fun onSuccess(result: List<PersonMemo>) {
                memoListResult.value = MemoListResult(personMemos = result)
                // 自分のメモが１つでもある場合、新規作成は不可とする。
                if (result.any { it.owner.userId == sessionManager.getMe().user.id }) {
                    isEditable.value = false
                } else {
                    isEditable.value = hasTelvavia
                }
            }

            // Forbidden and not-found both become NOT_FOUND_ERROR, which the activity answers with
            // the correction dialog. Returning true marks the error handled.
            override fun isForbiddenHandled(): Boolean {
                memoListResult.value =
                    MemoListResult(status = MemoListEpoxyController.Status.NOT_FOUND_ERROR)
                return true
            }

            override fun isNotFoundHandled(): Boolean {
                memoListResult.value =
                    MemoListResult(status = MemoListEpoxyController.Status.NOT_FOUND_ERROR)
                return true
            }

            override fun handleApiError(error: ApiError): Boolean {
                // UNKNOWN_ERROR is set before the status check. Codes 500 and 503 stop here, and
                // all other codes also go through the default handling.
                memoListResult.value =
                    MemoListResult(status = MemoListEpoxyController.Status.UNKNOWN_ERROR)
                return when (error.statusCode) {
                    500,
                    503 ->
                        true
                    else ->
                        super.handleApiError(error)
                }
            }

            override fun showNetworkError() {
                memoListResult.value =
                    MemoListResult(status = MemoListEpoxyController.Status.NETWORK_ERROR)
            }

            override fun showUnknownError() {
                memoListResult.value =
                    MemoListResult(status = MemoListEpoxyController.Status.UNKNOWN_ERROR)
            }
        }
        // The observer is kept so that onDestroy can clear it.
        personMemos.subscribe(observer)
        disposables.add(observer)
    }
}
