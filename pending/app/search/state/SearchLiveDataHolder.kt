package app.search.state

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.search.telvavia.AllTabPresenter
import app.search.telvavia.MyDataTabPresenter
import app.telvavia.functions.LambdaDispatcher
import app.callbacks2.ResultMapper
import app.message3.MessageUserHandler

class SearchLiveDataHolder(
    allTabPresenter: AllTabPresenter,
    myDataTabPresenter: MyDataTabPresenter
) {
    /**
     * These must be declared before init, because the handlers read them through this.
     */
    val firstLiveData = allTabPresenter.state.map(LambdaDispatcher(2))
    val secondLiveData = myDataTabPresenter.state.map { ResultMapper(3).invoke(it) }
    val mergedLiveData: androidx.lifecycle.LiveData<Boolean>

    init {
        val mediator = MediatorLiveData<Boolean>()
        // Both sources write into one mediator, so either tab's change recomputes the merged flag.
        val firstHandler = MessageUserHandler(mediator, 1, this)
        mediator.addSource(firstLiveData) { value ->
            firstHandler(value)
        }
        val secondHandler = CombinedLambda(mediator, this)
        mediator.addSource(secondLiveData) { value ->
            secondHandler(value)
        }
        // A recompute that gives the same value is not emitted again.
        mergedLiveData = mediator.distinctUntilChanged()
    }
}
