/*
 * Loads the current user straight from storage and leaves the StorageMeDataSource memory cache
 * alone. It reads the saved email, looks up that row through meDao.persistCard, copies its
 * thirteen fields into a SynchronizedMe and wraps it in Me. A missing email and a missing row both
 * give null, so callers cannot tell the two apart.
 */
package data.local

import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.SynchronizedMe

internal suspend fun GetMeCoroutine(storagemedatasource: StorageMeDataSource): Me? {
    val mail = storagemedatasource.getEmail()
    if (mail == null) {
        return null
    } else {
        val fetch = storagemedatasource.meDao.persistCard(mail)

        val synchronizedMe = if (fetch != null) {
            SynchronizedMe(
                fetch.id,
                fetch.name,
                fetch.email,
                fetch.companyId,
                fetch.companyName,
                fetch.companyDomainName,
                fetch.companyCountry,
                fetch.belongingDepartmentId,
                fetch.belongingDepartmentName,
                fetch.userProfileCareerDepartmentName,
                fetch.userProfileCareerTitle,
                fetch.edition,
                fetch.lastImageUpdateTimeString
            )
        } else {
            null
        }

        return if (synchronizedMe != null) {
            Me(synchronizedMe)
        } else {
            null
        }
    }
}
