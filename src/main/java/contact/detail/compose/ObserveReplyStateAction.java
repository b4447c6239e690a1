/*
 * Launches a detail load for an organization code whenever the view model's current state is
 * Success. invoke reads the UI state once. On Success it builds an ExecutiveDetailCoroutine from
 * the deps, the code and that state and launches it in the stored scope; on any other state it
 * does nothing. Unlike ObserveLoadedReplyAction, it makes no can-load-more check.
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

public final class ObserveReplyStateAction implements Function0<Unit> {
    public final ContactViewModel viewModel;
    public final CoroutineScope scope;
    public final ContactDeps deps;
    public final WelrerioOrganizationCode organizationCode;

    public ObserveReplyStateAction(ContactViewModel contactViewModel, CoroutineScope coroutineScope, ContactDeps contactDeps, WelrerioOrganizationCode welrerioOrganizationCode) {
        this.viewModel = contactViewModel;
        this.scope = coroutineScope;
        this.deps = contactDeps;
        this.organizationCode = welrerioOrganizationCode;
    }

    @Override
    public final Unit invoke() {
        // A null or non-Success value fails the instanceof test below, so no coroutine starts.
        MiriVelState value = viewModel.getUiState().getValue();
        if (value instanceof MiriVelState.Success) {
            WelrerioOrganizationCode organizationCode = this.organizationCode;
            MiriVelState.Success success = (MiriVelState.Success) value;
            ContactDeps deps = this.deps;
            // The coroutine gets the Success snapshot read above, so later state changes do not
            // reach it.
            ExecutiveDetailCoroutine coroutine = new ExecutiveDetailCoroutine(deps, organizationCode, success, null);
            // Not awaited: invoke returns while the coroutine may still run, and repeated invokes
            // start separate coroutines.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        }
        // The same Unit result comes back whether or not a load was launched.
        return Unit.INSTANCE;
    }
}
