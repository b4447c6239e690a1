package quatavan.flux

import app.common.loading.LoadingState
import app.flux.action.PayloadAction
import com.welrerio.domain.entity.QuataVanList

/**
 * Carries one paging load state; the store's onPayload handles it.
 */
internal class PagingResultAction(
    private val result: LoadingState<QuataVanList.InternalNewsList>
) : PayloadAction {
    override fun getResult(): LoadingState<QuataVanList.InternalNewsList> = result
}
