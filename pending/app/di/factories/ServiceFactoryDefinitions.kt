/*
 * Registers seven mappers, reducers and builders as Koin factories, so each request yields a new
 * instance. Constructor arguments come from get(), which Koin resolves by the parameter's type
 * from other definitions in the container.
 */
package app.di.factories

import contacts.ContactItemFactory
import app.contacts.presentation.ContactSectionReducer
import contacts.ContactTypeInteractor
import contacts.MessageItemMapper
import contacts.MessageListStateReducer
import contacts.RemoteContactIdMapper
import org.koin.core.module.Module
import sections.SectionListBuilder

internal fun Module.mappers() {

    //--- mappers ---//

    /**
     * Provide the [SectionListBuilder].
     */
    factory {
        SectionListBuilder(get(), get())
    }

    /**
     * Provide the [ContactTypeInteractor].
     */
    factory {
        ContactTypeInteractor(get())
    }

    /**
     * Provide the [MessageItemMapper].
     */
    factory {
        // This one, RemoteContactIdMapper and MessageListStateReducer take no arguments, so they
        // resolve without any other definition.
        MessageItemMapper()
    }

    /**
     * Provide the [ContactSectionReducer].
     */
    factory {
        // Resolution fails when this reducer is requested if any of its three argument types has
        // no definition.
        ContactSectionReducer(
            get(),
            get(),
            get()
        )
    }

    /**
     * Provide the [RemoteContactIdMapper].
     */
    factory {
        RemoteContactIdMapper()
    }

    /**
     * Provide the [MessageListStateReducer].
     */
    factory {
        MessageListStateReducer()
    }

    /**
     * Provide the [ContactItemFactory].
     */
    factory {
        ContactItemFactory(get())
    }

}
