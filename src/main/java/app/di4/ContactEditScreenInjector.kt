package app.di4

import api.ContactApi
import api.ContactMemoTemplateApi
import app.model.company.ContactUseCase
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import dagger.android.AndroidInjector

/**
 * Injector of the build's ContactEditActivity: its tracker and the contact use case it builds and
 * saves the contact with, over the component's contact repository; the contact API a draft is loaded with; the API
 * error handler of the colleague lookup that fills the form from a calendar event.
 */
class ContactEditScreenInjector(val appComponent: AppComponent) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        (instance as ContactEditActivity).apply {
            androidInjector = appComponent.dispatchingAndroidInjector()
            tracker = appComponent.actionDispatcherProvider.get()
            contactUseCase = appComponent.contactUseCaseProvider.get()
            contactApi = appComponent.retrofitProvider.get().create(ContactApi::class.java)
            apiErrorHandler = appComponent.apiErrorHandlerProvider.get()
        }
    }
}
