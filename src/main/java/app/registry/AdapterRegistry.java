/*
 * Keeps Factory pairs that tie a class to an Encoder and looks up an encoder for a requested type
 * under the instance lock.
 */
package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

public final class AdapterRegistry {
    public final ArrayList entries = new ArrayList<>();

    public final <Z> Encoder<Z> findFactory(Class<Z> targetType) {
        synchronized (this) {
            int size = this.entries.size();
            for (int i = 0; i < size; i++) {
                Factory entry = (Factory) this.entries.get(i);
                // The first entry whose type equals or is a supertype of the target wins, so an
                // Object entry listed first answers String lookups; null when nothing matches.
                if (entry.type.isAssignableFrom(targetType)) return entry.factory;
            }
            return null;
        }
    }

    public static final class Factory<T> {
        public final Class<T> type;
        public final Encoder<T> factory;

        public Factory(Class<T> type, Encoder<T> factory) {
            this.type = type;
            this.factory = factory;
        }
    }
}
