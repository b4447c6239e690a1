package app.work.scheduling

import androidx.work.impl.model.WorkGenerationalId

/**
 * Wraps a single WorkGenerationalId, exposed under the name workGenerationalId.
 */
class ServiceHolder(
    val workGenerationalId: WorkGenerationalId
)
