/*
 * Picks one of three injectors from the integer given at construction. 0 gives a
 * TelvaViaSelectInjector, 1 an InvitationActivityInjector bound to the passed activity, and any
 * other value a SyncExceptColleagueCompleteInjector.
 */
package app.di4;

import com.welrerio.feature.invitation.InvitationActivity;
import dagger.android.AndroidInjector;

public final class TelvaViaSelectInjectorFactory implements AndroidInjector.Factory {
    // Selects the target: 0 the biz card picker, 1 the invitation screen, otherwise the sync completion worker.
    public final int injectorType;
    public final AppComponent component;

    public TelvaViaSelectInjectorFactory(AppComponent component2, int i) {
        this.injectorType = i;
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.injectorType) {
            case 0:
                // Case 0 and the default ignore obj, so those injectors are not tied to a specific
                // instance. Only case 1 casts obj.
                return new TelvaViaSelectInjector(this.component);
            case 1:
                return new InvitationActivityInjector(this.component, (InvitationActivity) obj);
            default:
                return new SyncExceptColleagueCompleteInjector(this.component);
        }
    }
}
