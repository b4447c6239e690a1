/*
 * Keeps two fixed icon images as composable lambdas that are created once, when the object is
 * first used, so every caller shares the same instances.
 */
package app.companydetail2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.welrerio.R

/**
 * 戻るアイコンと共有アイコンを描画する Composable ラムダを保持します。
 */
object CompanyIcons {
    val arrowLeftIconContent: ComposableLambda = composableLambdaInstance(
        2066452438,
        false,
        ArrowLeftIcon
    )

    val shareIconContent: ComposableLambda = composableLambdaInstance(
        -569860289,
        false,
        ShareIcon
    )

    object ArrowLeftIcon : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // A null content description marks the image as decorative, so accessibility services
            // announce nothing for it; the share icon below does the same.
            Image(
                painterResource(R.drawable.designkit_ic_arrow_left),
                null
            )
        }
    }

    object ShareIcon : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            Image(
                painterResource(R.drawable.designkit_ic_share_2),
                null
            )
        }
    }
}
