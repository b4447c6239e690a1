package app.sqlite

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

class SqlQuery(
  val query: String,
  val args: Array<Any?>? = null
) : SupportSQLiteQuery {

  override val sql: String
    get() = query

  override val argCount: Int
    get() = args?.size ?: 0

  override fun bindTo(statement: SupportSQLiteProgram) {
    SqlArgBinder.bindArgs(statement, args)
  }

  object SqlArgBinder {

    /**
     * Bind the given arguments into a statement.
     *
     * @param statement The statement to bind args to.
     * @param os The arguments to bind, must be of supported types.
     */
    fun bindArgs(statement: SupportSQLiteProgram, os: Array<Any?>?) {
      // A null array binds nothing, which matches argCount reporting zero for it.
      if (os == null) return

      for ((i, obj) in os.withIndex()) {
        val index = i + 1 // Bind arg indices start at 1, not 0
        when (obj) {
          null -> statement.bindNull(index)
          is ByteArray -> statement.bindBlob(index, obj)
          is Float -> statement.bindDouble(index, obj.toDouble())
          is Double -> statement.bindDouble(index, obj)
          is Long -> statement.bindLong(index, obj)
          is Int -> statement.bindLong(index, obj.toLong())
          is Short -> statement.bindLong(index, obj.toLong())
          is Byte -> statement.bindLong(index, obj.toLong())
          is String -> statement.bindString(index, obj)
          is Boolean -> statement.bindLong(index, (if (obj) 1 else 0).toLong())
          else -> {
            // Any other type aborts here, and arguments before it stay bound on the statement.
            throw IllegalArgumentException("Cannot bind $obj at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
          }
        }
      }
    }

  }
}
