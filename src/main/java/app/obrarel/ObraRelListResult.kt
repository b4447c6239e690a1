/*
 * Gives the result of fetching one page: Success carries the items, their page number and whether
 * another page follows, while Empty and Failure carry nothing.
 */
package app.obrarel

import com.welrerio.domain.entity.ObraRel
import app.navigation2.PageNumber

internal sealed class ObraRelListResult {
    data class Success(
        val list: List<ObraRel>,
        val pageNumber: PageNumber,
        val hasNext: Boolean
    ) :
        ObraRelListResult()

    object Empty : ObraRelListResult()

    object Failure : ObraRelListResult()
}
