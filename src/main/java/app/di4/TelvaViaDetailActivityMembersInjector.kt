/*
 * Fills the card detail screen's fields when the activity is injected. The view model factory
 * defers construction: each create call builds a new TelvaViaDetailViewModel from the component's
 * providers. The recently viewed recorder dispatches through a Dispatcher bound to the screen
 * instance scope of the constructor's activity and runs on that activity's lifecycleScope.
 */
package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.ContactApi
import api.ContactMemoTemplateApi
import app.location.LocaleSetting
import app.model.company.ContactUseCase
import app.personDetail.RecentlyViewedTelvaViaActionCreator
import app.resource.ResourceProvider
import app.telvavia.view.TelvaViaDetailViewModel
import app.usecase.RecentlyViewedTelvaViaUseCase
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import screeninstance.Dispatcher
import screeninstance.ScopeHolder

/**
 * Fills TelvaViaDetailActivity's fields: the card detail's view model (loading the card's related items through the
 * card API), the company screens' intents and the recently viewed card recorder on this activity's scope.
 */
class TelvaViaDetailActivityMembersInjector(
    private val component: AppComponent,
    private val activity: TelvaViaDetailActivity,
) : AndroidInjector<TelvaViaDetailActivity> {

    override fun inject(instance: TelvaViaDetailActivity) {
        instance.androidInjector = component.dispatchingAndroidInjector()
        // Ignores modelClass and always builds a TelvaViaDetailViewModel. Because the cast is
        // unchecked, asking it for any other class fails with a ClassCastException at the caller.
        instance.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        }
        instance.companyDetailModuleRouter = AppComponent.createRouter(component)
        // Gets or creates the screen instance for the constructor's activity. Dagger's
        // checkNotNullFromProvides below throws a NullPointerException if the key is null.
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        Preconditions.checkNotNullFromProvides(scope)
        // The Dispatcher tags actions with this screen's scope. The creator's coroutines end with
        // the activity's lifecycle.
        instance.recentlyViewedTelvaViaRegistrationActionCreator = RecentlyViewedTelvaViaActionCreator(
            Dispatcher(component.apiClientProvider.get(), scope), activity.lifecycleScope,
            component.apiErrorHandlerProvider.get(), RecentlyViewedTelvaViaUseCase(component.bizCardsApiProvider.get()))
    }

    /**
     * Runs at each factory create call, so providers are read then rather than during inject.
     */
    private fun createViewModel(): TelvaViaDetailViewModel {
        val context = component.contextProvider.get()
        val retrofit = component.retrofitProvider.get()
        // Read once and used twice: its dataSource goes to the view model and the repository
        // itself goes to ContactUseCase.
        val meRepository = component.meRepositoryProvider.get()
        return TelvaViaDetailViewModel(
            ResourceProvider(context), component.telvaViaUseCaseProvider.get(), component.portraitLoader.get(),
            component.imageLoaderProvider.get(), component.apiErrorMessageHandlerProvider.get(),
            component.forceLogoutHandlerProvider.get(), meRepository.dataSource,
            ContactUseCase(context, component.applicationScopeProvider.get(), retrofit.create(ContactApi::class.java),
                retrofit.create(ContactMemoTemplateApi::class.java), meRepository, component.contactRepositoryProvider.get()),
            component.callSettingsRepositoryProvider.get(), TelvaViaDetailViewModel.StringResolver(context),
            component.actionDispatcherProvider.get(), LocaleSetting,
        )
    }
}
