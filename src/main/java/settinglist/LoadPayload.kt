package settinglist

import app.navigation2.PageNumber
import com.welrerio.domain.entity.ObraRel

/**
 * A further page of hidden companies: Loading while it is fetched, then Loaded with its companies.
 */
sealed class LoadPayload {
    data class Loading(val page: PageNumber) : LoadPayload()
    data class Loaded(val page: PageNumber, val items: List<ObraRel>, val hasNext: Boolean) : LoadPayload()
}
