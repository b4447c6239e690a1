package app.api.result

import setting.LocaleSetting

class ActionHolder(val state: LocaleSetting) {

    /** A value handed out on demand through [get]. */
    fun interface Value {
        fun get(): Any?
    }
}
