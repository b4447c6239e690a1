// Stands in for the holder of a Google Analytics measurement flag set (not served by any registry):
// b supplies the flags, all off.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

class vb_2 : yb_2 {
    companion object {
        @JvmField
        val b: Supplier<yb_2> = Supplier { vb_2() }
    }
}
