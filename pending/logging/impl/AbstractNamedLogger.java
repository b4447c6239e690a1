/*
 * Base for serializable named loggers. On deserialization, readResolve() swaps the object that was
 * read for the logger the current factory returns under its name.
 */
package logging.impl;

import java.io.ObjectStreamException;
import java.io.Serializable;

import ki0.b_2;
import ki0.d_2;

public abstract class AbstractNamedLogger implements b_2, Serializable {
    @Override // ki0.b_2
    public String getName() {
        return null;
    }

    public Object readResolve() throws ObjectStreamException {
        String name = getName();
        return d_2.b().b().a(name);
    }
}
