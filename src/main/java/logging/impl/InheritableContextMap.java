package logging.impl;

import java.util.HashMap;
import java.util.Map;

public final class InheritableContextMap extends InheritableThreadLocal {
    // A child thread starts with its own copy of the parent's map.
    @Override
    public final Object childValue(Object obj) {
        Map map = (Map) obj;
        // A parent with no map gives the child null, not an empty map.
        return map == null ? null : new HashMap(map);
    }
}
