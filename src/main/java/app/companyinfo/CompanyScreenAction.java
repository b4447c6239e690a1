package app.companyinfo;

import com.welrerio.domain.entity.WelrerioOrganizationCode;

import app.confirminformation.ConfirmInformationState;
import app.confirminformation.ConfirmInformationStatus;
import app.settings.ContactStore;
import companydetails.flux.ConfirmInformationViewModel;
import companydetails.flux.FetchCompanyV2ActionCreator;
import kotlin.Unit;
import androidx.compose.runtime.State;

/**
 * Launches the organization-code load, then a detail load when the confirmation state needs one.
 */
public final class CompanyScreenAction implements kotlin.jvm.functions.Function0 {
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
    public final Object invoke() {
        // This load is always launched, whatever the current confirmation status is.
        LoadOrganizationCodeEffect effect = new LoadOrganizationCodeEffect(this.useCase, this.organizationCode, null);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect);
        State state = this.repository.state;
        // The status is read after the first launch. The detail load starts only for Pending or
        // Failed, and any other status skips it.
        if (((ConfirmInformationState) state.getValue()).status instanceof ConfirmInformationStatus.Pending
                || ((ConfirmInformationState) state.getValue()).status instanceof ConfirmInformationStatus.Failed) {
            LoadOrganizationDetailEffect effect2 = new LoadOrganizationDetailEffect(this.navigator, this.organizationCode, null);
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect2);
        }
        return Unit.INSTANCE;
    }
}
