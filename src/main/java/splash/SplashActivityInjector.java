package splash;

/**
 * One of the activity component's entry points (app.di4.ActivityComponentBase lists it). No caller
 * reaches a member of it.
 */
public interface SplashActivityInjector {
}
