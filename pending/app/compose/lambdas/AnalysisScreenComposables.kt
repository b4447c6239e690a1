/*
 * Holds composable lambdas as vals of a singleton object, so every caller gets the same lambda
 * instance rather than a new one each composition.
 */
package app.compose.lambdas

import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable
import divider.sectionDivider
import f1.t1_2
import footer.FooterSection
import footer.FooterStyle
import ui.lazylist.d_2
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Text
import app.theme.TextStyles
import theme.ThemeColors
import androidx.compose.ui.res.stringResource

object AnalysisScreenComposables {
    /**
     * Arrow icon with no content description, so the icon itself gives no accessibility label.
     */
    val navigationIcon: @Composable () -> Unit = {
        Icon(
            painterResource(id = com.welrerio.R.drawable.designkit_ic_arrow_left),
            contentDescription = null
        )
    }

    /**
     * Runs with a t1_2 receiver and shows the financial data string in the title text style.
     */
    val appBarTitle: @Composable (t1_2.() -> Unit) = {
        Text(
            style = TextStyles.title,
            text = stringResource(
                id = com.welrerio.R.string.financial_analysis_financial_data
            )
        )
    }

    /**
     * Despite its name, this renders MiteTraHeader.TopDescription with vSpacer set to h_2.a.
     */
    val spacerItem: @Composable (d_2.() -> Unit) = {
        MiteTraHeader.TopDescription(
            vSpacer = h_2.a
        )
    }

    val footerItem: @Composable (d_2.() -> Unit) = {
        FooterSection(
            style = FooterStyle.Standard
        )
    }

    /**
     * Despite its name, this draws a section divider in the theme's divider colour.
     */
    val errorItem: @Composable (d_2.() -> Unit) = {
        sectionDivider(
            color = ThemeColors
                .divider
        )
    }
}
