/*
 * Department header data; both bulk flags hold when follow status is SOME.
 */
package app.department.follow

data class DepartmentDetailViewProperty(
    val name: String,
    val count: Int,
    val canBulkFollow: Boolean,
    val canBulkUnFollow: Boolean,
)
