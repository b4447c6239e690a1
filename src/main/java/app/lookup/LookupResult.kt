/*
 * Models a lookup outcome: either an existing wrapped value, or Missing.
 */
package app.lookup

import app.support2.ValueWrapper

sealed class LookupResult {
    data class Exists(val value: ValueWrapper) : LookupResult()
    object Missing : LookupResult()
}
