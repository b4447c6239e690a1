/*
 * Holds a RepositoryHolder as a read-only config value and adds no other behaviour.
 */
package priretro

import com.google.android.gms.internal.measurement.RepositoryHolder

class ConfigHolder(val config: RepositoryHolder)
