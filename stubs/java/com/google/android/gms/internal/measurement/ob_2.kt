// Stands in for the holder of a Google Analytics measurement flag set (not served by any registry):
// b supplies the flags, all off.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

class ob_2 : rb_2 {
    companion object {
        @JvmField
        val b: Supplier<rb_2> = Supplier { ob_2() }
    }
}
