/*
 * Declares the data-access operations for work records keyed by a string id. The operations change
 * a record's state, time, count, flag and data, and delete or reset it. Lookups filter by key,
 * tag, name, start time or a limit, and counts cover all, active, tag, name or id. observe and
 * observeAll return QueryResult for one id or a list of ids.
 */
package app.data

import androidx.work.c_2
import app.work.WorkStore
import query.QueryResult

interface RecordDao {
    fun updateState(state: WorkStore.State, id: String): Int

    fun countAll(): Int

    fun delete(id: String)

    fun getAll(): ArrayList<*>

    fun reset(id: String)

    fun updateTime(time: Long, id: String): Int

    fun findByKey(key: String): ArrayList<*>

    fun findSince(time: Long): ArrayList<*>

    fun findLimited(limit: Int): ArrayList<*>

    fun insert(record: WorkRecord)

    fun setTime(time: Long, id: String)

    fun setCount(count: Int, id: String)

    fun getActive(): ArrayList<*>

    fun setData(id: String, data: c_2)

    fun observe(id: String): QueryResult

    fun getScheduled(): ArrayList<*>

    fun setFlag(flag: Int, id: String)

    fun hasAny(): Boolean

    fun findByTag(tag: String): ArrayList<*>

    fun getPending(): ArrayList<*>

    fun getState(id: String): WorkStore.State?

    fun find(id: String): WorkRecord?

    fun countByName(name: String): Int

    fun observeAll(ids: List<*>): QueryResult

    fun countById(id: String): Int

    fun findByName(name: String): ArrayList<*>

    fun countByTag(tag: String): Int

    fun countActive(): Int
}
