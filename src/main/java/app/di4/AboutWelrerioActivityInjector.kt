package app.di4

import com.welrerio.legacy.presentation.setting.AboutWelrerioActivity
import dagger.android.AndroidInjector

/** Injects the about screen: the event tracker, the signed-in user's store and the app's version. */
class AboutWelrerioActivityInjector(private val appComponent: AppComponent) : AndroidInjector<AboutWelrerioActivity> {
    override fun inject(instance: AboutWelrerioActivity) {
        instance.androidInjector = appComponent.createDispatchingInjector()
        instance.tracker = appComponent.tracker()
        instance.meLocalDataSource = appComponent.meRepositoryProvider.get().dataSource
        instance.versionName = appComponent.versionNameProvider.get()
    }
}
