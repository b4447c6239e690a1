package data;

/**
 * Data module of the application graph. AppInjectingApplication builds one with its kind and hands
 * it to AppComponent.
 */
public final class DataModule {
    public final int kind;

    public DataModule(int kind) {
        this.kind = kind;
    }
}
