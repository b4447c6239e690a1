package app.companydetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A dark veil over the content behind it; alpha runs from 0 (clear) to 1 (black).
 */
@Composable
fun Scrim(alpha: Float, modifier: Modifier) {
    Box(modifier.fillMaxSize().background(Color.Black.copy(alpha = alpha)))
}
