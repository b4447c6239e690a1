package ui.appbar

import androidx.compose.foundation.layout.RowScope

// The app bar lays its title out in a row: the title slot's receiver under the name these callers
// import.
typealias WelrerioAppBarScope = RowScope
