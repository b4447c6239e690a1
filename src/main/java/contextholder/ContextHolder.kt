package contextholder

import com.google.android.gms.internal.measurement.RepositoryHolder

/**
 * Hands a screen's data source holder on to the creator that needs it (the main screen's
 * candidates count reads the inbox repository from it).
 */
class ContextHolder(val binding: RepositoryHolder)
