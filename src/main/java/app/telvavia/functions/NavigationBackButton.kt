package app.telvavia.functions

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welrerio.R

// Capture-free icon content, shared by every back button.
internal object NavigationIcons {
    /**
     * With a null content description, accessibility services give the arrow image no spoken
     * label.
     */
    val arrowLeftIcon: @Composable () -> Unit = {
        Image(painterResource(R.drawable.designkit_ic_arrow_left), contentDescription = null)
    }
}
