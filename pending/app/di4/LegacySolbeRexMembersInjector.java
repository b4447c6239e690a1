/*
 * Injects a LegacySolbeRexActivity: it sets the dispatching injector and event helper, and builds
 * a SolbeRexPresenter. The presenter's filter, search condition and two schedulers are assigned
 * field by field from the AppComponent before the presenter is stored on the activity.
 */
package app.di4;

import app.solberex.SolbeRexPresenter;
import com.welrerio.legacy.presentation.solberex.legacy.LegacySolbeRexActivity;

public final class LegacySolbeRexMembersInjector implements dagger.android.AndroidInjector {
  public final AppComponent component;

  public final LegacySolbeRexActivity activity;

  public LegacySolbeRexMembersInjector(AppComponent appComponent, LegacySolbeRexActivity legacySolbeRexActivity) {
    this.component = appComponent;
    this.activity = legacySolbeRexActivity;
  }

  @Override
  public final void inject(Object instance) {
    LegacySolbeRexActivity searchActivity = (LegacySolbeRexActivity) instance;
    searchActivity.dispatchingInjector = component.createDispatchingInjector();
    // The presenter wraps the activity bound at construction, not the inject argument, so this
    // injector is tied to one activity.
    SolbeRexPresenter solbeRexPresenter = new SolbeRexPresenter(activity, AppComponent.createActionDispatcher(component));
    solbeRexPresenter.filter = component.createSyncUseCase();
    solbeRexPresenter.searchCondition = component.searchConditionProvider.get();
    solbeRexPresenter.ioScheduler = AppComponent.createHandler(component);
    solbeRexPresenter.mainScheduler = AppComponent.createLogoutHandler(component);
    // Assigned only after every presenter field is set, so the activity is never handed a partly
    // filled presenter.
    searchActivity.presenter = solbeRexPresenter;
    searchActivity.eventHelper = AppComponent.createEventHelper(component);
  }
}
