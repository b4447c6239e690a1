/*
 * Answers queries about synchronized users from the local database by delegating to the user DAO
 * and mapping each joined user-and-department row into a domain SynchronizedUser. Phone lookups
 * first normalize the input with the same normalizer and region code that store applies to each
 * user's numbers. No method in this class reads the department DAO; only the store extension
 * writes through it.
 */
package data.local

import app.telvavia.db.SynchronizedUserDao
import app.telvavia.db.UserBelongingDepartmentDao
import app.telvavia.entity.SynchronizedUserEntity
import app.telvavia.entity.SynchronizedUserWithDepartment
import com.welrerio.domain.entity.SynchronizedUser
import com.welrerio.domain.entity.SynchronizedUserBelongingDepartment

class SynchronizedUserLocalDataSource(
  val dao: SynchronizedUserDao,
  val departmentDao: UserBelongingDepartmentDao,
) {
  suspend fun findByPhone(phone: String, regionCode: String, limit: Int): List<SynchronizedUser> {
    val _normalized = SynchronizedUserEntity.PhoneNumberNormalizer.normalizePhoneNumber(phone, regionCode)
    // A number that normalizes to nothing matches no user.
    if (_normalized.isNullOrBlank()) return emptyList()
    // The limit is passed unchanged to the DAO, and the result keeps the DAO's row order.
    return dao.findByPhone(_normalized, limit).map { e -> e.toSynchronizedUser() }
  }

  suspend fun fetchCount(): Int = dao.countAll()

  suspend fun existsUserByUserId(userId: String): Boolean = dao.existsById(userId)

  suspend fun findByKeyword(keyword: String, limit: Int, offset: Int, ids: List<String>): List<SynchronizedUser> = dao.findByKeyword(keyword, limit, offset, ids).map { e -> e.toSynchronizedUser() }

  suspend fun findByEmailAndPhone(email: String, phone: String, limit: Int, offset: Int, ids: List<String>): List<SynchronizedUser> = dao.findByEmailAndPhone(email, phone, limit, offset, ids).map { e -> e.toSynchronizedUser() }

  suspend fun findByIdRange(start: Int, end: Int, ids: ArrayList<String>): List<SynchronizedUser> = dao.findByIdRange(start, end, ids).map { e -> e.toSynchronizedUser() }

  suspend fun findByPhoneAndIdRange(phone: String, start: Int, end: Int, ids: ArrayList<String>): List<SynchronizedUser> = dao.findByPhoneAndIdRange(phone, start, end, ids).map { e -> e.toSynchronizedUser() }

  /**
   * The department id is taken from the user row, but the department name comes from the joined
   * department row. The domain twilioCallableStatus is filled from the entity's userCallStatus.
   */
  private fun SynchronizedUserWithDepartment.toSynchronizedUser(): SynchronizedUser = SynchronizedUser(id = user.id, name = user.name, email = user.email, belongingDepartment = SynchronizedUserBelongingDepartment(departmentId = user.belongingDepartmentId, departmentName = department.name), lastImageUpdateTime = user.lastImageUpdateTime, userProfileTel = user.userProfileTel, userProfileCareer = user.userProfileCareer, twilioCallableStatus = user.userCallStatus)
}
