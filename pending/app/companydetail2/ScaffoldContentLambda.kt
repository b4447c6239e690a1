/*
 * Wraps the screen body in a Box padded by the scaffold's inner padding, then builds a
 * CompanyDetailBoxContent from the two held states and invokes it as the Box's only child.
 */
package app.companydetail2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ScaffoldContentLambda(
    val hostState: a1.b2_2,
    val layoutState: o2.j0_2
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(modifier = Modifier.padding(innerPadding)) {
            CompanyDetailBoxContent(hostState, layoutState)()
        }
    }
}
