// Stands in for the holder of a Google Analytics measurement flag set (not served by any registry):
// b supplies the flags, all off.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

class ea_2 : ha_2 {
    companion object {
        @JvmField
        val b: Supplier<ha_2> = Supplier { ea_2() }
    }
}
