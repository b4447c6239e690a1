/*
 * Wraps the optional text of one kind of personnel change, so company, title and department
 * entries are told apart by type.
 */
package app.news.mapping

sealed class PersonnelChangeItem {
    abstract fun getText(): String?
    data class Company(private val text: String?) : PersonnelChangeItem() { override fun getText(): String? = text }
    data class Title(private val text: String?) : PersonnelChangeItem() { override fun getText(): String? = text }
    data class Department(private val text: String?) : PersonnelChangeItem() { override fun getText(): String? = text }
}
