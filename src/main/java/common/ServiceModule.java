package common;

/**
 * Service module of the application graph. AppInjectingApplication builds one and hands it to
 * AppComponent.
 */
public final class ServiceModule {
    public ServiceModule() {
    }
}
