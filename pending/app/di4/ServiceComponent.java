/*
 * A subcomponent of the app component that holds two lazily created, cached bindings: a
 * RetainedLifecycleImpl and the shared DefaultScreenInstanceId. Both are wrapped in DoubleCheck,
 * so each component instance creates its lifecycle once and returns that same object on every
 * retainedLifecycle call. subcomponentModule hands out a new SubcomponentModule on each call,
 * carrying both the parent component and this one.
 */
package app.di4;

import screeninstance.DefaultScreenInstanceId;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import lifecycle.RetainedLifecycle;
import retained.RetainedLifecycleImpl;
import screen.ScreenInstanceId;

public final class ServiceComponent extends AppSubcomponentBase {
    public final Provider<RetainedLifecycle> sessionProvider = DoubleCheck.provider(new ServiceProvider(0));
    public final Provider<ScreenInstanceId> syncProvider = DoubleCheck.provider(new ServiceProvider(1));
    public final ServiceComponent self;
    public final AppComponent component;

    // providerType 0 creates the retained lifecycle, 1 the screen instance id.
    public static final class ServiceProvider<T> implements Provider<T> {
        public final int providerType;

        public ServiceProvider(int i) {
            this.providerType = i;
        }

        @Override
        public final T get() {
            switch (this.providerType) {
                case 0:
                    return (T) new RetainedLifecycleImpl();

                case 1:
                    return (T) DefaultScreenInstanceId.INSTANCE;
            }
            // Only types 0 and 1 are handled. Any other value reaches this line and fails with an
            // AssertionError that carries the value.
            throw new AssertionError(this.providerType);
        }
    }

    public ServiceComponent(AppComponent component2) {
        this.self = this;
        this.component = component2;
    }

    @Override
    public final RetainedLifecycle retainedLifecycle() {
        return this.sessionProvider.get();
    }

    @Override
    public final SubcomponentModule subcomponentModule() {
        return new SubcomponentModule(this.component, this.self);
    }
}
