package app.feed.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.WelrerioOrganizationCode
import logo.rememberLogoPainter
import theme.AppColor

/**
 * Draw a company logo
 *
 * The empty logo is drawn if [id] is null.
 */
@Composable
fun CompanyLogo(
    modifier: Modifier = Modifier,
    id: CompanyId?,
    widthWithoutMargin: Float = 4f,
    heightWithoutMargin: Float = 8f,
    color: Color = AppColor.border
) {
    // The painter is keyed by the id's string form, so a different id gives a different logo
    // request.
    val painter = if (id != null) {
        val emptyLogo = R.drawable.ic_company_logo_empty
        // Falls back to the empty logo when the image cannot be loaded
        rememberLogoPainter(id.toString()) { error(emptyLogo) }
    } else {
        // A null id loads nothing. This plain resource painter is not an AsyncImagePainter, so
        // LogoImage treats it as not loaded.
        painterResource(R.drawable.ic_company_logo_empty)
    }
    LogoImage(
        modifier,
        painter,
        widthWithoutMargin,
        heightWithoutMargin,
        color
    )
}

/**
 * Draw the logo of an organization
 *
 * The empty logo is drawn if [code] is null.
 */
@Composable
fun OrganizationLogo(
    modifier: Modifier = Modifier,
    code: WelrerioOrganizationCode?,
    widthWithoutMargin: Float = 4f,
    heightWithoutMargin: Float = 8f,
    color: Color = AppColor.border
) {
    // Same flow as CompanyLogo, but keyed by the organization code's value instead of a company
    // id.
    val painter = if (code != null) {
        val emptyLogo = R.drawable.ic_company_logo_empty
        // Falls back to the empty logo when the image cannot be loaded
        rememberLogoPainter(code.value) { error(emptyLogo) }
    } else {
        painterResource(R.drawable.ic_company_logo_empty)
    }
    LogoImage(
        modifier,
        painter,
        widthWithoutMargin,
        heightWithoutMargin,
        color
    )
}

/**
 * Uses [widthWithoutMargin] as inner padding once the logo has loaded, [heightWithoutMargin] otherwise.
 */
@Composable
fun LogoImage(
    modifier: Modifier,
    painter: Painter,
    widthWithoutMargin: Float,
    heightWithoutMargin: Float,
    color: Color
) {
    // True only for an async painter that has finished successfully; loading, error fallback and
    // resource painters all count as not loaded.
    val loaded = painter is AsyncImagePainter && painter.state is AsyncImagePainter.State.Success
    val bg = if (loaded) color else AppColor.backgroundLogoEmpty
    // Padding is the 1dp border plus the chosen margin. With defaults that is 1 + 4 = 5dp once
    // loaded, and 1 + 8 = 9dp otherwise.
    Box(
        modifier
            .border(1.dp, AppColor.border3, RoundedCornerShape(2.dp))
            .background(bg, RoundedCornerShape(2.dp))
            .padding(1.dp + if (loaded) widthWithoutMargin.dp else heightWithoutMargin.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(2.dp)),
            contentScale = ContentScale.Fit
        )
    }
}
