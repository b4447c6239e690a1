/*
 * Builds the risk assessment app bar as a composable lambda, with the back icon and title from
 * Singletons and the caller's onClick wired to the back button.
 */
package company.riskassessment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.appbar.AppBar as WelrerioAppBar
import app.theme.ColorPalette

/**
 * Returns a new composable lambda on each call instead of drawing anything, so the caller must
 * invoke it inside composition.
 */
internal fun Content(onClick: () -> Unit) = @Composable {
    WelrerioAppBar(
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(
                onClick = onClick,
                content = Singletons.ArrowBackIcon,
            )
        },
        title = Singletons.AppBarTitle,
        backgroundColor = ColorPalette.color11,
    )
}
