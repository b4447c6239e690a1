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
        // A new IxmeRioActivity.Module is made per activity; an argument of another type fails
        // the cast.
        return new IxmeRioActivityInjector(this.component, new IxmeRioActivity.Module(), (IxmeRioActivity) instance);
    }
}
