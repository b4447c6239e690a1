package core;

/**
 * Core services module of the application graph. AppInjectingApplication builds one and hands it to
 * AppComponent.
 */
public final class CoreServicesModule {
    public CoreServicesModule() {
    }
}
