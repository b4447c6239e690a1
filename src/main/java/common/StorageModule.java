package common;

/**
 * Storage module of the application graph. AppInjectingApplication builds one and hands it to
 * AppComponent.
 */
public final class StorageModule {
    public StorageModule() {
    }
}
