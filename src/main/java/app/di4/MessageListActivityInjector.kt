/*
 * Wires a MessageListActivity's adapter and presenter around one GroupRepository. The repository
 * is built on a message API whose calls return RxJava 2 types. The adapter is bound to the inject
 * target, while the presenter is bound to the activity given at construction, so the two are
 * expected to be the same activity.
 */
package app.di4

import api.MessageApi
import app.message.common.GroupRepository
import app.message3.MessageListPresenter
import com.welrerio.legacy.presentation.message.MessageListActivity
import com.welrerio.legacy.presentation.message.MessageListAdapter
import dagger.android.AndroidInjector
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Injects a MessageListActivity: the thread list's presenter over the message API, bound to the
 * activity given at construction.
 */
class MessageListActivityInjector(
    val component: AppComponent,
    val module: MessageListActivity.Companion,
    val activity: MessageListActivity,
) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        val target = instance as MessageListActivity
        target.androidInjector = component.dispatchingAndroidInjector()
        // The thread list's call answers an RxJava Observable.
        val repository = GroupRepository(
            component.retrofitProvider.get().newBuilder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(MessageApi::class.java)
        )
        // The adapter and the presenter share this one repository instance. Each of them takes its
        // own meRepository from the provider.
        target.adapter = MessageListAdapter(
            target,
            component.userUseCaseProvider.get(),
            repository,
            component.meRepositoryProvider.get(),
        )
        // The presenter reports API errors and forced sign-outs through the app-wide handlers. It
        // gets the action dispatcher through AppComponent's static accessor.
        target.presenter = MessageListPresenter(
            activity,
            repository,
            component.meRepositoryProvider.get(),
            component.apiErrorMessageHandlerProvider.get(),
            component.forceLogoutHandlerProvider.get(),
            AppComponent.getActionDispatcher(component),
        )
    }
}
