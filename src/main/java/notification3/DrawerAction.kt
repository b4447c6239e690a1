/*
 * Drawer actions with exactly two fixed cases, Open and Close.
 */
package notification3

sealed class DrawerAction {
    object Open : DrawerAction()
    object Close : DrawerAction()
}
