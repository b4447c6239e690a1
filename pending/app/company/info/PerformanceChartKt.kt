/*
 * Draws the company performance card: a legend, a unit caption and a bar chart with a sales bar
 * and an income bar for each period. PerformanceCard wraps AmountUnitChart in SlotWithInformation.
 * AmountUnitChart places each period label along a bottom guideline in one ConstraintLayout and
 * calls PeriodChart for it, which chains that period's bars and value labels between the label's
 * edges. Bar widths and label positions both come from one spacing fraction, 1 divided by the
 * period count.
 */
@file:JvmName("PerformanceChartKt")

package app.company.info

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.welrerio.R
import app.companyinfo.state.LineChartState
import app.companyinfo.state.PeriodChartData
import components.SlotWithInformation
import app.company.info.InfoColors
import app.theme.TextStyles

@Composable
fun ChartContainer(modifier: Modifier) {
    // The line runs along y = 0, the canvas's top edge, with drawLine's default stroke width.
    Canvas(modifier) {
        drawLine(Color.LightGray, Offset(0f, 0f), Offset(size.width, 0f))
    }
}

@Composable
fun PerformanceCharts(modifier: Modifier = Modifier) {
	// Legend row: the colorDeep swatch marks sales and the colorLight swatch marks income,
	// matching the bar fills in PeriodChart.
	Row(modifier, verticalAlignment = Alignment.CenterVertically) {
		Box(
				modifier = Modifier
						.size(16.dp)
						.background(colorDeep, RectangleShape)
		)
		Spacer(modifier = Modifier.width(8.dp))
		Text(
				text = stringResource(R.string.company_detail_information_performance_chart_sales),
				style = TextStyles.caption
		)
		Spacer(modifier = Modifier.width(20.dp))
		Box(
				modifier = Modifier
						.size(16.dp)
						.background(colorLight, RectangleShape)
		)
		Spacer(modifier = Modifier.width(8.dp))
		Text(
				text = stringResource(R.string.company_detail_information_performance_chart_income),
				style = TextStyles.caption
		)
	}
}

/**
 * Must run inside the ConstraintLayout that owns the anchors and periodRef, because every
 * reference created here links to them. The chain is start spacer, sales bar, income bar, end
 * spacer. The two fill-to-constraints spacers split the width the bars leave between periodRef's
 * edges, which centres the bar pair on the period label.
 */
@Composable
fun ConstraintLayoutScope.PeriodChart(
		periodData: PeriodChartData,
		spacing: Float,
		index: Int,
		count: Int,
		topAnchor: HorizontalAnchor,
		bottomAnchor: HorizontalAnchor,
		periodRef: ConstrainedLayoutReference
) {
	val startSpacer = createRef()
    val endSpacer = createRef()
    val salesBar = createRef()
    val incomeBar = createRef()
	val density = LocalDensity.current
    Spacer(Modifier.constrainAs(startSpacer) {
        start.linkTo(periodRef.start)
        end.linkTo(salesBar.start)
        width = Dimension.fillToConstraints
    })
    // Sales bar, drawn from the bottom anchor upwards
    Box(
            Modifier
                    .constrainAs(salesBar) {
                        start.linkTo(startSpacer.end)
                        end.linkTo(incomeBar.start)
                        top.linkTo(topAnchor)
                        bottom.linkTo(bottomAnchor)
                        // Bias 1 pins the bar to the bottom anchor, so a taller bar grows upward
                        // from the axis.
                        verticalBias = 1f
                        // Each bar is a quarter of one period slot. With 4 periods, spacing is
                        // 0.25 and each bar is 6.25% of the layout width, so the pair fills half
                        // the slot.
                        width = Dimension.percent(spacing / 4)
                        // The ratio is taken as a fraction of the ConstraintLayout's height, not
                        // of the distance between the two anchors.
                        height = Dimension.percent(periodData.sales.value.ratio)
                    }
                    .background(colorDeep, RectangleShape)
    )
	// Dividing the caption size by fontScale cancels the system font scale. At 12sp and fontScale
	// 1.5 it passes 8sp, which renders like 12sp at scale 1.
	Text(
            text = periodData.sales.value.text,
            modifier = Modifier.constrainAs(createRef()) {
                start.linkTo(salesBar.start)
                end.linkTo(salesBar.end)
                bottom.linkTo(salesBar.top)
            },
            fontSize = (TextStyles.caption.fontSize.value / density.fontScale).sp,
            style = TextStyles.caption,
    )
    // Income bar, placed right of the sales bar
    Box(
            Modifier
                    .constrainAs(incomeBar) {
                        start.linkTo(salesBar.end)
                        end.linkTo(endSpacer.start)
                        top.linkTo(topAnchor)
                        bottom.linkTo(bottomAnchor)
                        verticalBias = 1f
                        width = Dimension.percent(spacing / 4)
                        height = Dimension.percent(periodData.income.value.ratio)
                    }
                    .background(colorLight, RectangleShape)
    )
    Text(
            text = periodData.income.value.text,
            modifier = Modifier.constrainAs(createRef()) {
                start.linkTo(incomeBar.start)
                end.linkTo(incomeBar.end)
                bottom.linkTo(incomeBar.top)
            },
            fontSize = (TextStyles.caption.fontSize.value / density.fontScale).sp,
            style = TextStyles.caption,
    )
    Spacer(Modifier.constrainAs(endSpacer) {
        start.linkTo(incomeBar.end)
        end.linkTo(periodRef.end)
        width = Dimension.fillToConstraints
    })
}

