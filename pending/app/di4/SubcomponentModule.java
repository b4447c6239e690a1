/*
 * Holds an AppComponent and a ServiceComponent in two final fields that are set once by the
 * constructor; it has no behavior of its own.
 */
package app.di4;

public final class SubcomponentModule {

    public final AppComponent component;
    public final ServiceComponent module;

    public SubcomponentModule(
            AppComponent component,
            ServiceComponent module
    ) {
        this.component = component;
        this.module = module;
    }
}
