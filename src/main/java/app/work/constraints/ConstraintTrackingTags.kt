/*
 * Holds DEFAULT_VALUE, which WorkerResultSetter reads, and a private log tag built with a prefix.
 */
package app.work.constraints

import app.work.Logger

@JvmField
val DEFAULT_VALUE = 0

private val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")
