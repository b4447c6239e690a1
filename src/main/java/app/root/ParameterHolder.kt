/*
 * Every instance equals every other, with one fixed hash and the text _root_; the flags argument
 * is discarded.
 */
package app.root

class ParameterHolder() {
    constructor(flags: Int) : this()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ParameterHolder
    }

    override fun hashCode(): Int {
        return -1466499394
    }

    override fun toString(): String {
        return "_root_"
    }
}
