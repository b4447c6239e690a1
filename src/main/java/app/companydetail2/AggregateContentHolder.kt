/*
 * Draws a notice block that names an origin company and a destination company from a
 * CompanyNameIdentification. The block is a full-width box with a secondary background, followed
 * by fixed spacing. The nested AggregateContent object is called like a function with the state,
 * and the outer holder only groups it.
 */
package app.companydetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.companydetail.ui.CompanyNameIdentification
import app.designkit.DesignKitColor
import app.designkit.DesignKitTypography
import app.util2.ComposeUtils
import com.welrerio.R

internal object AggregateContentHolder {
    object AggregateContent {
        @Composable
            operator fun invoke(aggregateState: CompanyNameIdentification) {
                Column(
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Background comes before padding in the chain, so the secondary color fills
                    // the full width, including the 8 dp inset around the text.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .background(DesignKitColor.BackgroundSecondary)
                            .fillMaxWidth()
                            .padding(8.dp),
                    ) {
                        // The origin name is passed as the first format argument and the
                        // destination name as the second. The resource text decides where each one
                        // appears.
                        Text(
                            ComposeUtils.getStringResWithArgs(
                                R.string.company_detail_aggregate_text,
                                aggregateState.originCompanyName,
                                aggregateState.destinationCompanyName,
                            ),
                            modifier = Modifier,
                            style = DesignKitTypography.BodyMedium.copy(color = DesignKitColor.TextSecondary),
                        )
                    }
                    // The 8 dp spacer sits below the box, inside the column, and separates the
                    // block from whatever the parent places next.
                    Spacer(Modifier.height(8.dp))
                }
            }
    }
}
