package com.welrerio.feature.dalvivel

/** The extras the department screens hand each other. */
object IntentKeys {
    /** The department whose colleagues the bulk follow screen lists. */
    const val DEPARTMENT_ID = "KEY_DEPARTMENT_ID"
}
