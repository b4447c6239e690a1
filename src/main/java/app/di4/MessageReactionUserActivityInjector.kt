package app.di4

import api.MessageApi
import app.message.common.GroupRepository
import com.welrerio.legacy.presentation.message.MessageReactionUserActivity
import dagger.android.AndroidInjector
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Injects a MessageReactionUserActivity: its presenter lists, over the message API, the users who reacted to the
 * message the activity was opened for.
 */
class MessageReactionUserActivityInjector(
    val component: AppComponent,
    val module: MessageReactionUserActivity.Companion,
    val activity: MessageReactionUserActivity,
) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        val target = instance as MessageReactionUserActivity
        target.androidInjector = component.dispatchingAndroidInjector()
        // The reaction users' call answers an RxJava Observable.
        val repository = GroupRepository(
            component.retrofitProvider.get().newBuilder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(MessageApi::class.java)
        )
        target.presenter = MessageReactionUserActivity.Presenter(
            repository,
            target.threadId,
            target.messageId,
            component.apiErrorMessageHandlerProvider.get(),
            component.forceLogoutHandlerProvider.get(),
            target::showUsers,
        )
    }
}
