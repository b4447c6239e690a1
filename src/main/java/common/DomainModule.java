package common;

/**
 * Domain module of the application graph. AppInjectingApplication builds one and hands it to
 * AppComponent.
 */
public final class DomainModule {
    public DomainModule() {
    }
}
