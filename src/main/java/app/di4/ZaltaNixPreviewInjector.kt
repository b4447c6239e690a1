/*
 * Fills a ZaltaNixPreviewActivity's fields: the graph's injector, a ViewSession presenter, and a
 * ZaltaNixIntentFactory router. The ViewSession joins the activity, acting as the view, with a
 * ZenroZaDelegate over the graph's portrait loader.
 */
package app.di4

import app.camera.ZenroZaDelegate
import app.view.ViewCallback
import app.view.ViewSession
import app.zaltanix.ZaltaNixIntentFactory
import com.welrerio.feature.persondetail.bizcardmemopreview.ZaltaNixPreviewActivity
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider

class ZaltaNixPreviewInjector(
    val appComponent: AppComponent,
    val builder: ZaltaNixPreviewActivity.IntentBuilder,
    val activity: ZaltaNixPreviewActivity
) : AndroidInjector<Any> {

    /**
     * DoubleCheck caches the activity on the first get(), and the provider builds nothing new.
     */
    val presenterProvider: Provider<ViewCallback> =
        DoubleCheck.provider(ZaltaNixPreviewProvider(this))

    override fun inject(instance: Any) {
        (instance as ZaltaNixPreviewActivity).run {
            androidInjector = appComponent.dispatchingAndroidInjector()
            // A new presenter is built on every inject, over the shared portrait loader.
            presenter = ViewSession(
                view = presenterProvider.get(),
                presenter = ZenroZaDelegate(appComponent.portraitLoader.get())
            )
            // Built over the constructor's activity, not the instance passed to inject.
            personDetailModuleRouter = ZaltaNixIntentFactory(activity)
        }
    }

    // The activity itself serves as the preview view.
    class ZaltaNixPreviewProvider<T>(val owner: ZaltaNixPreviewInjector) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = owner.activity as T
    }
}
