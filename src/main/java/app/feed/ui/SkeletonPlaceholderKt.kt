/*
 * Draws a loading placeholder for a feed row as plain blocks painted with one brush from
 * shimmerBrush(). It shows a text column of a short bar over two thin lines beside an 88 by 56dp
 * block, then a wide bar below. The JvmName annotation fixes the class name that Java code sees
 * for these top-level functions.
 */
@file:JvmName("SkeletonPlaceholderKt")

package app.feed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SkeletonPlaceholder(modifier: Modifier = Modifier) {
    // The brush is read once and shared by all five blocks, so every block paints with the same
    // brush object.
    val shimmerBrush = shimmerBrush()
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted column takes what the 80dp gap and the 88dp block leave. On a row 328dp
            // wide it gets 328 − 80 − 88 = 160dp, which is enough for the 100dp bar.
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(
                    modifier = Modifier
                        .width(100.dp)
                        .height(16.dp)
                        .background(shimmerBrush)
                )
                // Padding comes before height and background, so the 4dp top gap stays unpainted
                // and only the 8dp line is filled.
                Spacer(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(shimmerBrush)
                )
                Spacer(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(shimmerBrush)
                )
            }
            Spacer(modifier = Modifier.width(80.dp))
            Spacer(
                modifier = Modifier
                    .width(88.dp)
                    .height(56.dp)
                    .background(shimmerBrush)
            )
        }
        // The 12dp top padding is likewise outside the painted area, which leaves a blank strip
        // between the row above and this 26dp bar.
        Spacer(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .width(328.dp)
                .height(26.dp)
                .background(shimmerBrush)
        )
    }
}
