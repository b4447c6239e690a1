package app.message.contact;

import java.util.LinkedHashMap;

/**
 * Returns kotlin.Unit for kind 0 or 1 and a new empty LinkedHashMap for any other kind. The map
 * branch builds a fresh instance on every invoke, so no two calls return the same map.
 */
public final class EmptyUnitOrMapProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public EmptyUnitOrMapProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            default:
                return new LinkedHashMap();
        }
    }
}
