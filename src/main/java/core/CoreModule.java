package core;

/**
 * Core module of the application graph. AppInjectingApplication builds one with its kind and hands
 * it to AppComponent.
 */
public final class CoreModule {
    public final int kind;

    public CoreModule(int kind) {
        this.kind = kind;
    }
}
