package app.companydetail2;

import app.analytics.event.ActionDispatcher;
import app.analytics.event.ContactTapEvent;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import navigation.Navigator;

public final class LaunchRefreshAction implements Function0 {
  public final CoroutineScope scope;

  public final ActionDispatcher actionDispatcher;

  public final Navigator navigator;

  public LaunchRefreshAction(CoroutineScope scope, ActionDispatcher actionDispatcher,
      Navigator navigator) {
    super();
    this.scope = scope;
    this.actionDispatcher = actionDispatcher;
    this.navigator = navigator;
  }

  @Override
  public final Object invoke() {
    // launch returns immediately, so the event below may be dispatched before the navigation job
    // has run or finished.
    NavigationJob job = new NavigationJob(navigator, null);
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
    actionDispatcher.dispatch(new ContactTapEvent(2));
    return Unit.INSTANCE;
  }
}
