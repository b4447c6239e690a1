/*
 * Base application that owns the Hilt application component manager and injects itself before the
 * rest of startup runs. The component is built lazily through the supplier: the manager calls get
 * when the component is first requested, which constructs twelve modules and passes them to the
 * AppComponent constructor. onCreate asks the manager for that component, casts it to
 * ApplicationInjector and injects this application as a WelrerioApplication, then calls
 * super.onCreate.
 */
package app.di4;

import com.welrerio.WelrerioApplication;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import base.BaseApplication;
import common.CommonModule;
import common.DomainModule;
import common.ServiceModule;
import common.StorageModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import core.CoreModule;
import core.CoreServicesModule;
import data.DataModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import network.NetworkModule;
import ui.UiModule;
import app.util2.ComposeUtils;

public abstract class AppInjectingApplication extends BaseApplication implements GeneratedComponentManagerHolder {
    public boolean injected = false;
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return createAppComponent();
        }

        public final AppComponent createAppComponent() {
            ApplicationContextModule contextModule = new ApplicationContextModule(AppInjectingApplication.this);
            CoreModule coreModule = new CoreModule(16);
            CommonModule commonModule = new CommonModule();
            com.airbnb.epoxy.EpoxyModule epoxyModule = new com.airbnb.epoxy.EpoxyModule(8);
            StorageModule storageModule = new StorageModule();
            NetworkModule networkModule = new NetworkModule(5);
            DataModule dataModule = new DataModule(9);
            ServiceModule serviceModule = new ServiceModule();
            DomainModule domainModule = new DomainModule();
            ComposeUtils composeUtils = new ComposeUtils(13);
            UiModule uiModule = new UiModule();
            CoreServicesModule coreServicesModule = new CoreServicesModule();
            // The AppComponent constructor takes the modules in its own fixed order, with the core
            // module ahead of the context module, which differs from the creation order above.
            return new AppComponent(coreModule, contextModule, commonModule, epoxyModule, storageModule, networkModule, dataModule, serviceModule, domainModule, composeUtils, uiModule, coreServicesModule);
        }
    });

    public AppInjectingApplication() {
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a second onCreate call on the same object from injecting again. Injection
        // runs before super.onCreate, so injected members are set when the base class startup
        // runs. The cast means a subclass that is not a WelrerioApplication fails here with
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) this.componentHolder.generatedComponent()).injectApplication((WelrerioApplication) this);
        }
        super.onCreate();
    }
}
