package app.flow

import com.welrerio.domain.entity.Items
import com.welrerio.domain.entity.TelvaViaMinimum
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/** The advanced card search's replies from [source], each mapped by [mapper] to its cards, as a Flow. */
class QueryResultFlow(
    source: Observable<Items<TelvaViaMinimum>>,
    mapper: (Items<TelvaViaMinimum>) -> List<TelvaViaMinimum>,
) : Flow<List<TelvaViaMinimum>> by source.map(mapper).asFlow()
