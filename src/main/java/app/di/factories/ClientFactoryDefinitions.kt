package app.di.factories

import com.welrerio.domain.entity.Error

/**
 * Rejects every error regardless of the attempt count.
 */
internal val ignoreError: (Int, Error) -> Boolean = { _, _ -> false }
