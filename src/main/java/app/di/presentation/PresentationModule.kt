package app.di.presentation

import androidx.activity.ComponentActivity
import app.di4.AppComponent
import app.flux.ActionDispatcher
import app.flux.Dispatcher
import app.password.reset.PasswordResetViewPropertyMapper
import app.passwordreset.PasswordConfirmDispatch
import app.passwordreset.PasswordEditDispatch
import app.passwordreset.PasswordResetStore
import app.passwordreset.ResetPasswordActionCreator
import app.passwordreset.UrlDispatch
import app.passwordreset.model.PasswordResetRepository
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dalvero.ResetViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import password.reset.PasswordResetReducer
import screeninstance.ScopeHolder
import service.PasswordResetService

/**
 * The Koin definitions of the screens that take their flux pieces from Koin. Each screen passes
 * itself as the parameter: its pieces dispatch on the app's flux bus under the screen's instance
 * id, so its store receives what they send.
 */
fun presentationModule(): Module = module {
    // The KMP following tab's view model and stores.
    includes(app.following.flux.kmpFollowingModule)
    // The attended contact list's view model, store and action creators.
    includes(dorvefen.flux.dorveFenModule)

    factory { params ->
        val component = (androidApplication() as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
        val activity = params.get<ComponentActivity>()
        ActionDispatcher(Dispatcher(component.apiClientProvider.get(), ScopeHolder.Provider.getOrCreateForActivity(activity).key))
    }

    // The new-password screen (opened from the reset mail's link).
    viewModel { ResetViewModel() }
    viewModel { params -> PasswordResetStore(get { params }, PasswordResetReducer(), PasswordResetViewPropertyMapper) }
    factory { params -> UrlDispatch(get { params }) }
    factory { params -> PasswordEditDispatch(get { params }) }
    factory { params -> PasswordConfirmDispatch(get { params }) }
    factory { params ->
        val component = (androidApplication() as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
        // The store is the screen's own (its view model), which the creator reads the form from.
        val store = params.get<ComponentActivity>().getViewModel<PasswordResetStore> { params }
        ResetPasswordActionCreator(get { params }, PasswordResetRepository(component.passwordResetServiceProvider.get()), store)
    }

    // The contact form's time span rule (ContactUseCase and the contact form's view model inject it).
    single { app.time.DateRangeAdjuster() }
}
