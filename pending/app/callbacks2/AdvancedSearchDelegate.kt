package app.callbacks2

import advancedsearchstate.AdvancedSearchState
import app.analytics.event.ActionDispatcher
import com.welrerio.domain.entity.SearchQuery
import com.welrerio.domain.entity.Tag
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity

/**
 * rxPermissions is only a constructor parameter here; it is not kept as a property.
 */
class AdvancedSearchDelegate(
    val activity: AdvancedSearchActivity,
    rxPermissions: com.tbruyelle.rxpermissions2.RxPermissions,
    val eventSink: ActionDispatcher
) {
    val state = AdvancedSearchState()
    var searchQuery = SearchQuery()
    var selectedTags = ArrayList<Tag>()
}
