package app.di4;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.airbnb.epoxy.EpoxyModule;
import com.welrerio.WelrerioApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;
import app.api.ApiUrlBuilder;
import app.image.BitmapLoader;
import app.image.CacheStrategy;
import app.image.ImageLoader;
import app.image.VirtualCardImageLoader;
import app.scopemap.ScopeMapHolder;
import data.local.CacheSettingPreferences;
import image.ImageRequester;
import image.PortraitLoader;
import api.FollowingApi;
import app.user.UserUseCase;
import data.local.OptionHolder;
import data.local.PerSameUserPreferences;
import talladex.data.TallaDexRepositoryImpl;
import android.app.Application;
import app.auth2.CardAction;
import app.error.ApiErrorHandler;
import data.local.AtomicFlagHolder;
import data.local.MeRepository;
import app.telvavia.db.MeDao;
import com.welrerio.data.local.room.WelrerioDatabase;
import data.LocalDatabaseProvision;
import settings.prefix.CallSettingsRepository;
import signout.SignOutRequest;
import telvavia.repository.TelvaViaRepositoryImpl;
import usecase.UseCase;
import com.google.android.gms.internal.measurement.RepositoryHolder;

import api.AccountsApi;
import app.account.AccountRepository;
import app.analytics.event.ActionDispatcher;
import app.analytics.event.CrashlyticsTracker;
import app.analytics.event.MixpanelTracker;
import app.auth2.AuthRepository;
import app.auth2.DeviceAuthenticationHolder;
import data.local.SessionState;
import smartlock.DeviceSmartLockClient;
import smartlock.SmartLockClient;
import apiconfig.ApiConfig;
import apioption.ClientOptions;
import api.AccountApi;
import app.contacts.AccountsRemoteDataSource;
import app.di5.ApiBaseUrlProvider;
import app.di5.SessionRepository;
import app.location.KeyCache;
import app.location.LocaleSetting;
import app.network.client.ApiClientFactory;
import app.util2.ComposeUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.welrerio.R;
import data.local.AccessTokenPreferences;
import data.local.AccountLocalDataSource;
import data.local.AppContextHolder;
import data.local.DeviceLoggingStore;
import data.local.RestrictionPreferences;
import io.ktor.client.HttpClient;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import service.PasswordResetService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import util.JsonFactory;
import common.CommonModule;
import common.DomainModule;
import common.ServiceModule;
import common.StorageModule;
import core.CoreModule;
import core.CoreServicesModule;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import com.welrerio.feature.privacysetting.PrivacySettingActivity;
import data.local.PrivacySettingLocalDataSource;
import passcode.ItemSection;
import passcode.PBKDF2PasswordDigest;
import data.DataModule;
import event.ApiClient;
import network.NetworkModule;
import ui.UiModule;

/**
 * Root of the object graph, built once by AppInjectingApplication. Injectors and factories read
 * its providers and accessors; each screen's AndroidInjector.Factory is listed in
 * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf, keyed by the class it injects.
 */
