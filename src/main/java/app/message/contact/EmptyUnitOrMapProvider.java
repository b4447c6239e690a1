package app.message.contact;

import java.util.LinkedHashMap;

public final class EmptyUnitOrMapProvider implements ed0.a_2 {
    public final int kind;

    public EmptyUnitOrMapProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 return the same value.
        switch (this.kind) {
            case 0:
                return pc0.b0_2.a;
            case 1:
                return pc0.b0_2.a;
            default:
                // A new empty map is made on every call, so callers never share entries.
                return new LinkedHashMap();
        }
    }
}
