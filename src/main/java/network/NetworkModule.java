package network;

/**
 * Network module of the application graph. AppInjectingApplication builds one with its kind and hands
 * it to AppComponent.
 */
public final class NetworkModule {
    public final int kind;

    public NetworkModule(int kind) {
        this.kind = kind;
    }
}
