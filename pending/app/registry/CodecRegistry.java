/*
 * Builds one shared default ItemSection when the class loads and gives each instance its own
 * DetailState keyed by CodecKey plus an atomic slot for a CodecKey.
 */
package app.registry;

import collection.DetailState;

import keys.CodecKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import loadpaths.DisabledVirtualCardUrlNotificationModel;
import loadpaths.ItemSection;

import tracking.Tracker;

public final class CodecRegistry {
    public static final ItemSection<?, ?, ?> DEFAULT_CODEC;

    static {
        List emptyList = Collections.emptyList();
        Tracker tracker = new Tracker<>();
        // The default holds a single path typed on Object with an empty list, a fresh Tracker and
        // a null last argument.
        DisabledVirtualCardUrlNotificationModel path = new DisabledVirtualCardUrlNotificationModel<>(Object.class, Object.class, Object.class, emptyList, tracker, null);
        List paths = Collections.singletonList(path);
        DEFAULT_CODEC = new ItemSection<>(Object.class, Object.class, Object.class, paths, null);
    }

    public final DetailState<CodecKey, ItemSection<?, ?, ?>> codecs = new DetailState<>();
    /**
     * Holds null until something sets it.
     */
    public final AtomicReference<CodecKey> lastKey = new AtomicReference<>();
}
