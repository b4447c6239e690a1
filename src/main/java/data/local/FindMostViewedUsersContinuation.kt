/*
 * Turns joined user-and-department rows into domain user objects. The rows are fetched from the
 * repository with the calendar's epoch milliseconds as the key.
 */
package data.local

import com.welrerio.domain.entity.SynchronizedUser
import com.welrerio.domain.entity.SynchronizedUserBelongingDepartment
import java.util.Calendar

internal suspend fun findMostViewedUsersContinuation(
    localDataSource: ViewedUserLocalDataSource,
    calendar: Calendar,
): List<com.welrerio.domain.entity.SynchronizedUser> {
    // Each row maps to exactly one user. The department combines the user's department id with the
    // joined department's name, and the stored call status becomes twilioCallableStatus.
    return localDataSource.repository.findById(calendar.timeInMillis).map { joinedData ->
        SynchronizedUser(
            id = joinedData.user.id,
            name = joinedData.user.name,
            email = joinedData.user.email,
            belongingDepartment = SynchronizedUserBelongingDepartment(
                departmentId = joinedData.user.belongingDepartmentId,
                departmentName = joinedData.department.name,
            ),
            lastImageUpdateTime = joinedData.user.lastImageUpdateTime,
            userProfileTel = joinedData.user.userProfileTel,
            userProfileCareer = joinedData.user.userProfileCareer,
            twilioCallableStatus = joinedData.user.userCallStatus,
        )
    }
}
