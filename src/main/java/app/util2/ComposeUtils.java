package app.util2;

/**
 * Compose module of the application graph. AppInjectingApplication builds one with its kind and
 * hands it to AppComponent. (app.util4.ComposeUtils has the same name and constructor but needs
 * kotlinx.serialization's internal EnumSerializer, so it cannot stand in for this one.)
 */
public final class ComposeUtils {
    public final int kind;

    public ComposeUtils(int kind) {
        this.kind = kind;
    }
}
