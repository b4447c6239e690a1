package app.work.scheduling

import app.work.model.WorkId

/**
 * Wraps a single WorkId, exposed under the name processor.
 */
class ServiceHolder(
    val processor: WorkId
)
