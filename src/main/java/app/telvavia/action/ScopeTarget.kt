package app.telvavia.action

import com.welrerio.domain.constant.ScopeType

/**
 * The search scope of one user's own cards.
 */
class ScopeTarget(val id: String) {
    val type: ScopeType get() = ScopeType.USER
}
