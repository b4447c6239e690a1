/*
 * Logger that stands in under a fixed name and forwards every level check and message to whatever
 * getDelegate() resolves on that call. Once delegate is set, all calls go straight to it. Identity
 * rests on the name alone, so two instances with equal names compare equal and hash alike.
 */
package logging.impl;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

import ki0.b_2;

public final class DelegatingLogger implements b_2 {
    public final boolean asyncEnabled;
    /**
     * Volatile so that a delegate set by another thread is seen by the next getDelegate() call.
     */
    public volatile b_2 delegate;
    public final LinkedBlockingQueue eventQueue;
    public li0.a_2 eventLogger;
    public Boolean logMethodAvailable;
    public Method logMethod;
    public final String name;

    public DelegatingLogger(String name, LinkedBlockingQueue eventQueue, boolean asyncEnabled) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.asyncEnabled = asyncEnabled;
    }

    @Override // ki0.b_2
    public final boolean a() {
        return getDelegate().a();
    }

    @Override // ki0.b_2
    public final boolean b() {
        return getDelegate().b();
    }

    @Override // ki0.b_2
    public final boolean c() {
        return getDelegate().c();
    }

    @Override // ki0.b_2
    public final boolean d() {
        return getDelegate().d();
    }

    @Override // ki0.b_2
    public final boolean e() {
        return getDelegate().e();
    }

    @Override // ki0.b_2
    public final void f(String str) {
        getDelegate().f(str);
    }

    @Override // ki0.b_2
    public final void g(String str) {
        getDelegate().g(str);
    }

    @Override // ki0.b_2
    public final String getName() {
        return this.name;
    }

    @Override // ki0.b_2
    public final boolean h(int i) {
        return getDelegate().h(i);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two loggers are equal when they share class and name, which matches hashCode() below.
        return this == obj || (obj != null && getClass() == obj.getClass() && this.name.equals(((DelegatingLogger) obj).name));
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    // Until a delegate is set, calls go to the shared fallback logger or to a lazily created recording logger.
    public final b_2 getDelegate() {
        b_2 current = this.delegate;
        if (current != null) {
            return current;
        }
        // With asyncEnabled true, the fallback is returned and no recording logger is ever built.
        if (this.asyncEnabled) {
            return FallbackLogger.INSTANCE;
        }
        // Built on first need and reused afterwards. Its fields link it back to this logger, its
        // name and the shared queue, so whatever it records can be tied to this logger.
        if (this.eventLogger == null) {
            li0.a_2 recordingLogger = new li0.a_2();
            recordingLogger.b = this;
            recordingLogger.a = this.name;
            recordingLogger.c = this.eventQueue;
            this.eventLogger = recordingLogger;
        }
        return this.eventLogger;
    }

    // Checks once whether the delegate has a log(event) method and caches the answer.
    public final boolean hasLogMethod() {
        Boolean available = this.logMethodAvailable;
        if (available != null) {
            return available.booleanValue();
        }
        try {
            // Reads this.delegate directly, so this method must only be called after a delegate
            // has been set.
            this.logMethod = this.delegate.getClass().getMethod("log", li0.b_2.class);
            this.logMethodAvailable = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            // A missing method is remembered as FALSE, so later calls skip the reflection lookup
            // too.
            this.logMethodAvailable = Boolean.FALSE;
        }
        return this.logMethodAvailable.booleanValue();
    }
}
