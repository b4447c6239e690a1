package app.di4

import telvavia.ZaltaNixUseCase
import com.welrerio.feature.persondetail.bizcardmemopreview.ZaltaNixPreviewActivity
import dagger.android.AndroidInjector
import memopreview.ZaltaNixPreviewPresenter
import memopreview.ZaltaNixPreviewView
import dagger.internal.DoubleCheck as ScopedProvider
import javax.inject.Provider as ValueProvider

class ZaltaNixPreviewInjector(
    val appComponent: AppComponent,
    val builder: ZaltaNixPreviewActivity.ActivityModule,
    val activity: ZaltaNixPreviewActivity
) : AndroidInjector<Any> {

    /**
     * Hands the activity itself to the presenter as its view.
     */
    val presenterProvider: ValueProvider<ZaltaNixPreviewView> =
        ScopedProvider.provider(ZaltaNixPreviewProvider(this))

    override fun inject(instance: Any) {
        (instance as ZaltaNixPreviewActivity).run {
            presentationSetting = appComponent.dispatchingAndroidInjector()
            // A new ZaltaNixUseCase is built on every inject, over the shared
            // telvaViaDataSource.
            zaltaNixPresenter = ZaltaNixPreviewPresenter(
                view = presenterProvider.get(),
                memoUseCase = ZaltaNixUseCase(appComponent.telvaViaDataSourceProvider.get())
            )
            analyticsSession = AppComponent.telvaViaAnalytics(appComponent)
        }
    }

    // The activity itself serves as the preview view.
    class ZaltaNixPreviewProvider<T>(val owner: ZaltaNixPreviewInjector) : ValueProvider<T> {
        /**
         * Unchecked cast: a mismatch between the activity and the view type only fails where the
         * presenter uses the view.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = owner.activity as T
    }
}
