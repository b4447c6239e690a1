/*
 * Pairs a class with a ResourceEncoder in Entry objects kept in a public list; nothing here
 * searches or locks that list.
 */
package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.ResourceEncoder;

public final class TypeAdapterList {
    public final ArrayList entries = new ArrayList<>();

    public static final class Entry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> adapter;

        public Entry(Class<T> type, ResourceEncoder<T> adapter) {
            this.type = type;
            this.adapter = adapter;
        }
    }
}
