/*
 * Starts a background fetch for one organization code each time it is invoked. Each invoke builds
 * a new ExecutiveFetchCoroutine from the stored store and code and launches it in the stored
 * scope. It then returns at once without waiting for the fetch.
 */
package contact.detail.compose;

import com.welrerio.domain.entity.WelrerioOrganizationCode;

import companydetail.dalnolor.flux.ContactStore;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchOrganizationCodeEffect implements Function0<Unit> {
    public final CoroutineScope scope;
    public final ContactStore store;
    public final WelrerioOrganizationCode organizationCode;

    public LaunchOrganizationCodeEffect(CoroutineScope coroutineScope, ContactStore contactStore, WelrerioOrganizationCode welrerioOrganizationCode) {
        this.scope = coroutineScope;
        this.store = contactStore;
        this.organizationCode = welrerioOrganizationCode;
    }

    @Override
    public final Unit invoke() {
        // starts the fetch in the given scope
        ExecutiveFetchCoroutine coroutine = new ExecutiveFetchCoroutine(store, organizationCode, null);
        // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the
        // body immediately. Cancelling the scope cancels the fetch, and repeated invokes each
        // start their own coroutine.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        // Unit comes back before the fetch has finished.
        return Unit.INSTANCE;
    }
}
