/*
 * No-argument action that starts up to two coroutines in the given scope. It first launches
 * LoadOrganizationCodeEffect with the fetch action creator and the organization code. It then
 * reads the info status from the view model's UI state and launches LoadOrganizationDetailEffect
 * with the contact store only for Loading or Failed. invoke returns without waiting for either
 * effect.
 */
package app.companyinfo;

import com.welrerio.domain.entity.WelrerioOrganizationCode;

import confirminfo.CompanyDetailState;
import confirminfo.ConfirmInformationStatus;
import companydetail.dalnolor.flux.ContactStore;
import companydetails.flux.ConfirmInformationViewModel;
import companydetails.flux.FetchCompanyV2ActionCreator;
import kotlin.Unit;
import androidx.compose.runtime.State;

public final class CompanyScreenAction implements kotlin.jvm.functions.Function0<Unit> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ConfirmInformationViewModel repository;
    public final FetchCompanyV2ActionCreator useCase;
    public final WelrerioOrganizationCode organizationCode;
    public final ContactStore navigator;

    public CompanyScreenAction(kotlinx.coroutines.CoroutineScope scope, ConfirmInformationViewModel repository, FetchCompanyV2ActionCreator useCase, WelrerioOrganizationCode organizationCode, ContactStore navigator) {
        this.scope = scope;
        this.repository = repository;
        this.useCase = useCase;
        this.organizationCode = organizationCode;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        // The lambda ignores the scope it receives and suspends on the effect using the launch's
        // continuation.
        kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> effect =
                (coroutineScope, continuation) -> LoadOrganizationCodeEffectKt.LoadOrganizationCodeEffect(this.useCase, this.organizationCode, continuation);
        // launch returns a Job at once without waiting for the effect to finish, and the returned
        // Job is not kept, so nothing here can cancel or await it.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect);
        // Each getValue call reads the state as it is at that moment. The two instanceof checks
        // therefore read it separately.
        State<CompanyDetailState> state = this.repository.getUiState();
        // The status is read after the first launch. The detail load starts only for Loading or
        // Failed, and any other status skips it.
        if (state.getValue().getInfo() instanceof ConfirmInformationStatus.Loading
                || state.getValue().getInfo() instanceof ConfirmInformationStatus.Failed) {
            kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> effect2 =
                    (coroutineScope, continuation) -> LoadOrganizationDetailEffectKt.LoadOrganizationDetailEffect(this.navigator, this.organizationCode, continuation);
            // Uses the same scope as the first launch, so both effects share that scope's
            // lifetime.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect2);
        }
        return Unit.INSTANCE;
    }
}
