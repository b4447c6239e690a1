package app.di4;

import com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity;

/**
 * Despite the MembersInjector name this is a factory. create returns a
 * DepartmentColleagueSearchActivitySubcomponentImpl bound to the given activity.
 */
public final class DepartmentColleagueSearchMembersInjector implements dagger.android.AndroidInjector.Factory {
  // CHECKSTYLE:OFF
  public final AppComponent component;
  // CHECKSTYLE:ON

  public DepartmentColleagueSearchMembersInjector(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    DepartmentColleagueSearchActivity activity = (DepartmentColleagueSearchActivity) instance;
    DepartmentColleagueSearchActivity.Companion companion = DepartmentColleagueSearchActivity.Companion;
    return new DepartmentColleagueSearchActivitySubcomponentImpl(component, companion, activity);
  }
}
