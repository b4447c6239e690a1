package priretro

import com.google.android.gms.internal.measurement.k0_2

/**
 * Holds one config value unchanged and adds no behaviour of its own.
 */
class ConfigHolder(val config: k0_2)
