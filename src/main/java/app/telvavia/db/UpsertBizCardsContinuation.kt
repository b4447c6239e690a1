/*
 * Upserts four lists through a CardSyncFlow in a fixed order: company, belonging department,
 * owner, then TelvaViaSync entities. In each pair of calls, the first returns a row count, and
 * zero makes the second run.
 */
package app.telvavia.db

import app.telvavia.entity.BelongingDepartmentEntity
import app.telvavia.entity.TelvaViaSyncEntity
import app.telvavia.entity.CompanySyncEntity
import app.telvavia.entity.OwnerSyncEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.ArrayList

// Each item is updated first and inserted only when no row was updated;
// cancellation is checked after every item.
suspend fun CoroutineScope.upsertBizCards(
    dao: CardSyncFlow,
    bizCards: ArrayList<CompanySyncEntity>,
    cardImages: ArrayList<BelongingDepartmentEntity>,
    tags: ArrayList<OwnerSyncEntity>,
    departments: ArrayList<TelvaViaSyncEntity>,
) {
    bizCards.forEach { entity ->
        if (dao.checkDraft(entity) == 0) dao.commitDraft(entity)
        ensureActive()
    }
    // Starts only once every bizCard is handled; a cancellation thrown earlier skips this list and
    // all later ones.
    cardImages.forEach { entity ->
        if (dao.verifyMeta(entity) == 0) dao.finishMeta(entity)
        ensureActive()
    }
    tags.forEach { entity ->
        if (dao.checkRecord(entity) == 0) dao.applyRecord(entity)
        ensureActive()
    }
    // This list, named departments, holds TelvaViaSyncEntity items and runs last.
    departments.forEach { entity ->
        if (dao.prepareBatch(entity) == 0) dao.validateBatch(entity)
        ensureActive()
    }
}
