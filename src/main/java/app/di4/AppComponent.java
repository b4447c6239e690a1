package app.di4;

import android.content.Context;
import android.content.SharedPreferences;
import api.AccountApi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import util.JsonFactory;

import com.airbnb.epoxy.m0_2;
import com.welrerio.WelrerioApplication;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import apiconfig.ApiConfig;
import apioption.ClientOptions;
import app.contacts.AccountsRemoteDataSource;
import app.di5.ApiBaseUrlProvider;
import app.di5.SessionRepository;
import app.location.KeyCache;
import app.location.LocaleSetting;
import app.network.client.ApiClientFactory;
import app.util2.ComposeUtils;
import data.local.AccessTokenPreferences;
import data.local.AppContextHolder;
import data.local.DeviceLoggingStore;
import data.local.RestrictionPreferences;
import io.ktor.client.HttpClient;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import service.PasswordResetService;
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

    /** The signed-in user's preferences: the access token, the account and the AD sign-in's provider and logout URL. */
    public Provider<SharedPreferences> sharedPreferencesProvider;

    /** The Ktor API client: the API base URL, with the session's headers (SessionRepository). */
    public Provider<HttpClient> ktorClientProvider;

    /** The Retrofit API client under the API base URL, and the account calls on it. */
    public Provider<Retrofit> retrofitProvider;

    public Provider<AccountApi> accountApiProvider;

    /** The new-password screen's server side, over the Ktor client. */
    public Provider<PasswordResetService> passwordResetServiceProvider;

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
        this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(this, 200));
        this.ktorClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(this, 201));
        this.passwordResetServiceProvider = new SwitchingProvider<PasswordResetService>(this, 202);
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(this, 203));
        this.accountApiProvider = DoubleCheck.provider(new SwitchingProvider<AccountApi>(this, 204));
    }

    /**
     * One entry per injected screen, keyed by its class. Each provider builds a new factory bound
     * to this component.
     */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        return Collections.emptyMap();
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
                case 200: {
                    Context context = appComponent.contextProvider.get();
                    return (T) context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
                }
                case 201: {
                    SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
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
                case 202:
                    return (T) new PasswordResetService(new AccountsRemoteDataSource(appComponent.ktorClientProvider.get()));
                case 203:
                    return (T) new Retrofit.Builder().baseUrl(new ApiBaseUrlProvider().getName())
                            .client(new OkHttpClient())
                            .addConverterFactory(MoshiConverterFactory.create(JsonFactory.INSTANCE.moshi()))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                case 204:
                    return (T) appComponent.retrofitProvider.get().create(AccountApi.class);
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
