/*
 * Holds department list items plus a flag for further pages, and compares instances by those two
 * fields.
 */
package app.department.follow

class DepartmentListViewProperty2(
    val items: ArrayList<DepartmentListItemProperty>,
    val hasMore: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepartmentListViewProperty2) return false

        if (hasMore != other.hasMore) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines hasMore and then items with factor 31, the same two fields that equals
        // checks.
        var result = hasMore.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchResultDepartmentListViewProperty(hasMore=$hasMore, items=$items)"
    }
}
