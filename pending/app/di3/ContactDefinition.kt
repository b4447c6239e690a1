/*
 * Acts as a two-argument function whose branch is picked by kind: kind 0 casts its arguments to a
 * Koin scope and parameter holder, then returns the region read through the locator's logger. Any
 * other kind builds a save coroutine for the fragment from a contact id and a company id.
 */
package app.di3

import androidx.lifecycle.lifecycleScope
import kotlin.jvm.functions.Function2 as p_2
import contactitem.CompanyId2
import contactitem.ContactId2
import app.contactlist.followingkmp.ContactSaveCoroutine
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import t20.AppConfig
import kotlinx.coroutines.launch

class ContactDefinition(
    val kind: Int,
    val target: Any
) : p_2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope2 = p1 as org.koin.core.scope.Scope
                val extras = p2 as org.koin.core.parameter.ParametersHolder
                // The cast fails unless logger.receiver is an AppConfig.
                return ((this.target as ServiceLocator).logger.receiver as AppConfig).region
            }
            else -> {
                // starts the coroutine in the target's scope with default context and start
                val fragment = this.target as KmpFollowingContactListFragment
                val save = ContactSaveCoroutine(fragment, p1 as ContactId2, p2 as CompanyId2)
                // Returns as soon as the job starts, so the caller gets Unit before the save
                // finishes.
                fragment.lifecycleScope.launch { save() }
                return Unit
            }
        }
    }
}
