package app.di4;

import com.welrerio.feature.persondetail.bizcardhistory.TelvaViaHistoryActivity;
import dagger.android.AndroidInjector;

/**
 * Creates one injector per activity with a new Placeholder each call. Arguments other than
 * TelvaViaHistoryActivity throw ClassCastException.
 */
public final class TelvaViaHistoryInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public TelvaViaHistoryInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        TelvaViaHistoryActivity activity = (TelvaViaHistoryActivity) obj;
        return new TelvaViaHistoryActivityInjector(this.component, new TelvaViaHistoryActivity.Placeholder(), activity);
    }
}
