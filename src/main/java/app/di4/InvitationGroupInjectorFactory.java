package app.di4;

import dagger.android.AndroidInjector;
import feature.invitationimport.InvitationInputFragment;

public final class InvitationGroupInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public InvitationGroupInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * A new injector is made per call, with the Companion as the module. The argument must be an
     * InvitationInputFragment.
     */
    @Override
    public AndroidInjector create(Object arg) {
        InvitationInputFragment.Companion marker = InvitationInputFragment.Companion;
        return new InvitationInputMembersInjector(appComponent, marker, (InvitationInputFragment) arg);
    }
}
