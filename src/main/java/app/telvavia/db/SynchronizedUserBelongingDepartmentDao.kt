/*
 * Upserts user-department belonging rows one item at a time. The update's row count decides
 * whether an insert follows.
 */
package app.telvavia.db

import app.telvavia.entity.BelongingDepartmentEntity2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

abstract class SynchronizedUserBelongingDepartmentDao {
    abstract suspend fun tryUpdateUserBelonging(item: BelongingDepartmentEntity2): Int
    abstract suspend fun insertUserBelonging(item: BelongingDepartmentEntity2)

    // Each item is updated first and inserted only when no row was updated.
    open suspend fun upsertAll(list: ArrayList<BelongingDepartmentEntity2>) {
        // coroutineScope supplies the scope that ensureActive checks.
        coroutineScope {
            list.forEach { item ->
                if (tryUpdateUserBelonging(item) == 0) insertUserBelonging(item)
                // If the caller was cancelled, this throws after the current item, so later items
                // are not processed.
                ensureActive()
            }
        }
    }
}
