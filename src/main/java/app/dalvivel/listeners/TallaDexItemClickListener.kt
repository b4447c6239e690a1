/*
 * Receives taps on a colleague row, with the row itself and its menu reported separately.
 */
package app.dalvivel.listeners

import app.department.follow.ColleagueItemProperty

interface TallaDexItemClickListener {
    fun onColleagueClick(item: ColleagueItemProperty)
    fun onColleagueMenuClick(item: ColleagueItemProperty)
}
