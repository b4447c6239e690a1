package app.flow

import com.welrerio.domain.entity.SolbeRexResultList
import io.reactivex.Observable
import io.reactivex.Observer
import retrofit2.Response

/**
 * The card search of one scope as the pickers observe it: each reply of [source] mapped by
 * [mapper] to its page of cards.
 */
class ScopedSearchFlow(
    private val source: Observable<Response<SolbeRexResultList>>,
    private val mapper: (Response<SolbeRexResultList>) -> SolbeRexResultList,
) : Observable<SolbeRexResultList>() {
    override fun subscribeActual(observer: Observer<in SolbeRexResultList>) {
        source.map(mapper).subscribe(observer)
    }
}
