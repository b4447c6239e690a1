package contact.detail.compose;

import com.welrerio.domain.entity.WelrerioOrganizationCode;

import contactdetail.ContactStore;
import app.concurrency.c_2;
import ed0.a_2;
import pc0.b0_2;
import yf0.h_2;

/**
 * Holds the scope, store and code used to build an executive fetch each time it is invoked.
 */
public final class LaunchOrganizationCodeEffect implements a_2 {
    public final c_2 scope;
    public final ContactStore store;
    public final WelrerioOrganizationCode organizationCode;

    public LaunchOrganizationCodeEffect(c_2 coroutineScope, ContactStore contactStore, WelrerioOrganizationCode welrerioOrganizationCode) {
        this.scope = coroutineScope;
        this.store = contactStore;
        this.organizationCode = welrerioOrganizationCode;
    }

    @Override
    public final Object invoke() {
        // starts the fetch in the given scope
        ExecutiveFetchCoroutine coroutine = new ExecutiveFetchCoroutine(store, organizationCode, null);
        // No field changes here, so every invoke builds and passes on a new coroutine, and
        // repeated calls are not deduplicated.
        h_2.c(scope, null, null, coroutine, 3);
        return b0_2.a;
    }
}
