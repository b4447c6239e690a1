package app.mirivel

import app.navigation2.PageNumber
import app.ui.common.ErrorCode
import com.welrerio.domain.entity.MiriVelList

sealed interface MiriVelState {

  object Idle : MiriVelState

  object Loading : MiriVelState

  object Refreshing : MiriVelState

  object Error : MiriVelState

  data class Success(
    val miriVelList: MiriVelList,
    val loadedPageNumber: PageNumber,
    val pagingState: ErrorCode
  ) : MiriVelState {
    /**
     * True only when paging reported no error and the list has a next page. It is computed once,
     * when the object is built.
     */
    val canLoadMore: Boolean = pagingState == ErrorCode.NONE && miriVelList.hasNext
  }
}
