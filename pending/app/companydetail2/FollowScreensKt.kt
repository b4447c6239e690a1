/*
 * Draws placeholder layouts out of fixed-size Spacer blocks, each painted with a Brush passed in
 * by the caller. homeButtonBar gets one Brush from shimmerBrush and passes it, with the scroll
 * state, to ScaffoldContentLambda. loadingPlaceholder lines up four skeletonItem cells.
 * loadingList and companyCard stack bars at set spacings. nestedScrollContent puts the cell row
 * above caller content that is wrapped in a remembered nested scroll connection, the only state
 * kept here.
 */
@file:JvmName("FollowScreensKt")

package app.companydetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.feed.ui.shimmerBrush
import app.theme.ColorPalette

@Composable
fun homeButtonBar(
    scrollState: androidx.compose.foundation.ScrollState,
    onClickHome: () -> Unit
) {
    // Obtained outside the Scaffold lambdas, so the content lambda reuses this one Brush instead
    // of calling shimmerBrush itself.
    val brush = shimmerBrush()
    // The padding values Scaffold hands to content are dropped by the `_` parameter, so
    // ScaffoldContentLambda receives no top bar inset from here.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CompanyDetailScaffoldContent(
                onClickHome = onClickHome
            )
        },
        content = { _ ->
            ScaffoldContentLambda(
                scrollState = scrollState,
                brush = brush
            )
        },
    )
}

@Composable
fun loadingPlaceholder(
    brush: Brush,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.background(color = ColorPalette.color11, shape = RectangleShape),
        verticalAlignment = Alignment.Top
    ) {
        // Only the first cell gets isFirst = true, so only its bottom bar is painted; the other
        // three keep an unpainted 4dp bar and stay the same height.
        skeletonItem(isFirst = true, brush = brush)
        skeletonItem(isFirst = false, brush = brush)
        skeletonItem(isFirst = false, brush = brush)
        skeletonItem(isFirst = false, brush = brush)
    }
}

/**
 * Items are 24dp apart inside 16dp/24dp padding: a full-width 40dp bar, three skeletonRows, then a
 * 160x24 bar.
 */
@Composable
fun loadingList(
    brush: Brush,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier.padding(horizontal = 16.dp, vertical = 24.dp),
    verticalArrangement = Arrangement.spacedBy(24.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(brush = brush)
    )
    skeletonRow(
        brush = brush,
    )
    skeletonRow(
        brush = brush,
    )
    skeletonRow(
        brush = brush,
    )
    // Narrower than the column, so CenterHorizontally places this bar in the middle while the
    // full-width items span edge to edge.
    Spacer(
        modifier = Modifier
            .size(160.dp, 24.dp)
            .background(brush = brush)
    )
}

@Composable
fun companyCard(
    modifier: Modifier = Modifier,
    brush: Brush
) {
    // Arrangement.Top adds no gaps, so the explicit Spacers below give the 24, 24 and 8dp steps
    // between the bars.
    Column(
        modifier = modifier
            .background(color = ColorPalette.color11, shape = RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 72dp square and a 200x32 bar sit side by side, centred vertically so the shorter
            // bar lines up with the square's middle.
            Spacer(
                modifier = Modifier
                    .size(72.dp)
                    .background(brush = brush)
            )

            Spacer(modifier = Modifier.width(16.dp))

            Spacer(
                modifier = Modifier
                    .size(200.dp, 32.dp)
                    .background(brush = brush)
            )
        }

        Spacer(modifier = Modifier.height(24.dp) )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .background(brush = brush)
        )
        Spacer(modifier = Modifier.height(24.dp) )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(brush = brush)
        )
        Spacer(modifier = Modifier.height(8.dp) )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(brush = brush)
        )
    }
}

@Composable
fun nestedScrollContent(
    modifier: Modifier,
    scrollState: androidx.compose.foundation.ScrollState,
    brush: Brush,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        loadingPlaceholder(
            brush = brush,
            modifier = Modifier.fillMaxWidth(),
        )
        // remember has no key, so the connection is built once for this position and keeps the
        // scrollState from the first composition.
        val connection = remember { NestedScrollFlingConnection(scrollState) }
        // Only this inner column gets the nested scroll connection; the placeholder row above it
        // is outside it.
        Column(
            modifier = Modifier
                .nestedScroll(
                    connection = connection,
                )
        ) {
            content()
        }
    }
}

@Composable
public fun skeletonRow(
    brush: Brush,
    modifier: Modifier = Modifier,
) =  Row(modifier = modifier, verticalAlignment = Alignment.Top) {
    Spacer(
        modifier = Modifier
            .size(100.dp, 8.dp)
            .background(brush = brush)
    )

    Spacer(modifier = Modifier.width(20.dp) )
    // fillMaxWidth inside a Row takes the width left after the 100dp block and the 20dp gap.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(brush = brush)
    )
}

@Composable
fun  skeletonItem(
    isFirst: Boolean,
    brush: Brush,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier.size(100.dp, 47.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {

    // Padding is applied before background, so color11 covers only the 40x8 bar; width is 30+40+30
    // = 100dp and height is 17.5+8+17.5 = 43dp, plus the 4dp bar below gives the cell's 47dp.
    Box(
        modifier = Modifier
            .padding(horizontal = 30.dp, vertical = 17.5.dp)
            .background(color = ColorPalette.color11, shape = RectangleShape)
    ) {
        Spacer(
            modifier = Modifier
                .size(40.dp, 8.dp)
                .background(brush = brush)
        )
    }


    // Both branches are 4dp tall so every cell has the same layout; only the brush fill differs.
    if (isFirst) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .background(brush = brush)
        )
    } else {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
        )
    }
}
