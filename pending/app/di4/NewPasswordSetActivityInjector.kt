package app.di4

import app.intent2.IntentFactoryImpl
import com.welrerio.feature.signin.passwordreset.NewPasswordSetActivity
import com.welrerio.feature.signout.SignOutModuleRouterImpl
import dagger.android.AndroidInjector

/**
 * Fills the fields of NewPasswordSetActivity that its reset result reads: where to go after the
 * reset (sign-out when a login is saved, else the start screen). Its flux pieces come from Koin.
 */
class NewPasswordSetActivityInjector(
    val appComponent: AppComponent,
) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        (instance as NewPasswordSetActivity).apply {
            androidInjector = appComponent.dispatchingAndroidInjector()
            signOutModuleRouter = SignOutModuleRouterImpl(appComponent.contextProvider.get())
            legacyModuleRouter = IntentFactoryImpl(appComponent.contextProvider.get())
            accountRepository = appComponent.accountRepositoryProvider.get()
        }
    }
}
