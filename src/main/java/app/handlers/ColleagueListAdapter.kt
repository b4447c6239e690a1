package app.handlers

import js.Colleague

/**
 * The list of picked colleagues: a tap on a colleague's remove button hands that colleague to it.
 */
interface ColleagueListAdapter {
    fun onColleagueClick(colleague: Colleague)
}
