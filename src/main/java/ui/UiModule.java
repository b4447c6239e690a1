package ui;

/**
 * UI module of the application graph. AppInjectingApplication builds one and hands it to
 * AppComponent.
 */
public final class UiModule {
    public UiModule() {
    }
}
