package app.telvavia.entity

/**
 * Holds a department's id and name, both required non-null strings.
 */
data class BelongingDepartmentEntity(
    val id: String,
    val name: String,
    val implicit: Boolean,
)
