package app.di3

import androidx.lifecycle.d0_2
import kotlin.jvm.functions.Function2 as p_2
import contactitem.CompanyId2
import contactitem.ContactId2
import app.contactlist.followingkmp.ContactSaveCoroutine
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import t20.AppConfig
import yf0.h_2

class ContactDefinition(
    val kind: Int,
    val target: Any
) : p_2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only kind 0 returns a config value; any other kind requires target to be a
        // KmpFollowingContactListFragment, p1 a ContactId2 and p2 a CompanyId2.
        when (this.kind) {
            0 -> {
                val scope2 = p1 as org.koin.core.scope.Scope
                val extras = p2 as org.koin.core.parameter.ParametersHolder
                // The cast fails unless logger.target is an AppConfig.
                return ((this.target as ServiceLocator).logger.target as AppConfig).region
            }
            else -> {
                // starts the coroutine in the target's scope with default context and start
                val scope = d0_2.b(this.target as KmpFollowingContactListFragment)
                h_2.c(
                    scope, null, null,
                    ContactSaveCoroutine(this.target as KmpFollowingContactListFragment, p1 as ContactId2, p2 as CompanyId2, null),
                    3
                )
                return Unit
            }
        }
    }
}
