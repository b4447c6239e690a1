/*
 * Every paging state exposes a page number, so callers can read the current page whether it is
 * still loading or done; Success also carries the items and a next-page flag.
 */
package app.obrarel

import com.welrerio.domain.entity.ObraRel
import app.navigation2.PageNumber

internal sealed class ObraRelPagingState {
    abstract val pageNumber: PageNumber

    data class Loading(override val pageNumber: PageNumber) : ObraRelPagingState()

    data class Success(
        val list: List<ObraRel>,
        override val pageNumber: PageNumber,
        val hasNext: Boolean
    ) : ObraRelPagingState()
}
