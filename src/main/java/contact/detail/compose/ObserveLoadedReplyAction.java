package contact.detail.compose;

import com.welrerio.domain.entity.WelrerioOrganizationCode;

import app.mirivel.MiriVelState;
import contactdetail.ContactDeps;
import contactdetail.ContactViewModel;
import app.concurrency.c_2;
import ed0.a_2;
import pc0.b0_2;
import yf0.h_2;

/**
 * Works like ObserveReplyStateAction but adds a canLoadMore gate before building an
 * ExecutiveHistoryCoroutine.
 */
public final class ObserveLoadedReplyAction implements a_2 {
    public final ContactViewModel viewModel;
    public final c_2 scope;
    public final ContactDeps deps;
    public final WelrerioOrganizationCode organizationCode;

    public ObserveLoadedReplyAction(ContactViewModel contactViewModel, c_2 coroutineScope, ContactDeps contactDeps, WelrerioOrganizationCode welrerioOrganizationCode) {
        this.viewModel = contactViewModel;
        this.scope = coroutineScope;
        this.deps = contactDeps;
        this.organizationCode = welrerioOrganizationCode;
    }

    @Override
    public final Object invoke() {
        // Read once per invoke. Any state other than Success2, including null, leaves this a
        // no-op.
        MiriVelState value = (MiriVelState) viewModel.state.getValue();
        if (value instanceof MiriVelState.Success2) {
            MiriVelState.Success2 success = (MiriVelState.Success2) value;
            // only loads further entries while the loaded state allows it
            if (success.canLoadMore) {
                WelrerioOrganizationCode organizationCode = this.organizationCode;
                ContactDeps deps = this.deps;
                // The snapshot checked for canLoadMore is the one passed on, so the check and the
                // coroutine see the same state.
                ExecutiveHistoryCoroutine coroutine = new ExecutiveHistoryCoroutine(deps, organizationCode, success, null);
                h_2.c(scope, null, null, coroutine, 3);
            }
        }
        return b0_2.a;
    }
}
