/*
 * Converts each CapturedTelvaVia with toEntity, keeping their order, into a new ArrayList. It then
 * hands the whole batch to repository.processItems in one call.
 */
package data.local

import com.welrerio.domain.entity.CapturedTelvaVia
import app.telvavia.mapper.toEntity

internal suspend fun StoreCapturedCardsCoroutine(
    capturedbizcardlocaldatasource: CapturedTelvaViaLocalDataSource,
    capturedbizcards: ArrayList<CapturedTelvaVia>
) {
    val mapped = capturedbizcards.map { it.toEntity() }.toList().toCollection(ArrayList())
    capturedbizcardlocaldatasource.repository.processItems(mapped)
}
