// Stands in for the Room table of the signed-in user (app.telvavia.db.MeDaoImpl over the app's Room
// database, which are not in the build): the rows are kept in memory for the process's lifetime.
package data.local

import app.telvavia.db.MeDao
import app.telvavia.entity.MeEntity

class MemoryMeDao : MeDao() {
    private val rows = mutableMapOf<String, MeEntity>()

    override suspend fun validateMe(item: MeEntity): Int =
        if (rows.containsKey(item.id)) 1.also { rows[item.id] = item } else 0

    override suspend fun insertMe(item: MeEntity) {
        rows[item.id] = item
    }

    override suspend fun persistCard(digest: String): MeEntity? = rows[digest]

    override suspend fun validateCard(digest: String, timestamp: String) {
        rows[digest]?.let { rows[digest] = it.copy(lastImageUpdateTimeString = timestamp) }
    }

    override suspend fun validateCardWithNote(digest: String, timestamp: String) {
        rows[digest]?.let { rows[digest] = it.copy(name = timestamp) }
    }
}
