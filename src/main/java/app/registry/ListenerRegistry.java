/*
 * Groups Converter entries, each an input class, an output class and a ResourceDecoder, under
 * string keys, keeping the keys in the order they were first requested. getListeners creates a
 * key's list on demand, and getMatchingTypes walks the keys in that order to gather output classes
 * fitting a given input and output; both methods lock the instance.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

public final class ListenerRegistry {
    public final ArrayList keys = new ArrayList<>();
    public final HashMap listenersByKey = new HashMap<>();

    public final synchronized List<Converter<?, ?>> getListeners(String key) {
        // A repeated key is not added again, so the key order reflects first use only.
        if (!this.keys.contains(key)) this.keys.add(key);

        List list = (List) this.listenersByKey.get(key);
        if (list == null) {
            list = new ArrayList<>();
            this.listenersByKey.put(key, list);
            // The new list is put in the map before it is returned, so entries a caller adds to it
            // are seen by later lookups.
            return list;
        }

        return list;
    }

    public final synchronized ArrayList getMatchingTypes(Class inputClass, Class outputClass) {
        ArrayList result = new ArrayList<>();
        Iterator keyIterator = this.keys.iterator();

        while (true) {
            List listeners;
            do {
                if (!keyIterator.hasNext()) {
                    return result;
                }

                String key = (String) keyIterator.next();
                listeners = (List) this.listenersByKey.get(key);
            } while (listeners == null);

            Iterator listenerIterator = listeners.iterator();

            while (true) {
                boolean hasNext = listenerIterator.hasNext();
                boolean match = false;
                if (!hasNext) break;

                Converter converter = (Converter) listenerIterator.next();
                // A converter fits when it accepts a supertype of inputClass and yields a subtype
                // of outputClass: a converter from Object to String, queried with Integer and
                // CharSequence, contributes String once, however many keys hold such converters.
                if (converter.inputClass.isAssignableFrom(inputClass) && outputClass.isAssignableFrom(converter.outputClass)) {
                    match = true;
                }

                if (match && !result.contains(converter.outputClass)) {
                    result.add(converter.outputClass);
                }
            }
        }
    }

    public static final class Converter<T, R> {
        public final Class<T> inputClass;
        public final Class<R> outputClass;
        public final ResourceDecoder<T, R> factory;

        public Converter(Class<T> inputClass, Class<R> outputClass, ResourceDecoder<T, R> factory) {
            this.inputClass = inputClass;
            this.outputClass = outputClass;
            this.factory = factory;
        }
    }
}