public final class AppComponent implements ApplicationInjector, GeneratedComponent,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final CoreModule coreModule;
    public final ApplicationContextModule applicationContextModule;
    public final CommonModule commonModule;
    public final EpoxyModule epoxyModule;
    public final StorageModule storageModule;
    public final NetworkModule networkModule;
    public final DataModule dataModule;
    public final ServiceModule serviceModule;
    public final DomainModule domainModule;
    public final ComposeUtils composeUtils;
    public final UiModule uiModule;
    public final CoreServicesModule coreServicesModule;

    public final AppComponent appComponent = this;

    public Provider<Context> contextProvider;

    /** The one action bus of the flux dispatchers: every screen's stores listen on it. */
    public Provider<ApiClient> apiClientProvider;

    /**
     * What the launcher's injectors read (the start, sign-in, the notification list), set in
     * initialize() with the switching-provider cases 300 to 315. The forced sign-out, the virtual
     * card repository and the passcode lock wait with the launcher's screens: a sign-out that an
     * API answer asks for goes out on the event bus as a SignOutRequest, for the launcher's
     * sign-out listener.
     */
    public Provider<app.error.ApiErrorHandler> apiErrorHandlerProvider;
    public Provider<settings.prefix.CallSettingsRepository> callSettingsRepositoryProvider;
    public Provider<app.image.ImageLoader> imageLoaderProvider;
    public Provider<app.user.UserUseCase> userUseCaseProvider;
    /** The portrait loader the contact lists' rows and Epoxy controllers load faces with. */
    public Provider<PortraitLoader> portraitLoader;
    public Provider<data.local.MeRepository> meRepositoryProvider;
    public final StartModule startModule = new StartModule();
    public Provider<com.welrerio.data.local.room.WelrerioDatabase> databaseProvider;
    public Provider<app.telvavia.db.MeDao> meDaoProvider;
    public Provider<data.local.AtomicFlagHolder> atomicFlagHolderProvider;
    public Provider<app.di5.ApiErrorMessageHandler> apiErrorMessageHandlerProvider;
    public Provider<app.auth2.CardAction> cardActionProvider;
    public Provider<usecase.UseCase> smartEntryUrlUseCaseProvider;
    public Provider<telvavia.repository.TelvaViaRepositoryImpl> telvaViaRepositoryProvider;
    /** The application's own coroutine scope (main thread, supervisor job): work that outlives a screen. */
    public Provider<kotlinx.coroutines.CoroutineScope> applicationScopeProvider;
    /** The app-life file cache (one per application: install clears what the last run left, once). */
    public Provider<app.ralmetor.RalmeTor> ralmeTorProvider;

    public Provider<SharedPreferences> defaultPreferencesProvider;

    /** The app's preferences, kept across users (the icon tutorial's flags): the default preferences. */
    public Provider<SharedPreferences> appPreferencesProvider;

    /** Where the icon screens keep the camera's picture while it is taken: the default preferences. */
    public Provider<data.local.TemporaryCameraImageStore> cameraImageLocalDataSourceProvider =
            () -> new data.local.TemporaryCameraImageStore(defaultPreferencesProvider.get());

    /** The API client: the configured base URL and the app's Moshi. */
    public Provider<Retrofit> retrofitProvider;

    public Provider<AccountsApi> accountApiProvider;

    public Provider<AccountRepository> accountRepositoryProvider;

    /** The sign-in and sign-out calls (api.AccountApi) on the API client. */
    public Provider<AccountApi> loginApiProvider;

    /** The Ktor API client: the API base URL, with the session's headers (SessionRepository). */
    public Provider<HttpClient> ktorClientProvider;

    /** The new-password screen's server side, over the Ktor client. */
    public Provider<PasswordResetService> passwordResetServiceProvider;

    /** The analytics fan-out, one for the app: registered for the activity lifecycle. */
    public Provider<ActionDispatcher> actionDispatcherProvider;

    /** Sign-in: its repository, the Smart Lock client, the session state kept across an external sign-in. */
    public final SignInModule signInModule = new SignInModule();
    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<SmartLockClient> smartLockClientProvider;
    public Provider<SessionState> sessionStateProvider;
    public Provider<DeviceAuthenticationHolder> deviceAuthenticationHolderProvider;

    /** The passcode and biometric settings, kept in the default preferences. */
    public Provider<PrivacySettingLocalDataSource> privacySettingLocalDataSourceProvider;

    public AppComponent(CoreModule coreModule, ApplicationContextModule applicationContextModule,
                        CommonModule commonModule, EpoxyModule epoxyModule, StorageModule storageModule,
                        NetworkModule networkModule, DataModule dataModule, ServiceModule serviceModule,
                        DomainModule domainModule, ComposeUtils composeUtils, UiModule uiModule,
                        CoreServicesModule coreServicesModule) {
        this.coreModule = coreModule;
        this.applicationContextModule = applicationContextModule;
        this.commonModule = commonModule;
        this.epoxyModule = epoxyModule;
        this.storageModule = storageModule;
        this.networkModule = networkModule;
        this.dataModule = dataModule;
        this.serviceModule = serviceModule;
        this.domainModule = domainModule;
        this.composeUtils = composeUtils;
        this.uiModule = uiModule;
        this.coreServicesModule = coreServicesModule;
        initialize();
    }

    private void initialize() {
        this.contextProvider = ApplicationContextModule_ProvideContextFactory.create(this.applicationContextModule);
        this.apiClientProvider = DoubleCheck.provider(new SwitchingProvider<ApiClient>(this, 0));
        this.defaultPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(this, 1));
        this.appPreferencesProvider = this.defaultPreferencesProvider;
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(this, 2));
        this.accountApiProvider = DoubleCheck.provider(new SwitchingProvider<AccountsApi>(this, 3));
        this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccountRepository>(this, 4));
        this.actionDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<ActionDispatcher>(this, 5));
        this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(this, 60));
        this.smartLockClientProvider = DoubleCheck.provider(new SwitchingProvider<SmartLockClient>(this, 61));
        this.sessionStateProvider = DoubleCheck.provider(new SwitchingProvider<SessionState>(this, 62));
        this.deviceAuthenticationHolderProvider = DoubleCheck.provider(new SwitchingProvider<DeviceAuthenticationHolder>(this, 63));
        this.loginApiProvider = DoubleCheck.provider(new SwitchingProvider<AccountApi>(this, 200));
        this.ktorClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(this, 201));
        this.passwordResetServiceProvider = new SwitchingProvider<PasswordResetService>(this, 202);
        this.privacySettingLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<PrivacySettingLocalDataSource>(this, 312));
        this.meRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MeRepository>(this, 300));
        this.atomicFlagHolderProvider = DoubleCheck.provider(new SwitchingProvider<AtomicFlagHolder>(this, 301));
        this.apiErrorMessageHandlerProvider = DoubleCheck.provider(new SwitchingProvider<app.di5.ApiErrorMessageHandler>(this, 303));
        this.apiErrorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ApiErrorHandler>(this, 304));
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<WelrerioDatabase>(this, 311));
        this.meDaoProvider = DoubleCheck.provider(new SwitchingProvider<MeDao>(this, 305));
        this.cardActionProvider = new SwitchingProvider<CardAction>(this, 306);
        this.smartEntryUrlUseCaseProvider = new SwitchingProvider<UseCase>(this, 307);
        this.telvaViaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TelvaViaRepositoryImpl>(this, 309));
        this.callSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CallSettingsRepository>(this, 310));
        this.imageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(this, 314));
        this.userUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<UserUseCase>(this, 315));
        this.applicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<kotlinx.coroutines.CoroutineScope>(this, 316));
        this.portraitLoader = DoubleCheck.provider(new SwitchingProvider<PortraitLoader>(this, 317));
        this.ralmeTorProvider = DoubleCheck.provider(new SwitchingProvider<app.ralmetor.RalmeTor>(this, 318));
    }

    /**
     * One entry per injected screen, keyed by its class. Each provider builds a new factory bound
     * to this component.
     */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(PrivacySettingActivity.class, () -> new PrivacySettingInjectorFactory(this));
        // The passcode lock: the lock screen, setting a PIN and the forced setting.
        map.put(com.welrerio.feature.privacysetting.PinCodeLockActivity.class, () -> new PinCodeLockInjectorFactory(this));
        map.put(com.welrerio.feature.privacysetting.PinCodeSettingActivity.class, () -> new PinCodeSettingInjectorFactory(this));
        map.put(com.welrerio.feature.privacysetting.ForcePasscodeSettingActivity.class, () -> new ForcePasscodeSettingInjectorFactory(this));
        // The start: the launcher, sign-in and its screens, password reset, sign-out. Factories that
        // serve several screens are stood in for by the injector of the screen they build here.
        map.put(com.welrerio.legacy.presentation.DispatchActivity.class, () -> new DispatchActivityFactory(this));
        map.put(com.welrerio.legacy.presentation.signin.SignInActivity.class, () -> (AndroidInjector.Factory) instance ->
                new SignInActivityInjector(this, (com.welrerio.legacy.presentation.signin.SignInActivity) instance));
        map.put(com.welrerio.legacy.presentation.signin.IntuneAuthenticationActivity.class, () -> new IntuneAuthenticationActivityInjectorFactory(this));
        map.put(com.welrerio.legacy.presentation.signin.AdAuthenticationActivity.class, () -> (AndroidInjector.Factory) instance ->
                new AdAuthenticationActivityInjector(this, (com.welrerio.legacy.presentation.signin.AdAuthenticationActivity) instance));
        map.put(com.welrerio.legacy.presentation.signin.TwoFactorAuthenticationActivity.class, () -> (AndroidInjector.Factory) instance ->
                new TwoFactorAuthenticationActivityInjector(this, (com.welrerio.legacy.presentation.signin.TwoFactorAuthenticationActivity) instance));
        map.put(com.welrerio.legacy.presentation.signin.PasswordResetActivity.class, () -> new PasswordResetFactory(this));
        map.put(com.welrerio.feature.signin.passwordreset.NewPasswordSetActivity.class, () -> (AndroidInjector.Factory) instance ->
                new NewPasswordSetActivityInjector(this));
        map.put(com.welrerio.feature.signout.SignOutActivity.class, () -> (AndroidInjector.Factory) instance ->
                new SignOutInjector(this, (com.welrerio.feature.signout.SignOutActivity) instance));
        map.put(com.welrerio.feature.signout.AdAuthenticationSignOutActivity.class, () -> new AdAuthenticationSignOutActivityInjectorFactory(this));
        map.put(com.welrerio.feature.dispatch.LaunchWebBrowserActivity.class, () -> new LaunchWebBrowserInjectorFactory(this));
        // The launcher's routes: a virtual card link, a shared vCard.
        map.put(com.welrerio.feature.virtualcard.VirtualCardDispatchActivity.class, () -> new VirtualCardDispatchFactory(this));
        map.put(com.welrerio.legacy.presentation.setting.ManualInputZalnoTorActivity.class, () -> new ManualInputZalnoTorFactory(this));
        // Company and search: company detail and its tabs.
        map.put(com.welrerio.feature.companydetail.CompanyDetailActivity.class, () -> new CompanyDetailInjectorFactory(this));
        map.put(com.welrerio.feature.companydetail.CompanyInformationTabFragment.class, () -> new CompanyDetailSubcomponentFactory(this));
        map.put(com.welrerio.feature.companydetail.CompanyDetailTelvaViaFragment.class, () -> new CompanyDetailSubInjectorFactory(this));
        map.put(com.welrerio.feature.companydetail.CompanyInformationActivity.class, () -> (AndroidInjector.Factory) instance ->
                new CompanyInformationInjector(this));
        map.put(com.welrerio.feature.companydetail.CompanyFamiliarUsersActivity.class, () -> new CompanyFamiliarUsersInjectorFactory(this));
        map.put(com.welrerio.feature.riskassessmentdetail.RiskAssessmentDetailActivity.class, () -> (AndroidInjector.Factory) instance ->
                new RiskAssessmentDetailActivityInjector(this));
        map.put(com.welrerio.feature.financial_analysis.analysislist.MiteTraListActivity.class, () -> new MiteTraListSubcomponentFactory(this));
        map.put(com.welrerio.feature.financial_analysis.report.MiteTraReportActivity.class, () -> new MiteTraReportSubcomponentFactory(this));
        map.put(companydetail.opportunity.OpportunityFragment.class, () -> new DetailFragmentInjectorFactory(this));
        // Cards: the main screen's card list tab.
        map.put(galdaria.GaldaRiaFragment.class, () -> new GaldaRiaFragmentInjectorFactory(this));
        map.put(com.welrerio.legacy.presentation.setting.UnreadableBizCardsActivity.class, () -> new UnreadableBizCardsInjectorFactory(this));
        map.put(com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity.class, () -> (AndroidInjector.Factory) instance ->
                new TelvaViaDetailActivityMembersInjector(this, (com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity) instance));
        map.put(com.welrerio.feature.persondetail.bizcarddetail.taglist.TelvaViaDetailTagListActivity.class, () -> new TelvaViaDetailTagListSubcomponentFactory(this));
        map.put(com.welrerio.feature.persondetail.bizcardmemopreview.ZaltaNixPreviewActivity.class, () -> new ZaltaNixPreviewInjectorFactory(this));
        // Cards: who holds a person's cards, from person detail's info page.
        map.put(com.welrerio.feature.persondetail.bizcardholder.TelvaViaHoldersActivity.class, () -> (AndroidInjector.Factory) instance ->
                new TelvaViaHoldersActivityInjector(this));
        // Cards: a person's card history, from person detail's info page.
        map.put(com.welrerio.feature.persondetail.bizcardhistory.TelvaViaHistoryActivity.class, () -> new TelvaViaHistoryInjectorFactory(this));
        // Cards: the card search a user detail opens, and its pages.
        map.put(com.welrerio.legacy.presentation.solberex.legacy.LegacySolbeRexActivity.class, () -> (AndroidInjector.Factory) instance ->
                new LegacySolbeRexActivityInjector(this, (com.welrerio.legacy.presentation.solberex.legacy.LegacySolbeRexActivity) instance));
        map.put(com.welrerio.legacy.presentation.solberex.legacy.SolbeRexFragment.class, () -> (AndroidInjector.Factory) instance ->
                new SolbeRexFragmentInjector(this, (com.welrerio.legacy.presentation.solberex.legacy.SolbeRexFragment) instance));
        // Cards: the card search of the main screen's search (outside Japan), its result tabs and their pages.
        map.put(com.welrerio.feature.solberex.SolbeRexActivity.class, () -> new SolbeRexInjectorFactory(this));
        map.put(app.fragment2.SolbeRexResultFragment.class, () -> (AndroidInjector.Factory) instance ->
                new SolbeRexResultHostInjector(this, (app.fragment2.SolbeRexResultFragment) instance));
        map.put(app.solberex.screen.SolbeRexResultListFragment.class, () -> (AndroidInjector.Factory) instance ->
                new SolbeRexMyDataPageInjector(this, (app.solberex.screen.SolbeRexResultListFragment) instance));
        map.put(solberex.screen.SolbeRexResultFragment.class, () -> (AndroidInjector.Factory) instance ->
                new SolbeRexAllPageInjector(this, (solberex.screen.SolbeRexResultFragment) instance));
        // People: a colleague's face photo full screen, from the user detail.
        map.put(com.welrerio.feature.imagepreview.facephoto.FacePhotoActivity.class, () -> (AndroidInjector.Factory) instance -> new FacePhotoInjector(this));
        // Cards: a card's images full screen, from its detail.
        map.put(com.welrerio.feature.imagepreview.telvavia.TelvaViaImagePreviewActivity.class, () -> new TelvaViaImagePreviewActivityInjectorFactory(this));
        // Contacts: the contact list tab's attended contacts.
        map.put(app.ui.callbacks.DorveFenFragment.class, () -> new MultiTargetInjectorFactory(this, 0));
        // Contacts: the daily following contacts a push opens.
        map.put(com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactListActivity.class, () -> new ZalvaVexContactListActivityInjectorFactory(this));
        // Contacts: the daily contacts of the followed companies a push opens.
        map.put(com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ZalvaVexCompanyContactListActivity.class, () -> new ZalvaVexCompanyContactListInjectorFactory(this));
        // Contact records: contact detail.
        map.put(com.welrerio.feature.contactdetail.ContactDetailActivity.class, () -> (AndroidInjector.Factory) instance ->
                new ContactDetailScreenInjector(this, (com.welrerio.feature.contactdetail.ContactDetailActivity) instance));
        // Contact records: create or edit a contact, its memo with templates.
        map.put(com.welrerio.feature.contactdetail.contactedit.ContactEditActivity.class, () -> (AndroidInjector.Factory) instance ->
                new ContactEditScreenInjector(this));
        map.put(com.welrerio.feature.contactdetail.ContactMemoEditActivity.class, () -> new ContactMemoEditSubcomponentFactory(this));
        // Contact records: the form's calendar link: the calendars to read, and the event picked from them.
        map.put(com.welrerio.feature.contactdetail.selectcalendar.SelectCalendarActivity.class, () -> new SelectCalendarInjectorFactory(this));
        map.put(com.welrerio.feature.contactdetail.selectschedule.SelectScheduleActivity.class, () -> new SelectScheduleActivityInjectorFactory(this));
        // Contact records: the card picker of the form's outside attendees, and its pages.
        map.put(com.welrerio.feature.contactdetail.TelvaViaSelectActivity.class, () -> (AndroidInjector.Factory) instance ->
                new TelvaViaSelectInjector(this));
        map.put(telvavia.selection.IxraRixFragment.class, () -> (AndroidInjector.Factory) instance ->
                new IxraRixFragmentInjector(this, (telvavia.selection.IxraRixFragment) instance));
        // Contact records: the colleague picker of the form's colleagues who attend.
        map.put(com.welrerio.feature.contactdetail.MellaFenActivity.class, () -> (AndroidInjector.Factory) instance ->
                new MellaFenInjector(this, (com.welrerio.feature.contactdetail.MellaFenActivity) instance));
        // Contact records: the Contacts tab's attendee picker for a visit or an online meeting.
        map.put(com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity.class, () -> (AndroidInjector.Factory) instance ->
                new SelectObvaTecScreenInjector(this, (com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity) instance));
        map.put(com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity.class, () -> new ContactAttachmentImagePreviewInjectorFactory(this));
        map.put(com.welrerio.legacy.presentation.message.MessageReactionUserActivity.class, () -> new MessageReactionUserInjectorFactory(this));
        map.put(com.welrerio.feature.contactdetail.contactedit.ContactDraftSaveWorker.class, () -> (AndroidInjector.Factory) instance -> worker ->
                ((com.welrerio.feature.contactdetail.contactedit.ContactDraftSaveWorker) worker).contactRepository = contactRepositoryProvider.get());
        // Person detail
        map.put(com.welrerio.legacy.presentation.persondetail.PersonDetailActivity.class, () -> (AndroidInjector.Factory) instance ->
                new PersonDetailActivityInjector(this, (com.welrerio.legacy.presentation.persondetail.PersonDetailActivity) instance));
        map.put(com.welrerio.feature.tag.PersonDetailTagEditActivity.class, () -> new PersonDetailTagEditSubcomponentFactory(this));
        // Person detail's info page: the additional items (SNS URLs) and the memo.
        map.put(com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity.class, () -> new IxmeRioFactory(this));
        map.put(com.welrerio.feature.persondetail.fentelor.FenteLorActivity.class, () -> new FenteLorActivityInjectorFactory(this));
        map.put(com.welrerio.feature.persondetail.contactlist.PersonContactListActivity.class, () -> new PersonContactListSubcomponentFactory(this));
        // Person detail's own card page: edit the shown card.
        map.put(com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity.class, () -> new ElbeNiaInjectorFactory(this));
        // Home, news, notifications, settings
        map.put(com.welrerio.feature.newsdetail.NewsDispatcherActivity.class, () -> (AndroidInjector.Factory) instance ->
                new NewsDispatcherActivityInjector(this, (com.welrerio.feature.newsdetail.NewsDispatcherActivity) instance));
        map.put(com.welrerio.feature.newsdetail.ZalmeBexActivity.class, () -> (AndroidInjector.Factory) instance ->
                new ZalmeBexActivityInjector(this, (com.welrerio.feature.newsdetail.ZalmeBexActivity) instance));
        map.put(com.welrerio.feature.newsdetail.ColleagueUpdatesActivity.class, () -> new ColleagueUpdatesActivityInjectorFactory(this));
        map.put(com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity.class, () -> (AndroidInjector.Factory) instance ->
                new RenewalTelvaViaNewsInjector(this, (com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity) instance));
        // Company news: a company's latest news, opened from the company tab's latest news row, and its three tabs.
        map.put(com.welrerio.feature.companynews.QuataVanListActivity.class, () -> new QuataVanListInjectorFactory(this));
        map.put(quatavan.models.CompanyLatestPersonnelNewsFragment.class, () -> new ItemInjectorFactory(this));
        map.put(app.companynews.epoxy.CompanyLatestInternalNewsListFragment.class, () -> (AndroidInjector.Factory) instance ->
                new CompanyLatestInternalNewsListInjector(this, (app.companynews.epoxy.CompanyLatestInternalNewsListFragment) instance));
        map.put(app.companynews.CompanyNewsFragment.class, () -> new CompanyNewsSubcomponentFactory(this));
        map.put(com.welrerio.legacy.presentation.message.MessageListActivity.class, () -> new MessageListInjectorFactory(this));
        map.put(com.welrerio.legacy.presentation.message.MessageToSelectionActivity.class, () -> (AndroidInjector.Factory) instance ->
                new MessageToSelectionInjector(this, (com.welrerio.legacy.presentation.message.MessageToSelectionActivity) instance));
        // Share a person by message: the person share sheet, the share-by-message screen with its
        // colleague picker, and the message input that sends the card.
        map.put(person.share.BeldaTraBottomSheetFragment.class, () -> (AndroidInjector.Factory) instance ->
                new BeldaTraSheetInjector(this, (person.share.BeldaTraBottomSheetFragment) instance));
        map.put(com.welrerio.feature.sharebymessage.ShareByMessageActivity.class, () -> new ShareByMessageInjectorFactory(this));
        map.put(mellafen.MellaFenFragment.class, () -> (AndroidInjector.Factory) instance ->
                new MellaFenFragmentInjector(this, (mellafen.MellaFenFragment) instance));
        map.put(com.welrerio.feature.sharebymessage.beldatra.BeldaTraActivity.class, () -> new BeldaTraInjectorFactory(this));
        // Virtual card
        map.put(com.welrerio.feature.virtualcard.VirtualCardMainActivity.class, () -> new VirtualCardMainSubcomponentFactory(this));
        map.put(com.welrerio.feature.virtualcard.InitialLoadingFragment.class, () -> new InitialLoadingInjectorFactory(this));
        map.put(com.welrerio.feature.virtualcard.main.MainFragment.class, () -> (AndroidInjector.Factory) instance ->
                new MainFragmentInjector(this, (com.welrerio.feature.virtualcard.main.MainFragment) instance));
        map.put(com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment.class, () -> new ZenveTroFragmentInjectorFactory(this));
        map.put(com.welrerio.feature.virtualcard.main.zenvetro.myvirtualcard.MyVirtualCardFragment.class, () -> new MyVirtualCardFragmentInjectorFactory(this));
        map.put(com.welrerio.feature.virtualcard.main.zenvetro.url.UrlForSharingFragment.class, () -> new UrlForSharingFragmentInjectorFactory(this));
        map.put(com.welrerio.feature.virtualcard.main.qrcode.QrCodeFragment.class, () -> new QrCodeFactory(this));
        map.put(com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment.class, () -> new RegistrationConfirmSubcomponentFactory(this));
        map.put(com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment.class, () -> new UrlSharingSettingFragmentInjectorFactory(this));
        map.put(com.welrerio.feature.virtualcard.main.zenvetro.icon.tutorial.IconRequestSettingTutorialActivity.class, () -> (AndroidInjector.Factory) instance ->
                new IconRequestSettingTutorialMembersInjector(this));
        map.put(com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSettingCropActivity.class, () -> new MultiTargetInjectorFactory(this, 1));
        map.put(virtualcard.exchangehistory.VirtualCardExchangeHistoryFragment.class, () -> (AndroidInjector.Factory) instance ->
                new VirtualCardExchangeHistoryFragmentInjector(this, virtualcard.exchangehistory.VirtualCardExchangeHistoryFragment.Companion,
                        (virtualcard.exchangehistory.VirtualCardExchangeHistoryFragment) instance));
        // Card inbox
        map.put(com.welrerio.feature.zenroza.priretro.PrireTroActivity.class, () -> (AndroidInjector.Factory) instance -> new PrireTroActivityInjector(this));
        map.put(com.welrerio.feature.zenroza.vallanix.VallaNixActivity.class, () -> (AndroidInjector.Factory) instance -> new VallaNixActivityInjector(this));
        // Notifications: the push service, the list, the resigned cards of a notification, the settings
        map.put(com.welrerio.legacy.fcm.WelrerioFcmListenerService.class, () -> (AndroidInjector.Factory) instance -> new WelrerioFcmListenerServiceInjector(this));
        map.put(com.welrerio.feature.notification.NotificationListActivity.class, () -> new NotificationListInjectorFactory(this));
        map.put(com.welrerio.feature.notification.ixvenor.IxveNorListActivity.class, () -> (AndroidInjector.Factory) instance ->
                new IxveNorListActivityInjector(this, (com.welrerio.feature.notification.ixvenor.IxveNorListActivity) instance));
        map.put(com.welrerio.legacy.presentation.setting.NotificationSettingActivity.class, () -> new NotificationSettingInjectorFactory(this));
        // Calls: the call history, the incoming-call setting and the phone state it lets through
        map.put(com.welrerio.feature.callhistory.CallHistoryActivity.class, () -> (AndroidInjector.Factory) instance ->
                new CallHistoryActivityInjector(this, (com.welrerio.feature.callhistory.CallHistoryActivity) instance));
        map.put(com.welrerio.legacy.presentation.setting.IncomingCallSettingActivity.class, () -> new IncomingCallSettingSubcomponentFactory(this));
        map.put(com.welrerio.feature.incomingcalldisplay.PhoneStateReceiver.class, () -> (AndroidInjector.Factory) instance -> new PhoneStateReceiverInjector(this));
        map.put(com.welrerio.feature.incomingcalldisplay.PhoneCallViewJobService.class, () -> new PhoneCallViewJobServiceInjectorFactory(this));
        map.put(com.welrerio.legacy.presentation.setting.OutgoingCallSettingActivity.class, () -> new OutgoingCallSettingFactory(this));
        // Calls: the internet call screen and the incoming call's notification service
        map.put(com.welrerio.feature.call.CallActivity.class, () -> (AndroidInjector.Factory) instance -> new CallActivitySubcomponentImpl(this,
                com.welrerio.feature.call.CallActivity.Companion, new callmodule.CallAudioModule(), (com.welrerio.feature.call.CallActivity) instance));
        map.put(com.welrerio.feature.call.service.IncomingCallNotificationService.class, () -> new CallServiceOrSignOutFactory(this, 0));
        // Settings and account
        map.put(com.welrerio.legacy.presentation.setting.SettingActivity.class, () -> (AndroidInjector.Factory) instance ->
                new SettingActivityMembersInjector(this, (com.welrerio.legacy.presentation.setting.SettingActivity) instance));
        map.put(com.welrerio.legacy.presentation.setting.account.AccountSettingActivity.class, () -> (AndroidInjector.Factory) instance ->
                new AccountSettingActivityInjector(this, com.welrerio.legacy.presentation.setting.account.AccountSettingActivity.Companion,
                        (com.welrerio.legacy.presentation.setting.account.AccountSettingActivity) instance));
        map.put(com.welrerio.legacy.presentation.setting.account.UploadCroppedPhotoActivity.class, () -> (AndroidInjector.Factory) instance ->
                new UploadCroppedPhotoActivityInjector(this, (com.welrerio.legacy.presentation.setting.account.UploadCroppedPhotoActivity) instance));
        map.put(com.welrerio.legacy.presentation.setting.UserNameSettingActivity.class, () -> (AndroidInjector.Factory) instance ->
                new UserNameSettingActivityInjector(this, (com.welrerio.legacy.presentation.setting.UserNameSettingActivity) instance));
        map.put(com.welrerio.legacy.presentation.setting.passwordsetting.PasswordSettingActivity.class, () -> (AndroidInjector.Factory) instance ->
                new PasswordSettingInjector(this, (com.welrerio.legacy.presentation.setting.passwordsetting.PasswordSettingActivity) instance));
        map.put(com.welrerio.feature.information.InformationListActivity.class, () -> new InformationListOrLanguageFactory(this, 0));
        map.put(com.welrerio.feature.inputlanguage.singleselect.SingleSelectInputLanguageActivity.class, () -> new InformationListOrLanguageFactory(this, 1));
        map.put(com.welrerio.feature.information.InformationDetailActivity.class, () -> new InformationDetailSubcomponentFactory(this));
        map.put(com.welrerio.feature.inputlanguage.langselect.InputLanguageActivity.class, () -> (AndroidInjector.Factory) instance ->
                new InputLanguageActivityInjector(this, (com.welrerio.feature.inputlanguage.langselect.InputLanguageActivity) instance));
        map.put(com.welrerio.feature.inputlanguage.defaultsetting.DefaultInputLanguageActivity.class, () -> (AndroidInjector.Factory) instance ->
                new DefaultInputLanguageActivityMembersInjector(this, (com.welrerio.feature.inputlanguage.defaultsetting.DefaultInputLanguageActivity) instance));
        map.put(com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity.class, () -> (AndroidInjector.Factory) instance ->
                new RalveNorSettingActivityMembersInjector(this, (com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity) instance));
        map.put(com.welrerio.legacy.presentation.setting.AboutWelrerioActivity.class, () -> (AndroidInjector.Factory) instance ->
                new AboutWelrerioActivityInjector(this));
        // Background sync: the sync workers, injected as they start (SyncWorkerInjectors.kt).
        map.putAll(SyncWorkerInjectorsKt.syncWorkerInjectorFactories(this));
        // Invitation: the screen and its two pages.
        map.put(com.welrerio.feature.invitation.InvitationActivity.class, () -> (AndroidInjector.Factory) instance -> new InvitationScreenInjector(this));
        map.put(feature.invitationimport.InvitationInputFragment.class, () -> new InvitationGroupInjectorFactory(this));
        map.put(feature.invitationimport.InvitationImportFragment.class, () -> new InvitationDetailInjectorFactory(this));
        // Colleagues and users: followed colleagues, the department search, user detail and its basic information page.
        map.put(com.welrerio.feature.dalvivel.TallaDexListActivity.class, () -> new TallaDexListInjectorFactory(this));
        map.put(com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity.class, () -> new DepartmentColleagueSearchMembersInjector(this));
        map.put(com.welrerio.feature.dalvivel.BulkFollowActivity.class, () -> (AndroidInjector.Factory) instance ->
                new BulkFollowScreenInjector(this, (com.welrerio.feature.dalvivel.BulkFollowActivity) instance));
        map.put(com.welrerio.legacy.presentation.userdetail.UserDetailActivity.class, () -> new UserDetailActivityInjectorFactory(this));
        map.put(com.welrerio.legacy.presentation.userdetail.UserDetailFragment.class, () -> new UserDetailFragmentInjectorFactory(this));
        // Search: the simple search's company results, the company search result.
        map.put(com.welrerio.feature.simplesearch.simplesearchcompanyresult.SimpleSearchCompanyResultListActivity.class, () -> (AndroidInjector.Factory) instance ->
                new SimpleSearchCompanyResultListInjector(this));
        map.put(com.welrerio.feature.solberex.companysearch.CompanySearchResultActivity.class, () -> new CompanySearchResultActivityInjectorFactory(this));
        // Search: the advanced search, its owner selection and its results.
        map.put(com.welrerio.feature.advancedsearch.AdvancedSearchActivity.class, () -> new AdvancedSearchActivityInjectorFactory(this));
        map.put(com.welrerio.feature.advancedsearch.AdvancedSearchSelectOwnerActivity.class, () -> (AndroidInjector.Factory) instance ->
                new AdvancedSearchSelectOwnerInjector(this));
        map.put(com.welrerio.feature.advancedsearch.AdvancedSearchResultActivity.class, () -> (AndroidInjector.Factory) instance ->
                new AdvancedSearchResultInjector(this));
        // Search: the department and colleague search and its department results.
        map.put(com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity.class, () -> new DepartmentColleagueSearchMembersInjector(this));
        map.put(com.welrerio.feature.dalvivel.DepartmentSearchResultActivity.class, () -> (AndroidInjector.Factory) instance ->
                new DepartmentSearchResultActivityInjector(this));
        // Card capture: the camera permission screen and the camera.
        map.put(com.welrerio.legacy.presentation.capture.camera.HandleCameraPermissionAndTutorialActivity.class, () -> (AndroidInjector.Factory) instance ->
                new HandleCameraPermissionAndTutorialActivityInjector(this));
        map.put(com.welrerio.legacy.presentation.capture.camera.CameraActivity.class, () -> new CameraInjectorFactory(this));
        map.put(com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity.class, () -> new CapturedTelvaViaSettingSubcomponentFactory(this));
        map.put(app.camera.CyleTixFragment.class, () -> (AndroidInjector.Factory) instance -> new CyleTixFragmentInjector(this));
        map.put(com.welrerio.legacy.presentation.capture.camera.QRCodeScanFragment.class, () -> (AndroidInjector.Factory) instance ->
                new CameraActivityInjector(this, (com.welrerio.legacy.presentation.capture.camera.QRCodeScanFragment) instance));
        map.put(com.welrerio.feature.tag.TagSelectionActivity.class, () -> new TagSelectionSubcomponentFactory(this));
        // Card capture: a captured card's detail (and its picture full screen) and the captured cards' memo,
        // from the settings' rows.
        map.put(com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity.class, () -> (AndroidInjector.Factory) instance ->
                new CapturedTelvaViaDetailActivityInjector(this));
        map.put(com.welrerio.legacy.presentation.capture.CapturedImagePreviewActivity.class, () ->
                new CapturedImagePreviewOrUserNameFactory(this, 0));
        map.put(com.welrerio.legacy.presentation.capture.CapturedFenteLorActivity.class, () -> (AndroidInjector.Factory) instance ->
                new CapturedFenteLorActivityInjector(this));
        // Image import: the card images picked on the device, clipped and kept as captured cards.
        map.put(com.welrerio.feature.importbizcardimage.MilaVikImageActivity.class, () -> new MilaVikImageInjectorFactory(this));
        // Manual entry: a card typed in and registered.
        map.put(com.welrerio.legacy.presentation.setting.ManualInputActivity.class, () -> (AndroidInjector.Factory) instance -> new ManualInputActivityInjector(this));
        // Person detail: a person's memo list, from the info page's memo section.
        map.put(com.welrerio.feature.persondetail.memolist.MemoListActivity.class, () -> new MemoListSubcomponentFactory(this));
        // Person detail: the users related to a person, from the info page's related users section.
        map.put(com.welrerio.feature.persondetail.relateduserlist.RelatedUserListActivity.class, () -> (AndroidInjector.Factory) instance -> target -> {
            com.welrerio.feature.persondetail.relateduserlist.RelatedUserListActivity activity =
                    (com.welrerio.feature.persondetail.relateduserlist.RelatedUserListActivity) target;
            activity.viewModelFactory = viewModelFactoryProvider.get();
            activity.imageLoader = imageLoaderProvider.get();
        });
        return map;
    }

    // Person detail: what the memo list's injector reads: its view model's factory (the person's memos through
    // the person API with its Rx calls, the signed-in user, the API error handlers, the owners' portraits) and the memo screens' intents.
    public final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider = () -> new androidx.lifecycle.ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
            // The card history's rows: who exchanged the card (with their portraits), and its Eight sources.
            if (modelClass == app.personhistory.UserIconViewModel.class) {
                return (T) new app.personhistory.UserIconViewModel(new app.personhistory.ImageLoaderHolder(portraitLoader.get()), createSyncUseCase());
            }
            if (modelClass == app.personhistory.UserListViewModel.class) {
                return (T) new app.personhistory.UserListViewModel();
            }
            // The related user list: the person repository and the users' portraits.
            if (modelClass == app.jallator.PersonRelatedUserViewModel.class) {
                return (T) new app.jallator.PersonRelatedUserViewModel(new app.person.repository.PersonRepository(
                        retrofitProvider.get().create(api.PersonApi.class), apiErrorHandlerProvider.get()), userUseCaseProvider.get());
            }
            return (T) new com.welrerio.feature.persondetail.memolist.MemoListViewModel(retrofitProvider.get().newBuilder()
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createAsync()).build().create(api.PersonApi.class),
                    createSyncUseCase(), apiErrorMessageHandlerProvider.get(), provideForceLogoutHandler(AppComponent.this), userUseCaseProvider.get());
        }
    };

    public static app.zaltanix.ZaltaNixIntentFactory provideNavigator(AppComponent component) {
        return new app.zaltanix.ZaltaNixIntentFactory(component.contextProvider.get());
    }

    /**
     * A new DispatchingAndroidInjector over the factory map on every call.
     */
    public DispatchingAndroidInjector<Object> createDispatchingInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(
                mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return createDispatchingInjector();
    }

    /** Hilt: each activity's retained component, built by its activity-retained component manager. */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentImpl.ActivityRetainedCBuilder(appComponent);
    }

    /** Hilt: no module sets the fragment getContext() flag, so Hilt's default holds. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.<Boolean>emptySet();
    }

    @Override
    public void injectApplication(WelrerioApplication instance) {
        instance.androidInjector = createDispatchingInjector();
        instance.registerActivityLifecycleCallbacks(actionDispatcherProvider.get());
        // A forced sign-out published on the event bus (ApiErrorHandler's SignOutRequest) is
        // routed to the sign-out screen from the activity in front: the listener hears the bus
        // for the life of the process and is pointed at each activity created or started.
        app.signout.SignOutCauseHandler signOutListener = new app.signout.SignOutCauseHandler();
        instance.registerActivityLifecycleCallbacks(new SignOutLifecycleCallbacks(signOutListener, new WelrerioProcessLifecycleObserver()));
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(new ForceSignOutObserver(apiClientProvider.get(), signOutListener));
        // The passcode lock watches the process and every activity start from here on.
        LauncherGraphProvidersKt.getPasscodeLockProvider(this).get().register(instance);
    }

    // Background sync: what the caller sync worker's injector (TelvaViaCallerSyncWorkerInjector) reads.
    public final Provider<api.BizCardsApi> telvaViaApiProvider = () -> CardScreenProvidersKt.getBizCardsApiProvider(this).get();
    public final Provider<data.local.CacheSettingPreferences> cacheSettingLocalDataSourceProvider =
            () -> new data.local.CacheSettingPreferences(defaultPreferencesProvider.get());

    public static bizcardcaller.TelvaViaCallerLocalDataSource createTelvaViaCallerLocalDataSource(AppComponent component) {
        return LocalDatabaseProvision.provideTelvaViaCallerLocalDataSource(component.databaseProvider.get());
    }

    /** The card lookup the launcher's email route reads. */
    public telvavia.repository.TelvaViaRepositoryImpl getTelvaViaRepository() {
        return telvaViaRepositoryProvider.get();
    }

    /** The smart-entry URL lookup the launcher's routes read. */
    public usecase.UseCase getTelvaViaUseCase() {
        return smartEntryUrlUseCaseProvider.get();
    }

    /** The smart-entry URL lookup, as the virtual card screens' injectors read it. */
    public static usecase.UseCase useCase(AppComponent component) {
        return component.smartEntryUrlUseCaseProvider.get();
    }

    /** The news API on the app's Retrofit client. */
    public static api.NewsApi getNewsApi(AppComponent component) {
        return component.retrofitProvider.get().create(api.NewsApi.class);
    }

    /** The company data the company screens read from the server. */
    public app.company.CompanyRepository createCompanyUseCase() {
        return new app.company.CompanyRemoteRepository(retrofitProvider.get().create(api.CompaniesApi.class));
    }

    /** The event tracker the injectors hand to their screens. */
    public ActionDispatcher tracker() {
        return actionDispatcherProvider.get();
    }

    /** The same event tracker, under the names other injectors read it by. */
    public ActionDispatcher getAnalyticsTracker() {
        return actionDispatcherProvider.get();
    }

    public ActionDispatcher analyticsTracker() {
        return actionDispatcherProvider.get();
    }

    /** The router to the legacy module's screens, as the injectors set it (over the application context). */
    /** The captured cards of the capture screens, as the captured cards' settings injector takes them. */
    public static app.capture.setting.CaptureViewModel captureViewModel(AppComponent component) {
        return CardScreenProvidersKt.createCaptureViewModel(component);
    }

    public static app.telvavia.model.IntentFactory legacyModuleRouter(AppComponent component) {
        return new app.intent2.IntentFactoryImpl(component.contextProvider.get());
    }

    /** The router to the start screen, as the AD sign-out screen's injector sets it. */
    public static app.intent2.IntentFactoryImpl provideRouter(AppComponent component) {
        return new app.intent2.IntentFactoryImpl(component.contextProvider.get());
    }

    /** The tag list and the card tag calls, as the tag edit screen's model and presenter read them. */
    public static app.telvavia.action.PersonActionHandler createTagRepository(AppComponent component) {
        Retrofit retrofit = component.retrofitProvider.get().newBuilder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build();
        return new app.telvavia.action.PersonActionHandler(retrofit.create(api.TagApi.class), retrofit.create(api.BizCardsApi.class));
    }

    /** The tag list and card calls, as the tag selection screen's injector builds them. */
    public static app.telvavia.action.PersonActionHandler providePersonActionHandler(AppComponent component) {
        retrofit2.Retrofit retrofit = component.retrofitProvider.get().newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build();
        return new app.telvavia.action.PersonActionHandler(retrofit.create(api.TagApi.class), retrofit.create(api.BizCardsApi.class));
    }

    public static app.di5.ApiErrorMessageHandler createEventLogger(AppComponent component) {
        return component.apiErrorMessageHandlerProvider.get();
    }

    public static app.di5.ForceLogoutHandler createErrorHandler(AppComponent component) {
        return LauncherGraphProvidersKt.getForceLogoutHandlerProvider(component).get();
    }

    /**
     * The service information calls, under the two names the information screens' injectors read. A call runs where it
     * is subscribed, so the list loader's doFinally runs on the main thread before the list it observes there.
     */
    public final Provider<api.InformationApi> informationApiProvider = () -> retrofitProvider.get().newBuilder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(api.InformationApi.class);
    public final Provider<api.InformationApi> informationRepositoryProvider = informationApiProvider;

    public static app.di5.ApiErrorMessageHandler provideApiErrorMessageHandler(AppComponent component) {
        return createEventLogger(component);
    }

    public static app.di5.ForceLogoutHandler provideForceLogoutHandler(AppComponent component) {
        return createErrorHandler(component);
    }

    /** The person memo/additional-item calls (fetch and update) over the person API, as the injectors build them. */
    public app.telvavia.action.PersonActionHandler createMemoUseCase() {
        return new app.telvavia.action.PersonActionHandler(retrofitProvider.get().create(api.PersonApi.class),
                (app.person.repository.PersonRepository) null);
    }

    /** The person calls of the list of a person's contacts: the person API with the repository that pages the contacts. */
    public app.telvavia.action.PersonActionHandler createPersonContactsUseCase() {
        api.PersonApi personApi = retrofitProvider.get().create(api.PersonApi.class);
        return new app.telvavia.action.PersonActionHandler(personApi,
                new app.person.repository.PersonRepository(personApi, apiErrorHandlerProvider.get()));
    }

    public static ActionDispatcher getAnalyticsTracker(AppComponent component) {
        return component.actionDispatcherProvider.get();
    }

    public static ActionDispatcher analyticsTracker(AppComponent component) {
        return component.actionDispatcherProvider.get();
    }

    /** The signed-in user, as the card history's rows read it. */
    public final Provider<me.MeRepositoryImpl> userSessionProvider = () -> createSyncUseCase();

    /** The card images' full screen preview, as the card history opens it. */
    public static com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity.ImagePreviewModuleRouter provideImagePreviewModuleRouter(AppComponent component) {
        return new com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity.ImagePreviewModuleRouter(component.contextProvider.get());
    }

    /** The signed-in user's account use case over the stored user, as the injectors build it. */
    public me.MeRepositoryImpl createSyncUseCase() {
        return new me.MeRepositoryImpl(meRepositoryProvider.get().getDataSource(), accountApiProvider.get());
    }

    /** The company settings (company info, person sharing) kept in the default preferences. */
    public app.repository.CompanySettingRepository createCompanySettingRepository() {
        return new app.repository.CompanySettingRepository(new data.local.ContactSettingStore(defaultPreferencesProvider.get()));
    }

    // The contact repository over the contact API (contact detail, the daily following-contact lists, the card detail).
    public final Provider<app.repository.ContactRepository> contactRepositoryProvider = DoubleCheck.provider(
            () -> new app.repository.ContactApiRepository(retrofitProvider.get().create(api.ContactApi.class),
                    retrofitProvider.get().create(api.ContactCategoryGroupApi.class)));

    // The contact use case over the contact API, its memo templates and the contact repository (contact edit, memo edit).
    public final Provider<app.model.company.ContactUseCase> contactUseCaseProvider = () -> new app.model.company.ContactUseCase(
            contextProvider.get(), applicationScopeProvider.get(), retrofitProvider.get().create(api.ContactApi.class),
            retrofitProvider.get().newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
                    .create(api.ContactMemoTemplateApi.class), meRepositoryProvider.get(), contactRepositoryProvider.get());

    // Contact records: what the colleague picker's injector reads: the colleague search over the users API, and
    // the colleagues' portraits.
    public final Provider<app.handlers.DetailSubcomponent> colleagueRepositoryProvider = () -> new app.handlers.DetailSubcomponent(
            retrofitProvider.get().newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build().create(api.UserApi.class));
    public final Provider<PortraitLoader> colleagueImageLoaderProvider = () -> portraitLoader.get();

    public static app.repository.ContactRepository provideContactRepository(AppComponent component) {
        return component.contactRepositoryProvider.get();
    }

    // Contacts: what the daily company contacts' injector reads: the company rows' logos, the company screens
    // (the repository they fetch through, their intents).
    public final Provider<app.image.ImageLoader> presenterProvider = () -> imageLoaderProvider.get();

    public static app.company.repository.CompanyRepositoryImpl initializeAppCache(AppComponent component) {
        return createSessionManager(component);
    }

    public static com.welrerio.feature.companydetail.CompanyDetailIntentFactory companyDetailModuleRouter(AppComponent component) {
        return createRouter(component);
    }

    // Calls: what the caller card's job service's injector reads: the synced colleagues and cards a ringing number is
    // matched with, the user's own number, the signed-in user, and the contact an answered card registers.
    public final Provider<app.repository.CallLogRepository> callerLookupRepositoryProvider = () -> CallProvidersKt.callLogRepository(this);

    public data.local.PreferenceStore phoneNumberFormatter() {
        return new data.local.PreferenceStore(defaultPreferencesProvider.get());
    }

    public me.MeRepositoryImpl callerViewSettings() {
        return createSyncUseCase();
    }

    public final Provider<app.incomingcall.PhoneCallUseCase> overlayPermissionProvider =
            () -> new app.incomingcall.PhoneCallUseCase(contactRepositoryProvider.get());

    // Calls: what the outgoing call setting screen's injector reads: the API error handlers its setting calls report
    // to, and where the prefix type is kept.
    // Calls: what the internet call screen's and the incoming call service's injectors read. One call manager per
    // application: the push service hands it a call's invite, the call screen and the notification act on that call.
    public final Provider<voice.CallManager> callManagerProvider =
            DoubleCheck.provider((Provider<voice.CallManager>) () -> new voice.CallManager(contextProvider.get()));
    public final Provider<voice.CallManager> callEventsApi = () -> callManagerProvider.get();
    public final Provider<api.UserProfileApi> userProfileApiProvider = () -> retrofitProvider.get().create(api.UserProfileApi.class);

    public me.MeRepositoryImpl callDetail() {
        return createSyncUseCase();
    }

    public static twilio.TwilioVoiceChecker callSettings(AppComponent component) {
        return DetailScreenProvidersKt.getTwilioVoiceCheckerProvider(component).get();
    }

    public static vieweduser.ViewedUserRepository callMapper(AppComponent component) {
        com.welrerio.data.local.room.WelrerioDatabase database = component.databaseProvider.get();
        return new vieweduser.ViewedUserRepository(LocalDatabaseProvision.provideSynchronizedUserLocalDataSource(database),
                LocalDatabaseProvision.provideViewedUserLocalDataSource(database),
                new data.local.CacheSettingPreferences(component.defaultPreferencesProvider.get()), component.meRepositoryProvider.get());
    }

    public static app.di5.ApiErrorMessageHandler createPhoneCallLauncher(AppComponent component) {
        return createEventLogger(component);
    }

    public static app.di5.ForceLogoutHandler createCallHistoryRecorder(AppComponent component) {
        return createErrorHandler(component);
    }

    public final Provider<data.local.PrefixSettingLocalDataSource> prefixSettingLocalDataSourceProvider =
            () -> new data.local.PrefixSettingLocalDataSource(defaultPreferencesProvider.get());

    /** The contact detail screens' intents. */
    public static app.navigation.IntentFactory contactDetailModuleRouter(AppComponent component) {
        return new app.navigation.IntentFactory(component.contextProvider.get());
    }

    // Company and search: what the company detail screen's injectors read.
    /** The company repository the company screens' action creators fetch through. */
    public static app.company.repository.CompanyRepositoryImpl createSessionManager(AppComponent component) {
        return CardScreenProvidersKt.candidatesCountDeps(component);
    }

    /** The company screens' intents, over the application context. */
    public static com.welrerio.feature.companydetail.CompanyDetailIntentFactory createRouter(AppComponent component) {
        return new com.welrerio.feature.companydetail.CompanyDetailIntentFactory(component.contextProvider.get(),
                component.callSettingsRepositoryProvider.get(), app.location.LocaleSetting.INSTANCE);
    }

    public static app.navigation.IntentFactory createContactDetailModuleRouter(AppComponent component) {
        return contactDetailModuleRouter(component);
    }

    /** The company news the company information tab's latest news section reads. */
    public static app.companynews2.CompanyNewsRepository createDateFormatter(AppComponent component) {
        return new app.companynews2.CompanyNewsRepository(CardScreenProvidersKt.contentSource(component));
    }

    /** The face photo viewer's image loader: the app's image loader. */
    public final Provider<app.image.ImageLoader> imageLoaderImplProvider = () -> imageLoaderProvider.get();

    /** The news detail screens' card images: the app's image loader. */
    public final Provider<app.image.ImageLoader> telvaViaImageLoaderProvider = () -> imageLoaderProvider.get();

    /** The renewal card news screen's router, over the application context. */
    public static app.intent2.IntentFactoryImpl createNewsTracker(AppComponent component) {
        return provideRouter(component);
    }

    /** The company screens' intents, as the news detail screens open a card's company. */
    public static com.welrerio.feature.companydetail.CompanyDetailIntentFactory createCompanyDetailLauncher(AppComponent component) {
        return createRouter(component);
    }

    public static app.news.launch.NewsDetailIntentFactory createNewsIntentFactory(AppComponent component) {
        return new app.news.launch.NewsDetailIntentFactory(component.contextProvider.get());
    }

    public static ActionDispatcher getActionDispatcher(AppComponent component) {
        return component.actionDispatcherProvider.get();
    }

    public static ActionDispatcher createActionDispatcher(AppComponent component) {
        return component.actionDispatcherProvider.get();
    }

    public static ActionDispatcher provideActionDispatcher(AppComponent component) {
        return component.actionDispatcherProvider.get();
    }

    // Invitation: what the invitation screen's injectors read.
    /** The invitation sender (the invitations API, the signed-in user's input mode, the device's contacts). */
    public final Provider<invitation.InvitationSender> invitationRepositoryProvider =
            DoubleCheck.provider(() -> InvitationScreenInjectorKt.invitationSender(this));

    public static ActionDispatcher eventLogger(AppComponent component) {
        return component.actionDispatcherProvider.get();
    }

    public static MixpanelTracker createMixpanelTracker(AppComponent component) {
        Context context = component.contextProvider.get();
        return new MixpanelTracker(MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), false));
    }

    /**
     * Builds the binding selected by id; DoubleCheck keeps the one instance of each scoped binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
        private final AppComponent appComponent;
        private final int id;

        SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    return (T) new ApiClient();
                case 1:
                    return (T) PreferenceManager.getDefaultSharedPreferences(appComponent.contextProvider.get());
                case 2:
                    return (T) new Retrofit.Builder().baseUrl(new ApiBaseUrlProvider().getName()).client(appComponent.signInModule.provideOkHttpClient(appComponent.defaultPreferencesProvider.get()))
                            .addConverterFactory(MoshiConverterFactory.create(JsonFactory.INSTANCE.moshi())).build();
                case 3:
                    // Part of AccountsApi answers RxJava types (the notification settings' load and save), run on the client's threads.
                    return (T) appComponent.retrofitProvider.get().newBuilder()
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build().create(AccountsApi.class);
                case 4:
                    return (T) new AccountRepository(new AccessTokenPreferences(appComponent.defaultPreferencesProvider.get()),
                            new AccountLocalDataSource(appComponent.defaultPreferencesProvider.get()), appComponent.accountApiProvider.get());
                case 5:
                    return (T) new ActionDispatcher(() -> createMixpanelTracker(appComponent), CrashlyticsTracker::new,
                            appComponent.accountRepositoryProvider.get());
                case 60:
                    return (T) appComponent.signInModule.provideAuthRepository(appComponent.contextProvider.get(),
                            appComponent.retrofitProvider.get(), appComponent.defaultPreferencesProvider.get(),
                            appComponent.accountRepositoryProvider.get(), appComponent.actionDispatcherProvider.get());
                case 61:
                    return (T) new DeviceSmartLockClient(appComponent.defaultPreferencesProvider.get());
                case 62:
                    return (T) new SessionState();
                case 63:
                    return (T) appComponent.signInModule.provideDeviceAuthenticationHolder(appComponent.contextProvider.get(),
                            appComponent.defaultPreferencesProvider.get());
                case 200:
                    // AccountApi's sign-out answers an RxJava Completable.
                    return (T) appComponent.retrofitProvider.get().newBuilder()
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(AccountApi.class);
                case 201: {
                    SharedPreferences preferences = appComponent.defaultPreferencesProvider.get();
                    SessionRepository headers = new SessionRepository(LocaleSetting.INSTANCE,
                            new AccessTokenPreferences(preferences), new DeviceLoggingStore(preferences),
                            new RestrictionPreferences(preferences, new AppContextHolder(appComponent.contextProvider.get())),
                            new KeyCache());
                    Json json = JsonKt.Json(Json.Default, builder -> {
                        builder.setIgnoreUnknownKeys(true);
                        return Unit.INSTANCE;
                    });
                    return (T) new ApiClientFactory(new ApiConfig(new ApiBaseUrlProvider()), headers, new ClientOptions(json)).getClient();
                }
                case 312:
                    return (T) new PrivacySettingLocalDataSource(appComponent.defaultPreferencesProvider.get(),
                            appComponent.defaultPreferencesProvider.get(), new PBKDF2PasswordDigest(new ItemSection()));
                case 202:
                    return (T) new PasswordResetService(new AccountsRemoteDataSource(appComponent.ktorClientProvider.get()));
                case 300:
                    return (T) appComponent.startModule.provideMeRepository(appComponent.defaultPreferencesProvider.get(), appComponent.meDaoProvider.get());
                case 301:
                    return (T) new AtomicFlagHolder();
                case 303:
                    return (T) new app.di5.ApiErrorMessageHandler((Application) appComponent.contextProvider.get());
                case 304:
                    // A 401 of a signed-in session signs out; the sign-out request goes out on the
                    // event bus, where the launcher's sign-out listener opens the sign-out screen.
                    return (T) new ApiErrorHandler(cause -> appComponent.apiClientProvider.get().publish(new SignOutRequest(cause)),
                            () -> appComponent.accountRepositoryProvider.get().hasSavedLogin());
                case 305:
                    // The signed-in user's row in the app's Room database.
                    return (T) LocalDatabaseProvision.provideMeDao(appComponent.databaseProvider.get());
                case 306:
                    return (T) appComponent.startModule.providePermalinkUseCase(appComponent.retrofitProvider.get());
                case 307:
                    return (T) appComponent.startModule.provideSmartEntryUrlUseCase(appComponent.defaultPreferencesProvider.get(), appComponent.retrofitProvider.get());
                case 309:
                    return (T) appComponent.startModule.provideTelvaViaRepository(appComponent.databaseProvider.get(), appComponent.retrofitProvider.get(),
                            appComponent.defaultPreferencesProvider.get(), appComponent.meRepositoryProvider.get(), appComponent.apiErrorHandlerProvider.get());
                case 310:
                    return (T) appComponent.startModule.provideCallSettingsRepository(appComponent.accountApiProvider.get(), appComponent.defaultPreferencesProvider.get());
                case 311:
                    return (T) LocalDatabaseProvision.provideDatabase(appComponent.contextProvider.get());
                case 314: {
                    // The card, icon and logo images load through Glide from the API's image paths.
                    Context context = appComponent.contextProvider.get();
                    CacheSettingPreferences cacheSetting = new CacheSettingPreferences(appComponent.defaultPreferencesProvider.get());
                    CacheStrategy.CacheStrategyProvider strategy = new CacheStrategy.CacheStrategyProvider(cacheSetting);
                    ApiUrlBuilder urlBuilder = new ApiUrlBuilder(new ApiBaseUrlProvider());
                    return (T) new VirtualCardImageLoader(new BitmapLoader(context, strategy), new ImageRequester(context, urlBuilder),
                            cacheSetting, strategy, LocaleSetting.INSTANCE, urlBuilder, new ScopeMapHolder(urlBuilder));
                }
                case 315: {
                    Context context = appComponent.contextProvider.get();
                    CacheSettingPreferences cacheSetting = new CacheSettingPreferences(appComponent.defaultPreferencesProvider.get());
                    ImageRequester imageApi = new ImageRequester(context, new ApiUrlBuilder(new ApiBaseUrlProvider()));
                    TallaDexRepositoryImpl tallaDex = new TallaDexRepositoryImpl(
                            appComponent.retrofitProvider.get().create(FollowingApi.class),
                            new PerSameUserPreferences(appComponent.signInModule.provideSameUserPreferences(context)), new OptionHolder());
                    return (T) new UserUseCase(appComponent.meRepositoryProvider.get(),
                            LocalDatabaseProvision.provideSynchronizedUserLocalDataSource(appComponent.databaseProvider.get()),
                            new PortraitLoader(imageApi, cacheSetting), cacheSetting,
                            new RepositoryHolder(appComponent.actionDispatcherProvider.get()), tallaDex);
                }
                case 316:
                    return (T) kotlinx.coroutines.CoroutineScopeKt.MainScope();
                case 317: {
                    Context context = appComponent.contextProvider.get();
                    CacheSettingPreferences cacheSetting = new CacheSettingPreferences(appComponent.defaultPreferencesProvider.get());
                    return (T) new PortraitLoader(new ImageRequester(context, new ApiUrlBuilder(new ApiBaseUrlProvider())), cacheSetting);
                }
                case 318: {
                    Context context = appComponent.contextProvider.get();
                    return (T) new app.ralmetor.RalmeTor(new app.navigation.IntentFactory(context), new app.ralmetor.AppContextHolder(context));
                }
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
