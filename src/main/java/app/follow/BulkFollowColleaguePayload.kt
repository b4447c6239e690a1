/*
 * Pairs a follow-or-unfollow flag with the department detail it applies to.
 */
package app.follow

import com.welrerio.domain.entity.DepartmentForFollowDetail

data class BulkFollowColleaguePayload(val isFollow: Boolean, val departmentDetail: DepartmentForFollowDetail)
