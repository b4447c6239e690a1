package app.di4;

import com.welrerio.legacy.presentation.message.MessageToSelectionActivity;
import dagger.android.AndroidInjector;

public final class MessageToSelectionActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public MessageToSelectionActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        MessageToSelectionActivity activity = (MessageToSelectionActivity) instance;
        MessageToSelectionActivity.Companion module = MessageToSelectionActivity.Companion;
        // Passes the companion as the module on every call. The subcomponent receives it but stores
        // only the app component and the activity.
        return new MessageToSelectionActivitySubcomponent(appComponent, module, activity);
    }
}
