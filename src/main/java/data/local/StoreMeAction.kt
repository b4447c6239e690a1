/*
 * Persists the current user in three places, in this order: the user id in preferences under
 * "key.my.user.id", the profile through meDao.upsertMe as a MeEntity, and then the in-memory copy
 * through setCachedMe.
 */
package data.local

import app.telvavia.entity.MeEntity
import com.welrerio.domain.entity.Me
import util.putString

class StoreMeAction(
    private val meDataSource: StorageMeDataSource,
    private val me: Me
) {
    suspend operator fun invoke() {
        meDataSource.preferences.putString("key.my.user.id", me.user.id)
        // Each MeEntity field is copied one to one from me.user, so a new user field is stored
        // only if it is also added here.
        meDataSource.meDao.upsertMe(
            MeEntity(
                id = me.user.id,
                name = me.user.name,
                email = me.user.email,
                companyId = me.user.companyId,
                companyName = me.user.companyName,
                companyDomainName = me.user.companyDomainName,
                companyCountry = me.user.companyCountry,
                belongingDepartmentId = me.user.belongingDepartmentId,
                belongingDepartmentName = me.user.belongingDepartmentName,
                userProfileCareerDepartmentName = me.user.userProfileCareerDepartmentName,
                userProfileCareerTitle = me.user.userProfileCareerTitle,
                edition = me.user.edition,
                lastImageUpdateTimeString = me.user.lastImageUpdateTimeString,
            ),
        )
        // The cached copy is set last, so it changes only after the DAO call has returned without
        // throwing.
        meDataSource.setCachedMe(me.user)
    }
}
