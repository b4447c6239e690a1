/*
 * Asks Play for update info and suspends until a listener resumes the coroutine.
 * InAppUpdateVersionCallback resumes with the flexible-update version or null, and the failure
 * listener resumes with null. A non-null version is then stored in VersionRepository.
 */
package app.inappupdate

import app.repository.VersionRepository
import com.welrerio.domain.entity.VersionCode
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class InAppUpdateUseCase(
    private val source: InAppUpdateDataSource,
    private val inAppUpdateRepository: VersionRepository
) {
    suspend fun cancel() {
        val versionCode = suspendCancellableCoroutine<VersionCode?> { continuation ->
            source.source.appUpdateInfo
                .addOnSuccessListener(InAppUpdateVersionCallback(continuation))
                .addOnFailureListener { continuation.resume(null) }
        }
        versionCode?.let { version ->
            inAppUpdateRepository.setVersion(version)
        }
    }
}
