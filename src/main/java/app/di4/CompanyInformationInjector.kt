package app.di4

import app.navigation2.ContextHolder
import com.welrerio.feature.companydetail.CompanyInformationActivity
import dagger.android.AndroidInjector
import viewmodel.CompanyInformationViewModelProvider

/**
 * Injects the company information screen: the signed-in user, the call settings its phone row's prefix dialog reads,
 * the tracker, the view model's provider and the screen's own context.
 */
class CompanyInformationInjector(val component: AppComponent) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        val activity = instance as CompanyInformationActivity
        activity.androidInjector = component.createDispatchingInjector()
        activity.meRepository = component.meRepositoryProvider.get()
        activity.callSettingsRepository = component.callSettingsRepositoryProvider.get()
        activity.tracker = AppComponent.getActionDispatcher(component)
        activity.viewModelProvider = CompanyInformationViewModelProvider()
        activity.contextHolder = ContextHolder(activity)
    }
}
