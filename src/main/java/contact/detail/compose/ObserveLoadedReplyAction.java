/*
 * Starts loading more history for an organization code when the view model's current UI state
 * allows it. Only a Success value whose getCanLoadMore is true leads to an
 * ExecutiveHistoryCoroutine, built from the deps, the code and that Success value and launched in
 * the stored scope. Nothing waits for the coroutine, and each invoke that qualifies launches
 * another one.
 */
package contact.detail.compose;

import com.welrerio.domain.entity.WelrerioOrganizationCode;

import app.mirivel.MiriVelState;
import companydetail.dalnolor.flux.ContactDeps;
import companydetail.dalnolor.flux.ContactViewModel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ObserveLoadedReplyAction implements Function0<Unit> {
    public final ContactViewModel viewModel;
    public final CoroutineScope scope;
    public final ContactDeps deps;
    public final WelrerioOrganizationCode organizationCode;

    public ObserveLoadedReplyAction(ContactViewModel contactViewModel, CoroutineScope coroutineScope, ContactDeps contactDeps, WelrerioOrganizationCode welrerioOrganizationCode) {
        this.viewModel = contactViewModel;
        this.scope = coroutineScope;
        this.deps = contactDeps;
        this.organizationCode = welrerioOrganizationCode;
    }

    @Override
    public final Unit invoke() {
        // Read once per invoke. Any state other than Success, including null, leaves this a
        // no-op.
        MiriVelState value = viewModel.getUiState().getValue();
        if (value instanceof MiriVelState.Success) {
            MiriVelState.Success success = (MiriVelState.Success) value;
            // only loads further entries while the loaded state allows it
            if (success.getCanLoadMore()) {
                WelrerioOrganizationCode organizationCode = this.organizationCode;
                ContactDeps deps = this.deps;
                // The Success object read at the start is handed over, so the coroutine works from
                // that snapshot even if the state moves on.
                ExecutiveHistoryCoroutine coroutine = new ExecutiveHistoryCoroutine(deps, organizationCode, success, null);
                // Runs in the scope's own context with DEFAULT start, scheduled immediately;
                // cancelling the scope cancels it.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
            }
        }
        // Unit is returned whether or not a coroutine was started, so the caller cannot tell the
        // two cases apart.
        return Unit.INSTANCE;
    }
}
