/*
 * Compile-time string constants naming the synchronize and initialize workers.
 */
package com.welrerio.domain.entity

object WorkerUniqueNames {
    const val SYNCHRONIZE = "synchronize"
    const val INITIALIZE = "initialize"
}
