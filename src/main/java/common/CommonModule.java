package common;

/**
 * Common module of the application graph. AppInjectingApplication builds one and hands it to
 * AppComponent.
 */
public final class CommonModule {
    public CommonModule() {
    }
}
