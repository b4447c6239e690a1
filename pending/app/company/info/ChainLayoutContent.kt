/*
 * Emits a vertical axis and up to three series slots inside one constraint layout scope. Each
 * emitting pass allocates refs from chainScope for every axis line's label and line and builds
 * barriers over them. It then places a label and a base or grid line for each line property. Three
 * bottom label refs are always allocated, and each series slot shows either a placeholder or its
 * label plus a PeriodChart, with the labels chained through ChainConstraints. Constraint objects
 * are rebuilt only when their inputs report a change, and onInvalidate goes to B when chainScope.b
 * differs after the pass.
 */
package app.company.info

import app.companyinfo.state.ChartSeries
import app.companyinfo.state.LineChartState
import app.theme.ColorPalette
import app.theme.TextStyles
import app.optional.AbsentValue
import app.optional.OptionalSome
import app.ui3.d2_2
import r1.n8_2
import v1.m1_2

class ChainLayoutContent(val visibleState: m1_2<pc0.b0_2>,
                         val chainScope: i4.l_2,
                         val onInvalidate: ed0.a_2<pc0.b0_2>,
                         val sectionState: LineChartState.LineChartShown) : ed0.p_2<v1.j_2, Int, pc0.b0_2> {

    /**
     * The type arguments of each cast to ed0.l_2 below cannot be checked at runtime, so the cast
     * only confirms the raw interface.
     */
    @Suppress("UNCHECKED_CAST")
    override fun y(composer: v1.j_2, changed: Int): pc0.b0_2 {
        // Content is emitted unless the low two bits of changed equal 2 and composer.t() returns
        // true. For example, changed = 6 gives 6 and 3 = 2, so the outcome then rests on t(),
        // while changed = 5 gives 1 and always emits.
        if ((changed and 3) != 2 || !composer.t()) {
            // visibleState gets the unit value at the start of every emitting pass, before any ref
            // is allocated.
            visibleState.value = pc0.b0_2.a
            val chainLayout = chainScope
            // Read before h() and all content below, so the comparison at the end of the pass sees
            // any change made during it.
            val chainParent = chainLayout.b
            chainLayout.h()
            composer.K(-916363080)
            val section = sectionState
            val verticalAxis = section.verticalAxisProperty
            // Labels and lines are both sized by lineProperties.size, so labels[index] and
            // anchors[index] exist for every index of the loop below; an empty list allocates no
            // refs and emits no rows.
            val labelCount = verticalAxis.lineProperties.size
            val labels = ArrayList<i4.f_2>(labelCount)
            for (index in 0 until labelCount) {
                labels.add(chainLayout.f())
            }
            val lineProperties = verticalAxis.lineProperties
            val anchorCount = lineProperties.size
            val anchors = ArrayList<i4.f_2>(anchorCount)
            for (index in 0 until anchorCount) {
                anchors.add(chainLayout.f())
            }

            // topBarrier spans the label refs and is handed to every label and line constraint
            // object.
            val topBarrier = i4.h_2.c(chainLayout, *labels.toTypedArray())

            composer.K(-1692120345)
            val empty = v1.j_2.a_2.a
            val modifierCompanion = androidx.compose.ui.f_2.a_2.a
            // Each line property gets a label ref and a line ref of the same index, and both
            // constraint objects share topBarrier and the whole anchors list.
            lineProperties.forEachIndexed { index, lineProperty ->
                val scaleLabel = lineProperty.scaleLabel
                val labelRef = labels[index]
                composer.K(-477627272)
                // Kotlin's Boolean or does not short-circuit, so J, l and i are all called on
                // every pass, whatever the earlier results.
                val labelChanged = composer.J(topBarrier) or composer.l(anchors) or composer.i(index)
                var labelConstraints = composer.g()
                // A new constraints object is built when any input check reports true or g()
                // yields the empty marker; otherwise the object from g() is reused as it is.
                if (labelChanged || labelConstraints === empty) {
                    labelConstraints = DetailSubcomponent(index, topBarrier, anchors)
                    composer.D(labelConstraints)
                }
                composer.C()
                val labelModifier = i4.l_2.e(modifierCompanion, labelRef, labelConstraints as ed0.l_2<i4.e_2, pc0.b0_2>)
                val scaleStyle = TextStyles.style09
                // The label style is derived from style09 and color06.
                val labelStyle = o3.g0_2.a(scaleStyle, ColorPalette.color06, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                val density = composer.x(d2_2.f_4) as c4.d_2
                // The fourth argument divides what c4.p_2.c gives for scaleStyle.a.b by
                // density.y0(), so it follows the current density.
                n8_2.b(scaleLabel, labelModifier, 0L, ce.d_2.s(c4.p_2.c(scaleStyle.a.b) / density.y0(), 4294967296L),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65524)

                val anchorRef = anchors[index]
                composer.K(-477604096)
                // Checks the same three inputs as the label above, in a different call order.
                val anchorChanged = composer.J(topBarrier) or composer.i(index) or composer.l(anchors)
                var anchorConstraints = composer.g()
                if (anchorChanged || anchorConstraints === empty) {
                    anchorConstraints = FinanceInfoAnalysisReportFragmentBinding(index, topBarrier, anchors)
                    composer.D(anchorConstraints)
                }
                composer.C()
                val anchorModifier = i4.l_2.e(modifierCompanion, anchorRef, anchorConstraints as ed0.l_2<i4.e_2, pc0.b0_2>)
                // isBaseLine picks BaseLine or GridLine for this row, and both receive the
                // modifier tied to anchorRef.
                if (lineProperty.isBaseLine) {
                    composer.K(-1920346136)
                    PerformanceChartComponents.BaseLine(anchorModifier, composer, 0)
                    composer.C()
                } else {
                    composer.K(-1920278804)
                    PerformanceChartComponents.GridLine(anchorModifier, composer, 0)
                    composer.C()
                }
            }
            composer.C()

            // Exactly three refs are allocated whatever the series state, because ChainConstraints
            // reaches its neighbours in bottomLabels by the fixed indexes 0, 1 and 2.
            val bottomLabels = ArrayList<i4.f_2>(3)
            for (index in 0 until 3) {
                bottomLabels.add(chainLayout.f())
            }

            // Start barrier over the axis line references
            val startElements: Array<out i4.u_2> = anchors.toTypedArray()
            val margin = 0f
            // chainLayout.d++ hands out the current counter as the barrier id and advances it; the
            // top barrier below does the same by hand, so the two ids are consecutive.
            val startBarrierRef: i4.u_2 = i4.v_2(chainLayout.d++)
            val startContains: m4.b_2 = m4.a_2(CharArray(0))
            // contains gets one entry per axis line ref, built from that ref's a() as a string.
            for (element in startElements) {
                startContains.w(m4.g_2.w(element.a().toString()))
            }
            val startBarrier = chainLayout.a(startBarrierRef)
            startBarrier.W("type", "barrier")
            startBarrier.W("direction", "start")
            startBarrier.U("margin", margin)
            startBarrier.T("contains", startContains)
            // After the barrier is defined, d is called with 10, then each element's hashCode,
            // then the margin's hashCode, in that order; the top barrier repeats this with 12.
            chainLayout.d(10)
            for (element in startElements) {
                chainLayout.d(element.hashCode())
            }
            chainLayout.d(margin.hashCode())
            // bottomAxis wraps the start barrier's id and ref, and ChainConstraints links the
            // start of the first series label to it at 8f.
            val bottomAxis = i4.h_2.b_2(startBarrierRef.a, 0, startBarrierRef)

            // bottomBarrier is built over the same anchors. Placeholder slots are constrained
            // against it, and the third series label's end links to it.
            val bottomBarrier = i4.h_2.c(chainLayout, *anchors.toTypedArray())

            // Top barrier over the axis line references
            val topElements: Array<out i4.u_2> = anchors.toTypedArray()
            val topBarrierId = chainLayout.d
            chainLayout.d = topBarrierId + 1
            val topBarrierRef: i4.u_2 = i4.v_2(topBarrierId)
            val topContains: m4.b_2 = m4.a_2(CharArray(0))
            for (element in topElements) {
                topContains.w(m4.g_2.w(element.a().toString()))
            }
            val topBarrierObject = chainLayout.a(topBarrierRef)
            topBarrierObject.W("type", "barrier")
            topBarrierObject.W("direction", "top")
            topBarrierObject.U("margin", margin)
            topBarrierObject.T("contains", topContains)
            chainLayout.d(12)
            for (element in topElements) {
                chainLayout.d(element.hashCode())
            }
            chainLayout.d(margin.hashCode())
            // axisStart wraps the top barrier ref and is passed to every PeriodChart.
            val axisStart = i4.h_2.a_2(topBarrierRef.a, 0, topBarrierRef)

            // Each series label's e links to axisTop at 12f, and every PeriodChart also receives
            // it.
            val axisTop = i4.h_2.b(chainLayout, *anchors.toTypedArray())

            composer.K(-1692055421)
            val absent = AbsentValue
            val firstSeries = section.firstSeries
            // An AbsentValue slot gets only a bg0.k_2.c placeholder at bottomLabels[0],
            // constrained against bottomBarrier, so the other labels still have a placed neighbour
            // to chain to.
            if (firstSeries == absent) {
                composer.K(-1919655549)
                val labelRef = bottomLabels[0]
                composer.K(-477561618)
                val constraintsChanged = composer.J(bottomBarrier)
                var emptyConstraints = composer.g()
                if (constraintsChanged || emptyConstraints === empty) {
                    emptyConstraints = EmptySeriesConstraints(bottomBarrier)
                    composer.D(emptyConstraints)
                }
                composer.C()
                bg0.k_2.c(i4.l_2.e(modifierCompanion, labelRef, emptyConstraints as ed0.l_2<i4.e_2, pc0.b0_2>), composer)
                composer.C()
            } else {
                // Any value that is neither AbsentValue nor OptionalSome ends here, throwing what
                // b8.h_2.c returns.
                if (firstSeries !is OptionalSome<*>) {
                    throw b8.h_2.c(-477565710, composer)
                }
                composer.K(-1919307016)
                val label = (firstSeries.value as ChartSeries).label
                val labelRef = bottomLabels[0]
                composer.K(-477549450)
                // The literal 0 is checked alongside the refs and matches the index given to
                // ChainConstraints for this slot.
                val constraintsChanged = composer.J(axisTop) or composer.i(0) or composer.J(bottomAxis) or
                        composer.l(bottomLabels) or composer.J(bottomBarrier)
                var seriesConstraints = composer.g()
                if (constraintsChanged || seriesConstraints === empty) {
                    // Index 0 chains this label between bottomAxis and bottomLabels[1].
                    val chainConstraints = ChainConstraints(axisTop, 0, bottomAxis, bottomLabels, bottomBarrier)
                    composer.D(chainConstraints)
                    seriesConstraints = chainConstraints
                }
                composer.C()
                val labelModifier = i4.l_2.e(modifierCompanion, labelRef, seriesConstraints as ed0.l_2<i4.e_2, pc0.b0_2>)
                val seriesStyle = TextStyles.style03
                val density = composer.x(d2_2.f_4) as c4.d_2
                n8_2.b(label, labelModifier, 0L, ce.d_2.s(c4.p_2.c(seriesStyle.a.b) / density.y0(), 4294967296L),
                    null, null, null, 0L, null, z3.h_2(3), 0L, 0, false, 0, 0, null, seriesStyle, composer, 0, 0, 65012)
                // PeriodChart shares chainLayout and gets the axis scale and margins, both axis
                // anchors, and this slot's label ref.
                PerformanceChartComponents.PeriodChart(chainLayout, firstSeries.value as ChartSeries, verticalAxis.axisScale,
                    verticalAxis.topMargin, verticalAxis.bottomMargin, axisStart, axisTop, bottomLabels[0], composer, 8)
                composer.C()
            }

            val secondSeries = section.secondSeries
            // The second slot repeats the first with bottomLabels[1] and index 1, so its label
            // chains between bottomLabels[0] and bottomLabels[2].
            if (secondSeries == absent) {
                composer.K(-1919655549)
                val labelRef = bottomLabels[1]
                composer.K(-477561618)
                val constraintsChanged = composer.J(bottomBarrier)
                var emptyConstraints = composer.g()
                if (constraintsChanged || emptyConstraints === empty) {
                    emptyConstraints = EmptySeriesConstraints(bottomBarrier)
                    composer.D(emptyConstraints)
                }
                composer.C()
                bg0.k_2.c(i4.l_2.e(modifierCompanion, labelRef, emptyConstraints as ed0.l_2<i4.e_2, pc0.b0_2>), composer)
                composer.C()
            } else {
                if (secondSeries !is OptionalSome<*>) {
                    throw b8.h_2.c(-477565710, composer)
                }
                composer.K(-1919307016)
                val series = secondSeries.value
                val label = (series as ChartSeries).label
                val labelRef = bottomLabels[1]
                composer.K(-477549450)
                val constraintsChanged = composer.J(axisTop) or composer.i(1) or composer.J(bottomAxis) or
                        composer.l(bottomLabels) or composer.J(bottomBarrier)
                var seriesConstraints = composer.g()
                if (constraintsChanged || seriesConstraints === empty) {
                    val chainConstraints = ChainConstraints(axisTop, 1, bottomAxis, bottomLabels, bottomBarrier)
                    composer.D(chainConstraints)
                    seriesConstraints = chainConstraints
                }
                composer.C()
                val labelModifier = i4.l_2.e(modifierCompanion, labelRef, seriesConstraints as ed0.l_2<i4.e_2, pc0.b0_2>)
                val seriesStyle = TextStyles.style03
                val density = composer.x(d2_2.f_4) as c4.d_2
                n8_2.b(label, labelModifier, 0L, ce.d_2.s(c4.p_2.c(seriesStyle.a.b) / density.y0(), 4294967296L),
                    null, null, null, 0L, null, z3.h_2(3), 0L, 0, false, 0, 0, null, seriesStyle, composer, 0, 0, 65012)
                PerformanceChartComponents.PeriodChart(chainLayout, series, verticalAxis.axisScale,
                    verticalAxis.topMargin, verticalAxis.bottomMargin, axisStart, axisTop, bottomLabels[1], composer, 8)
                composer.C()
            }

            val thirdSeries = section.thirdSeries
            // The third slot uses bottomLabels[2] and index 2, so its label's end links to
            // bottomBarrier at 8f.
            if (thirdSeries == absent) {
                // The group keys here are the same constants as in the other two slots.
                composer.K(-1919655549)
                val labelRef = bottomLabels[2]
                composer.K(-477561618)
                val constraintsChanged = composer.J(bottomBarrier)
                var emptyConstraints = composer.g()
                if (constraintsChanged || emptyConstraints === empty) {
                    emptyConstraints = EmptySeriesConstraints(bottomBarrier)
                    composer.D(emptyConstraints)
                }
                composer.C()
                bg0.k_2.c(i4.l_2.e(modifierCompanion, labelRef, emptyConstraints as ed0.l_2<i4.e_2, pc0.b0_2>), composer)
                composer.C()
            } else {
                if (thirdSeries !is OptionalSome<*>) {
                    throw b8.h_2.c(-477565710, composer)
                }
                composer.K(-1919307016)
                val series = thirdSeries.value
                val label = (series as ChartSeries).label
                val labelRef = bottomLabels[2]
                composer.K(-477549450)
                val constraintsChanged = composer.J(axisTop) or composer.i(2) or composer.J(bottomAxis) or
                        composer.l(bottomLabels) or composer.J(bottomBarrier)
                var seriesConstraints = composer.g()
                if (constraintsChanged || seriesConstraints === empty) {
                    val chainConstraints = ChainConstraints(axisTop, 2, bottomAxis, bottomLabels, bottomBarrier)
                    composer.D(chainConstraints)
                    seriesConstraints = chainConstraints
                }
                composer.C()
                val labelModifier = i4.l_2.e(modifierCompanion, labelRef, seriesConstraints as ed0.l_2<i4.e_2, pc0.b0_2>)
                val seriesStyle = TextStyles.style03
                val density = composer.x(d2_2.f_4) as c4.d_2
                n8_2.b(label, labelModifier, 0L, ce.d_2.s(c4.p_2.c(seriesStyle.a.b) / density.y0(), 4294967296L),
                    null, null, null, 0L, null, z3.h_2(3), 0L, 0, false, 0, 0, null, seriesStyle, composer, 0, 0, 65012)
                PerformanceChartComponents.PeriodChart(chainLayout, series, verticalAxis.axisScale,
                    verticalAxis.topMargin, verticalAxis.bottomMargin, axisStart, axisTop, bottomLabels[2], composer, 8)
                composer.C()
            }
            // These two C calls close the K opened before the series slots and the one opened
            // right after h().
            composer.C()
            composer.C()
            // Notify when the helpers changed while composing the content
            if (chainLayout.b != chainParent) {
                composer.B(onInvalidate)
            }
        } else {
            // Skipped pass: only w() runs, no refs are allocated, and visibleState is left as it
            // was.
            composer.w()
        }
        return pc0.b0_2.a
    }
}
