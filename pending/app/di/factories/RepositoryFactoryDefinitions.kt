package app.di.factories

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import presenters.ContactDetailPresenter
import app.message3.MessageListPresenter
import screen.ScreenKey

/**
 * The caller must pass a ScreenKey and the listener. The untyped parameterHolder.get() takes its
 * type from the presenter's second constructor parameter.
 */
internal fun Module.presentationDependencies() {

    /**
     * Provide the [ContactDetailPresenter]; the listener is taken from the caller's parameters.
     */
    factory { parameterHolder ->
        ContactDetailPresenter(
            get { parametersOf(parameterHolder.get<ScreenKey>()) },
            parameterHolder.get()
        )
    }

    /**
     * Provide the [MessageListPresenter]; the listener is taken from the caller's parameters.
     */
    factory { parameterHolder ->
        MessageListPresenter(
            get { parametersOf(parameterHolder.get<ScreenKey>()) },
            parameterHolder.get()
        )
    }

}
