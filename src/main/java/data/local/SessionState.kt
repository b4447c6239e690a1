/*
 * Mutable holder for session values, each null until assigned.
 */
package data.local

import expiration.TextValue
import app.navigation2.Permalink
import app.zalnotor.ImportSource
import app.zalnotor.ShortcutParameter
import com.welrerio.domain.entity.LoginMethod

/**
 * Holding state data during sessions.
 */
class SessionState {
    var credentials: TextValue? = null
    var accountInfo: Permalink? = null
    var sessionInfo: ImportSource? = null
    var loginSession: ShortcutParameter? = null
    var loginMethod: LoginMethod? = null
    /**
     * A dedicated monitor for synchronized blocks; the class never locks itself, so callers must
     * guard the fields.
     */
    val lock: Any = Any()
}
