package app.di4;

import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity;
import dagger.android.AndroidInjector;

public final class IxmeRioFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public IxmeRioFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // IxmeRioActivity.Companion is the module for each activity; an argument of another type fails
        // the cast.
        return new IxmeRioActivityInjector(this.component, IxmeRioActivity.Companion, (IxmeRioActivity) instance);
    }
}
