/*
 * Fills fields of one of two target types from shared AppComponent bindings, choosing the branch
 * by the kind stored at construction. The kind-0 branch sets only the injector dispatcher and the
 * locale setting. The default branch wires the push notification handler, the token repository and
 * the channel manager, and it assembles a push notification use case.
 */
package app.di4;

import com.welrerio.feature.advancedsearch.AdvancedSearchSettings;
import com.welrerio.legacy.fcm.WelrerioFcmListenerService;

import dagger.android.AndroidInjector;
import app.binding.FcmTokenProvider;
import app.location.LocaleSetting;
import notificationsettings.NotificationSettingsRepository;
import notification.PushNotificationUseCase;

/**
 * Shared by two target types selected by kind. Kind 0 serves AdvancedSearchSettings, and any other
 * value serves WelrerioFcmListenerService.
 */
public final class FcmListenerServiceInjector implements AndroidInjector {
    // Selects which target type this shared injector serves.
    public final int kind;

    public final AppComponent appComponent;

    public FcmListenerServiceInjector(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        switch (kind) {
            case 0:
                AdvancedSearchSettings injectee = (AdvancedSearchSettings) instance;
                injectee.androidInjector = this.appComponent.dispatchingAndroidInjector();
                injectee.localeSetting = LocaleSetting.INSTANCE.invoke(0);
                break;

            default:
                WelrerioFcmListenerService injectee0 = (WelrerioFcmListenerService) instance;
                AppComponent appComponent = this.appComponent;
                injectee0.notificationHandler = appComponent.notificationHandlerProvider.get();
                injectee0.pushTokenRepository = appComponent.pushTokenRepositoryProvider.get();
                injectee0.notificationChannelManager = appComponent.notificationChannelManager();
                // The use case chain is built new on each inject: a settings repository over the
                // notification API, wrapped in a token provider, then paired with the navigator.
                // The repository, token provider and use case objects are therefore never shared
                // between two injected services; only the API and the navigator come from the
                // component.
                injectee0.pushNotificationUseCase = new PushNotificationUseCase(
                        AppComponent.navigator(appComponent),
                        new FcmTokenProvider(
                                new NotificationSettingsRepository(appComponent.notificationApiProvider.get())
                        )
                );
                break;
        }
    }
}
