package app.di4;

import com.welrerio.WelrerioApplication;

/**
 * Entry point for injecting the WelrerioApplication instance itself.
 */
public interface ApplicationInjector {
    void injectApplication(WelrerioApplication instance);
}
