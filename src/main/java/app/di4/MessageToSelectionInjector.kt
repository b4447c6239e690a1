package app.di4

import api.MessageApi
import app.data.repository.MessageRepository
import com.welrerio.legacy.presentation.message.MessageToSelectionActivity
import com.welrerio.legacy.presentation.message.MessageToSelectionPresenter
import dagger.android.AndroidInjector
import messaging.MessageThreadIntents
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Injects a MessageToSelectionActivity: the colleague search over the message API, bound to the
 * activity given at construction, and the thread screen's intents a new message goes on in.
 */
class MessageToSelectionInjector(
    val component: AppComponent,
    val activity: MessageToSelectionActivity,
) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        val target = instance as MessageToSelectionActivity
        target.androidInjector = component.dispatchingAndroidInjector()
        // The colleague search answers an RxJava Observable.
        val messageApi = component.retrofitProvider.get().newBuilder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(MessageApi::class.java)
        target.presenter = MessageToSelectionPresenter(activity, MessageRepository(messageApi))
        target.messageModuleRouter = MessageThreadIntents(component.contextProvider.get())
    }
}
