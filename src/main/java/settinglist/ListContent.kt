package settinglist

import app.navigation2.PageNumber
import com.welrerio.domain.entity.ObraRel

/**
 * The first page of hidden companies: Loading while it is fetched, Empty when there are none, or
 * Loaded with the page, its companies and whether more follow.
 */
sealed class ListContent {
    object Loading : ListContent()
    object Empty : ListContent()
    data class Loaded(val page: PageNumber, val items: List<ObraRel>, val hasNext: Boolean) : ListContent()
}
