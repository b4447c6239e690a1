package app.navigationbar

import app.screen.NavigationBarScreen

/** Gives the system navigation bar the screen's colour. */
fun setUpNavigationBar(screen: NavigationBarScreen) {
    @Suppress("DEPRECATION")
    screen.screenWindow.navigationBarColor = screen.navigationBarColor
}