@Composable
fun ChartAxis(modifier: Modifier) {
    val density = LocalDensity.current
    Canvas(modifier) {
        val strokeWidth = with(density) { 1.dp.toPx() }
        drawLine(Color.LightGray, Offset(0f, size.height), Offset(size.width, size.height), strokeWidth)
    }
}

@Composable
fun AmountUnitChart(
		state: LineChartState.LineChartShown,
		modifier: Modifier
) {
	Column(modifier) {
		PerformanceCharts()
		Spacer(Modifier.height(8.dp))
		Text(
                text = stringResource(R.string.company_detail_information_performance_chart_amount_unit),
                style = TextStyles.captionSmall.copy(color = InfoColors.colorSubText)
        )
		ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val chartTop = createGuidelineFromTop(0.dp)
            // Leaves a 24dp strip below the bars, where the period labels hang from this
            // guideline.
            val chartBottom = createGuidelineFromBottom(24.dp)
            val periods = state.periods
            // With no periods this is infinity, but forEachIndexed then runs no body, so the value
            // is never read.
            val spacing = 1f / periods.size
            periods.forEachIndexed { index, periodData ->
                val periodRef = createRef()
                Text(
                        text = periodData.period,
                        modifier = Modifier.constrainAs(periodRef) {
                            top.linkTo(chartBottom)
                            // A bias of (index + 0.5) * spacing puts each label in its own slot.
                            // With 4 periods, index 1 gets 0.375 of the free horizontal space on
                            // its left.
                            linkTo(parent.start, parent.end, bias = (index + 0.5f) * spacing)
                        },
                        style = TextStyles.caption
                )
                // Passes this label's reference so the period's bars are positioned between its
                // edges.
                PeriodChart(periodData, spacing, index, periods.size, chartTop, chartBottom, periodRef)
            }
        }
	}
}

@Composable
fun PerformanceCard(
		state: LineChartState.LineChartShown,
		modifier: Modifier,
		onInformationClick: (String) -> Unit
) {
	// The chart gets 16dp padding inside the slot, and the info icon state and click callback are
	// passed through unchanged.
	SlotWithInformation(
			modifier = modifier
					.background(
							color = InfoColors.colorMedium,
							shape = RectangleShape
					),
			title = stringResource(R.string.company_detail_information_performance),
			content = { AmountUnitChart(state, Modifier.padding(16.dp)) },
			infoIconState = state.infoIconState,
			onInfoClick = onInformationClick
	)
}
