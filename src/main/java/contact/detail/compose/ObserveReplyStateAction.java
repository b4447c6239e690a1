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
 * Acts on the view model state as it is at invoke time, not on the state when this object was
 * built.
 */
public final class ObserveReplyStateAction implements a_2 {
    public final ContactViewModel viewModel;
    public final c_2 scope;
    public final ContactDeps deps;
    public final WelrerioOrganizationCode organizationCode;

    public ObserveReplyStateAction(ContactViewModel contactViewModel, c_2 coroutineScope, ContactDeps contactDeps, WelrerioOrganizationCode welrerioOrganizationCode) {
        this.viewModel = contactViewModel;
        this.scope = coroutineScope;
        this.deps = contactDeps;
        this.organizationCode = welrerioOrganizationCode;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the state holds another type. A null value fails
        // the instanceof test and does nothing.
        MiriVelState value = (MiriVelState) viewModel.state.getValue();
        if (value instanceof MiriVelState.Success2) {
            WelrerioOrganizationCode organizationCode = this.organizationCode;
            MiriVelState.Success2 success = (MiriVelState.Success2) value;
            ContactDeps deps = this.deps;
            // The coroutine gets the Success2 snapshot read above, so later state changes do not
            // reach it.
            ExecutiveDetailCoroutine coroutine = new ExecutiveDetailCoroutine(deps, organizationCode, success, null);
            h_2.c(scope, null, null, coroutine, 3);
        }
        return b0_2.a;
    }
}
