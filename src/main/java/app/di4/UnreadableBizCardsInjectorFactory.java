/*
 * Creates an UnreadableBizCardsActivityInjector per activity and passes a new
 * UnreadableBizCardsActivity.Placeholder each time as the module argument. Any argument that is
 * not an UnreadableBizCardsActivity fails the cast with ClassCastException.
 */
package app.di4;

import com.welrerio.legacy.presentation.setting.UnreadableBizCardsActivity;
import dagger.android.AndroidInjector;

public final class UnreadableBizCardsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public UnreadableBizCardsInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        UnreadableBizCardsActivity activity = (UnreadableBizCardsActivity) obj;
        return new UnreadableBizCardsActivityInjector(this.component, new UnreadableBizCardsActivity.Placeholder(), activity);
    }
}
