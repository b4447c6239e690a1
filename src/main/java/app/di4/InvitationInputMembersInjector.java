/*
 * Injects an InvitationInputFragment with a dispatching injector and a new
 * InvitationInputPresenter. The presenter's InvitationInputMode is read from the fragment's
 * inputModeLazy by the nested InvitationModeProvider, which is wrapped in DoubleCheck so the mode
 * is read once per injector and then reused. The presenter and the mode both use the fragment
 * given at construction, not the one passed to inject.
 */
package app.di4;

import com.welrerio.domain.constant.InvitationInputMode;
import feature.invitationimport.InvitationInputFragment;
import feature.invitationimport.InvitationInputPresenter;

public final class InvitationInputMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public final javax.inject.Provider<InvitationInputMode> inputModeProvider;

  public final InvitationInputFragment fragment;

  public final InvitationInputFragment.Companion builder;

  public InvitationInputMembersInjector(AppComponent appComponent, InvitationInputFragment.Companion companion, InvitationInputFragment invitationInputFragment) {
    this.component = appComponent;
    this.fragment = invitationInputFragment;
    this.builder = companion;
    // Created last; the provider reads owner.fragment only when get is first called, by which time
    // every field is set.
    this.inputModeProvider = dagger.internal.DoubleCheck.provider(new InvitationModeProvider<>(this));
  }

  @Override
  public final void inject(Object instance) {
    InvitationInputFragment invitationInputFragment = (InvitationInputFragment) instance;
    invitationInputFragment.dispatchingInjector = component.createDispatchingInjector();
    invitationInputFragment.presenter = new InvitationInputPresenter(fragment, inputModeProvider.get(), component.meRepositoryProvider.get());
  }

  public static final class InvitationModeProvider<T> implements javax.inject.Provider<T> {
    public final InvitationInputMembersInjector owner;

    @Override
    public final T get() {
      InvitationInputFragment.Companion builder = owner.builder;
      InvitationInputMode value = (InvitationInputMode) owner.fragment.inputModeLazy.getValue();
      // Throws if inputModeLazy yields null, so a null mode never reaches the presenter.
      dagger.internal.Preconditions.checkNotNullFromProvides(value);
      return (T) value;
    }

    public InvitationModeProvider(InvitationInputMembersInjector invitationInputMembersInjector) {
      this.owner = invitationInputMembersInjector;
    }
  }

}
