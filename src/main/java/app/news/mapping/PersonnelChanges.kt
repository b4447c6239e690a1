/*
 * Holds up to three optional change entries and acts as a read-only list of only the non-null
 * ones, in company, title, department order. Equality only matches another PersonnelChanges and
 * goes by the three fields.
 */
package app.news.mapping

/**
 * [QuataVan.ZalmeBex] の変更情報のリスト
 * null でない [company] [title] [department] をこの順に要素として持つ
 */
class PersonnelChanges(
    val company: PersonnelChangeItem.Company? = null,
    val title: PersonnelChangeItem.Title? = null,
    val department: PersonnelChangeItem.Department? = null
) : List<PersonnelChangeItem> by arrayOf(
    company,
    title,
    department,
).filterNotNull() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonnelChanges) return false
        if (company != other.company) return false
        if (title != other.title) return false
        if (department != other.department) return false
        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode on a null property gives 0 in Kotlin, so absent entries still hash.
        var result = company.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + department.hashCode()
        return result
    }

    override fun toString(): String {
        return "PersonnelChanges(company=$company, title=$title, department=$department)"
    }


}
