/*
 * Registers ContactItemLoader and FollowingTabStore as Koin factories, so every request builds a
 * fresh instance with constructor arguments resolved by type through get().
 */
package app.di.factories

import contactitems.ContactItemLoader
import app.following.flux.FollowingTabStore
import org.koin.core.module.Module

internal fun Module.composerBindings() {

    //--- presentation ---//

    /**
     * Supply the [ContactItemLoader].
     */
    factory {
        ContactItemLoader(get())
    }

    /**
     * Supply the [FollowingTabStore].
     */
    factory {
        FollowingTabStore(
            get(),
            get()
        )
    }

}
