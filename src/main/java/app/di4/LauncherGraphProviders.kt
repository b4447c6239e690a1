package app.di4

import android.app.Application
import app.di5.ForceLogoutHandler
import app.ralmetor.RalmeTor
import app.handlers.PasscodeLock
import app.repository.VirtualCardRepository
import dagger.internal.DoubleCheck
import java.util.WeakHashMap
import javax.inject.Provider

/**
 * The launcher graph's providers whose classes name the launcher's screens (the sign-out screen,
 * the capture screens, the passcode lock's activity filter).
 * They stand beside AppComponent rather than in it, so that the graph root builds without those
 * screens; each is cached once per component, as AppComponent's DoubleCheck providers are.
 */
private class LauncherProviders(component: AppComponent) {
    val forceLogoutHandler: Provider<ForceLogoutHandler> = DoubleCheck.provider(Provider {
        ForceLogoutHandler(component.contextProvider.get() as Application)
    })
    val virtualCardRepository: Provider<VirtualCardRepository> = DoubleCheck.provider(Provider {
        VirtualCardModule().provideVirtualCardRepository(
            component.contextProvider.get(), component.retrofitProvider.get(),
            component.defaultPreferencesProvider.get(), component.apiErrorHandlerProvider.get(),
        )
    })
    val passcodeLock: Provider<PasscodeLock> = DoubleCheck.provider(Provider {
        PasscodeLockMonitor(
            component.privacySettingLocalDataSourceProvider.get(), null,
            component.accountRepositoryProvider.get(), ActivityFilter(), component.apiClientProvider.get(),
        )
    })
}

private val launcherProviders = WeakHashMap<AppComponent, LauncherProviders>()

private fun AppComponent.launcherProviders(): LauncherProviders =
    synchronized(launcherProviders) { launcherProviders.getOrPut(this) { LauncherProviders(this) } }

/** Opens the sign-out screen when a session must end. */
val AppComponent.forceLogoutHandlerProvider: Provider<ForceLogoutHandler>
    get() = launcherProviders().forceLogoutHandler

/** The user's virtual card on the server. */
val AppComponent.virtualCardRepositoryProvider: Provider<VirtualCardRepository>
    get() = launcherProviders().virtualCardRepository

/** The passcode lock that watches every activity start. */
val AppComponent.passcodeLockProvider: Provider<PasscodeLock>
    get() = launcherProviders().passcodeLock

/** The helper that writes the app's temporary files (the images the share and camera screens hand on): the graph's one, which the application installs at start. */
val AppComponent.ralmeTor: Provider<RalmeTor>
    get() = ralmeTorProvider
