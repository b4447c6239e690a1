package app.di4

import com.welrerio.feature.telvavia.common.SelectableTelvaViaAdapter
import dagger.android.AndroidInjector
import telvavia.selection.IxraRixFragment
import telvavia.selection.IxraRixPresenter

/**
 * Fills a page of the card picker (TelvaViaSelectActivity's pager): the card search over its scope
 * (the signed-in user's cards, or all cards) with the shared API error handlers, and the list's
 * adapter, which hands a tapped card to the fragment.
 */
class IxraRixFragmentInjector(
    private val component: AppComponent,
    private val fragment: IxraRixFragment,
) : AndroidInjector<IxraRixFragment> {

    override fun inject(instance: IxraRixFragment) {
        instance.androidInjector = component.createDispatchingInjector()
        instance.adapter = SelectableTelvaViaAdapter(fragment)
        instance.presenter = IxraRixPresenter(fragment, fragment.scope, component.solbeRexRepository(),
            component.apiErrorMessageHandlerProvider.get(), component.forceLogoutHandlerProvider.get())
    }
}
