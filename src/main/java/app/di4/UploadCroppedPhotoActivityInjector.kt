/*
 * Fills an UploadCroppedPhotoActivity with a presenter over the activity, an action creator that
 * uploads the image icon, and a store for the upload state. The creator and the store each get
 * their own ScopedDispatcher on the activity's scope. The creator runs in the activity's
 * lifecycleScope, and the store is created with UploadImageIconStoreRef.INSTANCE as its factory.
 */
package app.di4

import androidx.lifecycle.lifecycleScope
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import app.flux.ScopedDispatcher
import dagger.internal.Preconditions
import app.setting.account.UploadCroppedPhotoPresenter
import app.uploadphoto.UploadImageIconStoreRef
import account.setting.flux.UploadImageIconActionCreator
import account.setting.flux.UploadImageIconStore
import com.welrerio.legacy.presentation.setting.account.UploadCroppedPhotoActivity
import dagger.android.AndroidInjector

class UploadCroppedPhotoActivityInjector constructor(
    val appComponent: AppComponent,
    val activity: UploadCroppedPhotoActivity
) : AndroidInjector<Any> {
  override fun inject(instance: Any) {
    // Any argument that is not an UploadCroppedPhotoActivity throws ClassCastException.
    injectUploadCroppedPhotoActivity(instance as UploadCroppedPhotoActivity)
  }

  private fun injectUploadCroppedPhotoActivity(instance: UploadCroppedPhotoActivity): Unit {
    instance.androidInjector = appComponent.createDispatchingInjector()
    instance.presenter = UploadCroppedPhotoPresenter(activity)
    // lifecycleScope is read straight from the activity, so this injector caches no scope
    // provider.
    instance.uploadImageIconActionCreator = UploadImageIconActionCreator(ScopedDispatcher(appComponent.apiClientProvider.get(),
        activityScope()),
        activity.lifecycleScope, appComponent.apiErrorHandlerProvider.get(),
        appComponent.authRepositoryProvider.get())
    // activityScope is called twice here, once for the dispatcher and once for the factory.
    instance.uploadImageIconStateStore = FluxStore.Factory(ScopedDispatcher(appComponent.apiClientProvider.get(),
        activityScope()), activityScope()).create(activity,
        UploadImageIconStore::class, UploadImageIconStoreRef.INSTANCE)
  }

  /**
   * checkNotNull throws NullPointerException if the scope key is null.
   */
  private fun activityScope(): ScopeHolder.ActivityScope {
    val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
    Preconditions.checkNotNull(scope)
    return scope
  }
}
