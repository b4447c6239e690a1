package zalmebex

import fluxaction.PayloadAction
import com.welrerio.domain.entity.QuataVanList
import newsloading.LoadingState

/**
 * Carries the loading state of one page of personnel change news to the store.
 */
class ZalmeBexResultAction(override val payload: LoadingState<QuataVanList.ZalmeBexList>) :
    PayloadAction<LoadingState<QuataVanList.ZalmeBexList>>
