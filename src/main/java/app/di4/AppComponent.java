package app.di4;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.airbnb.epoxy.m0_2;
import com.welrerio.WelrerioApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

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
public final class AppComponent implements ApplicationInjector, GeneratedComponent {
    public final CoreModule coreModule;
    public final ApplicationContextModule applicationContextModule;
    public final CommonModule commonModule;
    public final m0_2 epoxyModule;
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

    public Provider<SharedPreferences> defaultPreferencesProvider;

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
                        CommonModule commonModule, m0_2 epoxyModule, StorageModule storageModule,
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
    }

    /**
     * One entry per injected screen, keyed by its class. Each provider builds a new factory bound
     * to this component.
     */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(PrivacySettingActivity.class, () -> new PrivacySettingInjectorFactory(this));
        return map;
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

    @Override
    public void injectApplication(WelrerioApplication instance) {
        instance.androidInjector = createDispatchingInjector();
        instance.registerActivityLifecycleCallbacks(actionDispatcherProvider.get());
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
                    return (T) appComponent.retrofitProvider.get().create(AccountsApi.class);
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
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
