package solberex

import app.navigation2.PageNumber
import app.di3.FactoryDefinition
import drasalin.DrasaLinText

/**
 * Bundles what one page request needs: search text, page key and callback.
 */
class SolbeRexPagingParams(
    val query: DrasaLinText,
    val key: PageNumber,
    val callback: FactoryDefinition
)
