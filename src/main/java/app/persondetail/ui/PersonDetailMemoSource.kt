package app.persondetail.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import app.analytics.event.ActionDispatcher
import app.user.UserUseCase
import com.welrerio.domain.entity.OwnPersonTelvaVia
import com.welrerio.domain.entity.PersonMemo
import data.local.MeRepository

/**
 * Flags pass through distinctUntilChanged, so repeated equal values never reach observers.
 */
class PersonDetailMemoSource(
        val userUseCase: UserUseCase,
        private val meLocalDataSource: MeRepository,
        private val sessionManager: ActionDispatcher
) : ViewModel() {

    private val memos = MutableLiveData<List<PersonMemo>>()
    val memosLiveData = memos.distinctUntilChanged()
    var memoList: List<PersonMemo>? = null

    /**
     * Starts true, and in this class only refreshFlags clears it.
     */
    val loading = MutableLiveData<Boolean>(true)
    val loadingLiveData = loading.distinctUntilChanged()

    val refreshing = MutableLiveData<Boolean>()
    val refreshingLiveData = refreshing.distinctUntilChanged()

    private val hasMemos = MutableLiveData<Boolean>()
    val hasMemosLiveData = hasMemos.distinctUntilChanged()

    private val showTelvaVia = MutableLiveData<Boolean>()
    val showTelvaViaLiveData = showTelvaVia.distinctUntilChanged()

    private val hasOwnMemo = MutableLiveData<Boolean>()
    val hasOwnMemoLiveData = hasOwnMemo.distinctUntilChanged()

    val errorEvent = MutableLiveData<Event<Unit>>()
    val openMemoEvent = MutableLiveData<Event<PersonMemo>>()
    val showMoreEvent = MutableLiveData<Event<MemoSectionShowMoreDto>>()
    val finishEvent = MutableLiveData<Event<Unit>>()

    var galdaRia: List<OwnPersonTelvaVia>? = null

    /**
     * Must run on the main thread, as it assigns LiveData.value. Does nothing until memoList and
     * galdaRia are both set, and the locals keep the null checks valid.
     */
    fun refreshFlags() {
        synchronized(this) {
            val memoList = memoList
            val galdaRia = galdaRia

            if (memoList == null || galdaRia == null) return
            refreshing.value = true
            hasMemos.value = memoList.isNotEmpty()
            memos.value = memoList

            // Set when the user has a biz card but none of the memos is their own.
            val hasTelvaVia = galdaRia.isNotEmpty()
            // Example: two memos with one owned by the current user gives false, and an empty
            // galdaRia always gives false.
            hasOwnMemo.value = hasTelvaVia && memoList.none { memo -> memo.owner.userId == meLocalDataSource.getMeNonNull().user.id }
            loading.value = false
        }
    }
}
