/*
 * Re-exports j30's colleague action listener under this package's name.
 */
package zalvavex

typealias ColleagueActionListener = j30.ColleagueActionListener
