/*
 * Bundles an app component, a service component and an activity component into one object whose
 * final fields are set once in the constructor.
 */
package app.di4;

public class ComponentHolder {
    public final AppComponent appComponent;

    public final ServiceComponent serviceComponent;

    public final ActivityComponentImpl activityComponent;

    public ComponentHolder(AppComponent appComponent, ServiceComponent serviceComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.activityComponent = activityComponent;
    }
}
