/*
 * Draws the design kit's left-arrow drawable as a decorative image, with no content description
 * for accessibility services.
 */
package app.message.contact

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welrerio.R

@Composable
fun BackIconContent() {
	Image(painter = painterResource(R.drawable.designkit_ic_arrow_left), contentDescription = null)
}
