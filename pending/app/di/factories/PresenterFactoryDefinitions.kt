/*
 * Registers six presenters as Koin factories, so each request builds a new presenter. Every
 * definition reads the ScreenKey from the caller's parameters and forwards it through
 * parametersOf. The presenter's single dependency is therefore resolved for that screen's key
 * rather than shared across screens.
 */
package app.di.factories

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import presenters.AccountPresenter
import presenters.AttendedContactListPresenter
import presenters.ContactListPresenter
import app.dispatch.MemoPresenter
import presenters.MessagePresenter
import presenters.OwnerPresenter
import screen.ScreenKey

/**
 * Any of these presenters needs the caller to pass a ScreenKey in parametersOf.
 * parameterHolder.get<ScreenKey>() fails when none is supplied, so a plain get() without
 * parameters cannot build them.
 */
internal fun Module.presenters() {

    //--- presenters ---//

    /**
     * Provide the [ContactListPresenter].
     */
    factory { parameterHolder ->
        ContactListPresenter(get { parametersOf(parameterHolder.get<ScreenKey>()) })
    }

    /**
     * Provide the [MessagePresenter].
     */
    factory { parameterHolder ->
        MessagePresenter(get { parametersOf(parameterHolder.get<ScreenKey>()) })
    }

    /**
     * Provide the [MemoPresenter].
     */
    factory { parameterHolder ->
        MemoPresenter(get { parametersOf(parameterHolder.get<ScreenKey>()) })
    }

    /**
     * Provide the [OwnerPresenter].
     */
    factory { parameterHolder ->
        OwnerPresenter(get { parametersOf(parameterHolder.get<ScreenKey>()) })
    }

    /**
     * Provide the [AccountPresenter].
     */
    factory { parameterHolder ->
        AccountPresenter(get { parametersOf(parameterHolder.get<ScreenKey>()) })
    }

    /**
     * Provide the [AttendedContactListPresenter].
     */
    factory { parameterHolder ->
        AttendedContactListPresenter(get { parametersOf(parameterHolder.get<ScreenKey>()) })
    }

}
