package app.ipc;

import features.Feature;

public final class Features {
    public static final Feature TELEMETRY_FEATURE = new Feature(1L, "CLIENT_TELEMETRY");
    /**
     * Initialised after TELEMETRY_FEATURE, so the array holds that same instance rather than null.
     */
    public static final Feature[] FEATURES = {Features.TELEMETRY_FEATURE};
}
