package app.di4

import com.welrerio.feature.invitation.InvitationActivity
import dagger.android.AndroidInjector
import invitation.InvitationSender
import data.local.PreferencesHolder
import api.InvitationApi
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Injects an InvitationActivity: the invitation sender, the tracker, and the API error handling
 * the send observer reports through. Its pages are injected by their own factories.
 */
class InvitationScreenInjector(private val component: AppComponent) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        val activity = instance as InvitationActivity
        activity.androidInjector = component.createDispatchingInjector()
        activity.tracker = AppComponent.eventLogger(component)
        activity.invitationSender = component.invitationRepositoryProvider.get()
        activity.errorMessageHandler = AppComponent.createEventLogger(component)
        activity.forceLogoutHandler = AppComponent.createErrorHandler(component)
    }
}

/** The invitation sender over the invitations API (its RxJava2 calls), the signed-in user and the default preferences. */
fun invitationSender(component: AppComponent): InvitationSender = InvitationSender(
    component.contextProvider.get(),
    component.meRepositoryProvider.get(),
    PreferencesHolder(component.defaultPreferencesProvider.get()),
    component.retrofitProvider.get().newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        .create(InvitationApi::class.java),
    null,
    null,
)
