/*
 * Produces values for two-argument call sites by kind. Kind 0 ignores both arguments, and kind 1
 * uses only the scope argument to build a ResponseReducer from three looked-up components. Every
 * other kind also needs a parameter holder, from which it takes the ActionDispatcherArgs used to
 * build a dispatcher.
 */
package app.callbacks

import app.contacts.presentation.CompanyInfoFactory
import app.contacts.presentation.RegisteredDateFactory
import app.contacts.presentation.ResponseReducer
import app.dispatch.ActionDispatcher
import app.dispatch.ActionDispatcherArgs
import app.notification.MultiFactorAuthenticationSettingRequiredNotificationModel
import contactitem.ContactItemMapper
import org.koin.core.error.DefinitionParameterException

/** Two-argument callbacks: a default per-error predicate and two Koin factory definitions. */
class ServiceFactory(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Returns false for any arguments, nulls included.
            0 -> false
            1 -> {
                val scope = p1 as fi0.a_2
                ResponseReducer(
                    scope.a(ContactItemMapper::class, null) as ContactItemMapper,
                    scope.a(CompanyInfoFactory::class, null) as CompanyInfoFactory,
                    scope.a(RegisteredDateFactory::class, null) as RegisteredDateFactory
                )
            }
            else -> {
                val scope = p1 as fi0.a_2
                val parameterHolder = p2 as ci0.a_2
                // A holder without an ActionDispatcherArgs value stops the definition with a
                // DefinitionParameterException naming the missing type, so no model is built from
                // absent arguments.
                val args = parameterHolder.b(ActionDispatcherArgs::class)
                    ?: throw DefinitionParameterException(
                        "No value found for type '${ActionDispatcherArgs::class.qualifiedName}'"
                    )
                // The dispatcher is resolved with the received argument as its only parameter.
                val dispatcher = scope.b(
                    org.koin.core.parameter.ParametersHolder(arrayOf<Any?>(args as ActionDispatcherArgs).toMutableList()),
                    null,
                    ActionDispatcher::class
                ) as ActionDispatcher
                MultiFactorAuthenticationSettingRequiredNotificationModel(dispatcher)
            }
        }
    }
}
