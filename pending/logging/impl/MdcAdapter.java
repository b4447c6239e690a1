/*
 * Keeps a per-thread map of strings in an inheritable thread local and gives copy-in, copy-out
 * access to it.
 */
package logging.impl;

import java.util.HashMap;
import java.util.Map;

import app.cache2.a_2;

public final class MdcAdapter implements a_2 {
    public final InheritableContextMap contextMap;

    public MdcAdapter() {
        new ThreadLocal<>();
        contextMap = new InheritableContextMap();
    }

    @Override
    public final Map<String, String> c() {
        Object obj = this.contextMap.get();
        // Returns a copy so callers cannot change the stored map, or null when this thread has
        // none.
        return obj != null ? new HashMap((Map) obj) : null;
    }

    @Override
    public final void b(Map<String, String> map) {
        // Stores a copy of the argument, so later edits to the caller's map are not seen. A null
        // argument stores null.
        HashMap hashMap = map != null ? new HashMap(map) : null;
        ThreadLocal<Map<String, String>> threadLocal = this.contextMap;
        threadLocal.set(hashMap);
    }

    @Override
    public final void clear() {
        ThreadLocal<Map<String, String>> threadLocal = this.contextMap;
        Map<String, String> map = threadLocal.get();
        if (map != null) {
            // Empties the map before removing it from this thread. A thread with no map is left
            // untouched.
            map.clear();
            threadLocal.remove();
        }
    }
}
