/*
 * Shows a 200dp-wide row telling the user that loading the contact failed. It pairs a report icon
 * inside a circle filled with the secondary color with a message in that same color.
 */
package app.message.contact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welrerio.R
import designkit.DesignKitColors
import designkit.DesignKitTypography

@Composable
fun ContactLoadFailedContent() {
	Row(modifier = Modifier.width(200.dp).padding(12.dp)) {
		// Clip comes before background so the fill is circular. Padding after background adds 8dp
		// of filled space around the 24dp icon, making a 40dp circle.
		Box(modifier = Modifier.clip(CircleShape).background(DesignKitColors.secondary).padding(8.dp)) {
			Icon(
				painter = painterResource(R.drawable.designkit_ic_report_normal),
				contentDescription = null,
				modifier = Modifier.size(24.dp),
				tint = DesignKitColors.onSecondary,
			)
		}
		Spacer(modifier = Modifier.width(8.dp))
		Text(
			text = stringResource(R.string.message_contact_load_failed),
			style = DesignKitTypography.body.copy(color = DesignKitColors.secondary),
		)
	}
}
