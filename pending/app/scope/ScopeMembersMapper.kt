/*
 * Maps a Scope to its members collection; a non-Scope input throws ClassCastException.
 */
package app.scope

import com.welrerio.domain.constant.Scope

internal object ScopeMembersMapper : (Any?) -> Collection<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Collection<Any> {
        val member = value as Scope
        return member.members() as Collection<Any>
    }
}
