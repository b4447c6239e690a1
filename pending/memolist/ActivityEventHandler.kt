package memolist

import androidx.lifecycle.MediatorLiveData
import com.welrerio.domain.entity.Name
import com.welrerio.feature.obvatec.ObvaTecTelvaViaFetchState
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import com.welrerio.feature.persondetail.memolist.MemoListActivity

// Shared callback: kind 0 opens the memo editor, any other kind publishes the combined biz card list state.
internal class ActivityEventHandler(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                val activity = first as MemoListActivity
                val router = activity.progressHandler
                val name = activity.intent.getSerializableExtra("key.person.name") as Name
                val intent = router.createEditIntent("", name, second as String, null, false, true)
                // Request code 2 keeps the editor's result apart from the preview, which is opened
                // with 1.
                activity.startActivityForResult(intent, 2)
            }
            else -> {
                // The nullable cast still accepts null, but the !! below throws when no fetch
                // state arrives.
                val fetchState = t as ObvaTecTelvaViaFetchState?
                val activity = second as SelectObvaTecWithSuggestionActivity
                // A store with no value yet counts as an empty list, so the state can still be
                // built.
                val bizCards = activity.obvaTecGaldaRiaStore.state.value ?: emptyList()
                val listState = SelectObvaTecWithSuggestionActivity.GaldaRiaData(bizCards, fetchState!!)
                (first as MediatorLiveData<SelectObvaTecWithSuggestionActivity.GaldaRiaData>).value = listState
            }
        }
    }
}
