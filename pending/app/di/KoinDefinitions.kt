/*
 * Registers the Koin definitions for the contacts feature and a helper lambda that looks up
 * nullable serializers. The module keeps a single ContactsLocalDataSource and uses factories to
 * build view models and bindings from parameters that the caller supplies.
 */
package app.di

import app.company.share.CompanyShareBottomSheetBinding
import app.contactlist.usecase.ContactListUseCase
import app.flux.ActionDispatcher
import app.flux.Dispatcher
import app.following.flux.FollowingTabStore
import app.following.flux.FollowingTabViewModel
import contactfilter.ContactsLocalDataSource
import kotlin.reflect.KClass
import kotlin.reflect.KType
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import serial.builtins.toNullable
import serial.lookup.parametrizedSerializer
import serial.lookup.serializersForTypes
import serial.modules.EmptySerialModule

val contactsModule = module {
    // Declared with single, so every injection shares one data source for the lifetime of the
    // container.
    single { ContactsLocalDataSource(get()) }
    // The caller must pass a Dispatcher and a FollowingTabStore as parameters, and they are looked
    // up by type. The Dispatcher builds a fresh ActionDispatcher, while ContactListUseCase comes
    // from the container.
    factory { parametersHolder ->
        val actionDispatcher = get<ActionDispatcher> { parametersOf(parametersHolder.get<Dispatcher>()) }
        val store = parametersHolder.get<FollowingTabStore>()
        FollowingTabViewModel(get<ContactListUseCase>(), actionDispatcher, store)
    }
    // Needs a Dispatcher parameter in the same way, so each binding gets an ActionDispatcher tied
    // to the caller's dispatcher.
    factory { parameterHolder ->
        CompanyShareBottomSheetBinding(get<ActionDispatcher> { parametersOf(parameterHolder.get<Dispatcher>()) })
    }
}

// Resolves the serializer of a generic class from its type arguments and makes it nullable.
val nullableSerializerLookup = { clazz: KClass<Any>, types: List<KType> ->
    val serializers = EmptySerialModule.serializersForTypes(types, true)!!
    clazz.parametrizedSerializer(serializers) { types[0].classifier }?.toNullable()
}
