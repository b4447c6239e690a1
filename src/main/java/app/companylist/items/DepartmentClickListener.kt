/*
 * Callback that receives the id of a tapped department row.
 */
package app.companylist.items

interface DepartmentClickListener {
    fun onClick(id: String)
}
