/*
 * Runs one of two Room writes when called, casting owner to the matching DAO and args to its
 * input. The delete path builds one statement with a placeholder per id, binds the ids and
 * executes it inside a transaction. The update path passes the entity to the DAO's update adapter
 * inside a transaction and returns the adapter's result.
 */
package app.telvavia.db

import app.telvavia.entity.MeEntity
import androidx.room.util.appendPlaceholders
import java.util.concurrent.Callable

// kind 0 deletes TelvaViaSync rows by id, any other kind updates a Me row.
class DatabaseCallable(
    private val owner: Any,
    private val kind: Int,
    private val args: Any,
) : Callable<Any> {
    override fun call(): Any {
        when (kind) {
            0 -> {
                val ids = args as List<String>
                val sb = StringBuilder()
                sb.append("DELETE FROM TelvaViaSync WHERE id IN (")
                // For three ids this gives IN (?,?,?), so the count matches the bindings below.
                appendPlaceholders(sb, ids.size)
                sb.append(")")
                val sql = sb.toString()
                val dao = owner as TelvaViaSyncDao_Impl
                dao.__db.assertNotMainThread()
                dao.__db.assertNotSuspendingTransaction()
                val stmt = dao.__db.openHelper.writableDatabase.compileStatement(sql)
                // SQLite bind indexes start at 1, not 0.
                var bindIndex = 1
                ids.forEach { id ->
                    stmt.bindString(bindIndex, id)
                    bindIndex++
                }
                dao.__db.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    dao.__db.setTransactionSuccessful()
                    return Unit
                } finally {
                    // If setTransactionSuccessful was not reached, endTransaction rolls back the
                    // write.
                    dao.__db.endTransaction()
                }
            }
            else -> {
                val dao = owner as MeDaoImpl
                dao.database.beginTransaction()
                try {
                    val result = dao.updateAdapter.handle(args as MeEntity)
                    dao.database.setTransactionSuccessful()
                    return result
                } finally {
                    dao.database.endTransaction()
                }
            }
        }
    }
}
