package activities;

import com.welrerio.feature.call.LaunchCallActivity;

/**
 * ActivityInjectListener calls this at most once per activity, guarded by the injected flag.
 */
public interface LaunchCallInjector {
    void inject(LaunchCallActivity launchCallActivity);
}
