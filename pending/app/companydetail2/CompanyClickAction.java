/*
 * Click handler that starts a latest-contacts fetch for the company on the detail screen. It
 * launches a LatestContactsFetchJob in the given scope when the captured state carries a company
 * id.
 */
package app.companydetail2;

import com.welrerio.domain.entity.CompanyId;
import app.companydetail.ui.CompanyDetailState;
import companydetail.flux.FetchCompanyLatestContactsActionCreator;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CompanyClickAction implements Function0 {
  /**
   * This state is captured once at construction, and every click reads this snapshot. A newer
   * state only takes effect through a new instance.
   */
  public final CompanyDetailState state;

  public final CoroutineScope scope;

  public final FetchCompanyLatestContactsActionCreator actionCreator;

  public CompanyClickAction(CompanyDetailState state, CoroutineScope scope,
      FetchCompanyLatestContactsActionCreator actionCreator) {
    super();
    this.state = state;
    this.scope = scope;
    this.actionCreator = actionCreator;
  }

  @Override
  public final Object invoke() {
    CompanyDetailState.ContentShown shown;
    if (state instanceof CompanyDetailState.ContentShown) {
      shown = (CompanyDetailState.ContentShown)state;
    } else {
      shown = null;
    }

    // Any state other than ContentShown, or a ContentShown whose companyId is null, makes the
    // click do nothing and just return Unit.
    if (shown != null) {
      CompanyId companyId = shown.companyId;
      if (companyId != null) {
        LatestContactsFetchJob job = new LatestContactsFetchJob(actionCreator, companyId, null);
        // launch returns at once and the Job it returns is not kept. The click therefore neither
        // waits for the fetch nor can cancel it; the fetch ends on its own or when scope is
        // cancelled.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
      }
    }

    return Unit.INSTANCE;
  }
}
