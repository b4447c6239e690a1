package di

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** Looks up the Koin scope a screen's dependencies are resolved in. */
object ScopeProvider {
    /** The screen's own scope when it has one, else Koin's root scope. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun scopeOf(screen: ComponentCallbacks): Scope = screen.getKoinScope()
}
