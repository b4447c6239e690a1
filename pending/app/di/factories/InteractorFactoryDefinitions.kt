/*
 * Registers ContactSheetViewModel through factoryForViewModel. Its first argument is resolved with
 * the caller's ScreenKey forwarded through parametersOf, and its second is resolved by type alone.
 */
package app.di.factories

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import screen.ScreenKey
import viewmodel.ContactSheetViewModel

internal fun Module.viewModels() {

    //--- view models ---//

    /**
     * Provide the [ContactSheetViewModel].
     */
    factoryForViewModel { parametersHolder ->
        ContactSheetViewModel(
            get { parametersOf(parametersHolder.get<ScreenKey>()) },
            get()
        )
    }

}
