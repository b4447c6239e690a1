/*
 * Bundles a telvaViaId, its tag list and a showSelection flag.
 */
package app.persondetail.ui

import com.welrerio.domain.entity.OwnPersonTelvaViaTag

data class OpenTagEditDto(
    val telvaViaId: String,
    val tags: List<OwnPersonTelvaViaTag>,
    val showSelection: Boolean
)
