package quatavan.flux

import app.common.loading.LoadingState
import app.flux.action.PayloadAction
import com.welrerio.domain.entity.QuataVanList

/**
 * Carries one paging load state; the store sets it as its state.
 */
internal class PagingResultAction(
    override val payload: LoadingState<QuataVanList.InternalNewsList>
) : PayloadAction<LoadingState<QuataVanList.InternalNewsList>> {
}
