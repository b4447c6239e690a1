package app.zenroza;

import com.welrerio.feature.zenroza.vallanix.VallaNixActivity;

/**
 * Contract for injecting dependencies into an VallaNixActivity instance.
 */
public interface VallaNixInjector {
    void inject(VallaNixActivity instance);
}
