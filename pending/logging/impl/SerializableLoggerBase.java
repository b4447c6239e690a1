/*
 * Serializable logger base that routes f() to logAt() with severity 3 and g() with severity 5. On
 * deserialization it resolves to the logger the current factory returns for getName().
 */
package logging.impl;

import java.io.ObjectStreamException;
import java.io.Serializable;

import ki0.b_2;
import ki0.d_2;

public abstract class SerializableLoggerBase implements b_2, Serializable {
    @Override
    public final void f(String message) {
        this.logAt(3, message);
    }

    @Override
    public final void g(String message) {
        this.logAt(5, message);
    }

    @Override
    public String getName() {
        return null;
    }

    public Object readResolve() throws ObjectStreamException {
        String name = this.getName();
        return d_2.b().b().a(name);
    }

    /**
     * Subclasses decide what each severity value does with the message.
     */
    public abstract void logAt(int severity, String message);
}
