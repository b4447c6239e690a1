/*
 * Lays out the company detail screen as one vertically scrolling column: the header on top, then a
 * body sized to the enclosing box's maximum height that hosts the pages, with the same scroll
 * state handed to the body.
 */
package app.companydetail2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CompanyDetailBoxContent(
    private val scrollState: ScrollState,
    private val contentState: CompanyDetailContentState
) {
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // Read from the box because children of verticalScroll get an unbounded max height, so the
        // body needs a fixed value.
        val maxHeight = boxScope.maxHeight
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            CompanyDetailHeader(contentState, null)
            // The body is exactly as tall as the surrounding box
            CompanyDetailBody(
                Modifier.height(maxHeight),
                scrollState,
                contentState
            ) {
                CompanyDetailPages(contentState)
            }
        }
    }
}
