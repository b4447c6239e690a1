/*
 * Wraps a fetched DepartmentForFollowDetail in a single-field data class.
 */
package app.department.follow

import com.welrerio.domain.entity.DepartmentForFollowDetail

data class FetchDepartmentDetailPayload(val detail: DepartmentForFollowDetail)
