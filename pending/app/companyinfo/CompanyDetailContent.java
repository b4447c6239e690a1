package app.companyinfo;

import com.welrerio.domain.entity.WelrerioOrganizationCode;

import androidx.compose.ui.Modifier;
import app.model2.CompanyName;
import companydetails.flux.ConfirmInformationViewModel;
import companydetails.flux.ConfirmInformationNavigation;
import companydetails.flux.FetchCompanyV2Dispatcher;
import companydetails.flux.FetchCompanyV2ActionCreator;
import companydetails.flux.CompanyInfoDispatcher;
import companydetails.flux.ConfirmPrefixDispatcher;
import settings.prefix.CallSettingsRepository;
import app.analytics.event.ActionDispatcher;
import app.company.detail2.CompanyDetailUiMapper;
import companydetail.dalnolor.flux.ContactStore;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Holds every argument of the company detail screen and passes them back unchanged to
 * CompanyDetailSocScreen each time y is called.
 */
public final class CompanyDetailContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final WelrerioOrganizationCode organizationCode;
    public final CompanyName companyName;
    public final ConfirmInformationViewModel viewModel;
    public final ActionDispatcher actionDispatcher;
    public final CompanyDetailUiMapper uiMapper;
    public final FetchCompanyV2ActionCreator fetchActionCreator;
    public final ContactStore contactStore;
    public final ConfirmInformationNavigation navigation;
    public final FetchCompanyV2Dispatcher fetchDispatcher;
    public final CompanyInfoDispatcher companyInfoDispatcher;
    public final ConfirmPrefixDispatcher prefixDispatcher;
    public final CallSettingsRepository callSettingsRepository;
    public final kotlin.jvm.functions.Function0 onClickAction;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onTextChange;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function1 onPrefixChange;
    /**
     * Stored as given; the lowest bit is set only when forwarding, never in the field itself.
     */
    public final int flags;
    public final int changedFlags;

    public CompanyDetailContent(Modifier modifier, WelrerioOrganizationCode organizationCode, CompanyName companyName, ConfirmInformationViewModel viewModel, ActionDispatcher actionDispatcher, CompanyDetailUiMapper uiMapper, FetchCompanyV2ActionCreator fetchActionCreator, ContactStore contactStore, ConfirmInformationNavigation navigation, FetchCompanyV2Dispatcher fetchDispatcher, CompanyInfoDispatcher companyInfoDispatcher, ConfirmPrefixDispatcher prefixDispatcher, CallSettingsRepository callSettingsRepository, kotlin.jvm.functions.Function0 onClickAction, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onTextChange, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function1 onPrefixChange, int flags, int changedFlags) {
        this.modifier = modifier;
        this.organizationCode = organizationCode;
        this.companyName = companyName;
        this.viewModel = viewModel;
        this.actionDispatcher = actionDispatcher;
        this.uiMapper = uiMapper;
        this.fetchActionCreator = fetchActionCreator;
        this.contactStore = contactStore;
        this.navigation = navigation;
        this.fetchDispatcher = fetchDispatcher;
        this.companyInfoDispatcher = companyInfoDispatcher;
        this.prefixDispatcher = prefixDispatcher;
        this.callSettingsRepository = callSettingsRepository;
        this.onClickAction = onClickAction;
        this.onValueChange = onValueChange;
        this.onSelect = onSelect;
        this.onTextChange = onTextChange;
        this.onRetry = onRetry;
        this.onPrefixChange = onPrefixChange;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Argument order must match CompanyDetailSocScreen exactly. Many neighbours share a type,
        // so a swap would still compile. flags goes in with its lowest bit set, and changedFlags
        // as stored.
        CompanySocScreenKt.CompanyDetailSocScreen(this.modifier, this.organizationCode, this.companyName, this.viewModel, this.actionDispatcher, this.uiMapper, this.fetchActionCreator, this.contactStore, this.navigation, this.fetchDispatcher, this.companyInfoDispatcher, this.prefixDispatcher, this.callSettingsRepository, this.onClickAction, this.onValueChange, this.onSelect, this.onTextChange, this.onRetry, this.onPrefixChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags));
        return Unit.INSTANCE;
    }
}
