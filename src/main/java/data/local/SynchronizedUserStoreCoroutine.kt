/*
 * Writes a batch of domain users into the local database. It builds one department entity per
 * distinct department id, then one user entity per user with isSyncCompleted set to true. Each
 * user's phone, cell, private cell and extension numbers are normalized against the region code
 * into separate search fields. Departments are upserted before users.
 */
package data.local

import app.telvavia.entity.BelongingDepartmentEntity2
import app.telvavia.entity.SynchronizedUserEntity
import com.welrerio.domain.entity.SynchronizedUser

suspend fun SynchronizedUserLocalDataSource.store(
    users: List<SynchronizedUser>,
    regionCode: String
) {
    // distinctBy keeps the first user seen for each department id. If two users name department 5
    // differently, the first user's name is the one stored.
    val _uniqueDepartments = users.distinctBy { it.belongingDepartment.departmentId }
    val _departments = ArrayList(_uniqueDepartments.map { u ->
        BelongingDepartmentEntity2(departmentId = u.belongingDepartment.departmentId, name = u.belongingDepartment.departmentName)
    })
    val _entities = users.map { u ->
        SynchronizedUserEntity(id = u.id, name = u.name, email = u.email, belongingDepartmentId = u.belongingDepartment.departmentId, lastImageUpdateTime = u.lastImageUpdateTime, userProfileTel = u.userProfileTel, userProfileCareer = u.userProfileCareer, userCallStatus = u.twilioCallableStatus, isSyncCompleted = true, userProfilePhoneNumberForSearch = SynchronizedUserEntity.PhoneNumberNormalizer.normalizePhoneNumber(u.userProfileTel?.phoneNumber, regionCode), userProfileCellPhoneNumberForSearch = SynchronizedUserEntity.PhoneNumberNormalizer.normalizePhoneNumber(u.userProfileTel?.cellPhoneNumber, regionCode), userProfilePrivateCellPhoneNumberForSearch = SynchronizedUserEntity.PhoneNumberNormalizer.normalizePhoneNumber(u.userProfileTel?.privateCellPhoneNumber, regionCode), userProfileExtensionNumberForSearch = SynchronizedUserEntity.PhoneNumberNormalizer.normalizePhoneNumber(u.userProfileTel?.extensionNumber, regionCode))
    }
    // Departments are stored first; users are then upserted in chunks of 300.
    departmentDao.upsertAll(_departments)
    // For example, 650 entities become three upserts of 300, 300 and 50. An empty user list issues
    // no user upsert.
    _entities.chunked(300).forEach { chunk -> dao.upsertAll(chunk) }
}
