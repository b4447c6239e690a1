/*
 * Immutable department record holding an id, a name and an implicit flag, exposed as Java fields.
 */
package app.telvavia.entity

data class BelongingDepartmentEntity(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val implicit: Boolean,
)
