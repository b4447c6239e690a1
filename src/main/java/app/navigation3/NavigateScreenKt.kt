/*
 * Draws a registration menu screen with a back button, two captioned sections and three clickable
 * rows, plus an error dialog. Screen reads the store's view state and passes it to Content, which
 * depends only on that state value and the callback. Every tap or dialog action is reported as a
 * NavigateEvent through onCallback, and nothing in this code changes state itself. The dialog
 * appears or disappears only when the store emits a new dialog state.
 */
package app.navigation3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.appbar.AppBar
import app.telvavia.registration.FenlaViaViewProperty
import app.telvavia.registration.FenlaViaViewProperty.TelvaViaError
import app.telvavia.registration.FenlaViaViewProperty.DialogState
import fenlavia.FenlaViaStore
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.dialog.showSingleButtonDialog
import com.welrerio.R
import com.welrerio.feature.fenlavia.NavigateEvent

@Composable
fun Screen(
    modifier: Modifier,
    store: FenlaViaStore,
    onCallback: (NavigateEvent) -> Unit
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new state from the
    // flow recomposes Content.
    val viewProperty by store.viewStateFlow.collectAsStateWithLifecycle()
    Content(
        modifier = modifier,
        viewProperty = viewProperty,
        onCallback = onCallback
    )
}

@Composable
fun Content(
    modifier: Modifier,
    viewProperty: FenlaViaViewProperty,
    onCallback: (NavigateEvent) -> Unit
) {
    // Scaffold lays out the top bar and hands innerPadding to the body, and the column applies it
    // so the first caption starts below the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppBar(
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(
                        onClick = { onCallback(NavigateEvent.OnBackButtonClicked) },
                        content = NavigateSingletons.arrowIconLambda
                    )
                },
                title = NavigateSingletons.appBarTitleLambda,
                backgroundColor = AppColors.topBarBackground
            )
        },
        backgroundColor = AppColors.background
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxWidth()
                .padding(innerPadding)
        ) {
            // The first section is a caption followed by two rows, and each row is followed by a
            // Divider.
            CaptionText(
                text = stringResource(id = R.string.fenlavia_have_cards),
                modifier = Modifier.fillMaxWidth(),
            )
            IconItem(
                iconRes = R.drawable.designkit_ic_camera_main,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCallback(NavigateEvent.PictureSourceEvent.OnTakePictureClicked) },
                text = stringResource(id = R.string.fenlavia_register_by_take_picture),
            )
            Divider()
            IconItem(
                iconRes = R.drawable.designkit_ic_image,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCallback(NavigateEvent.PictureSourceEvent.OnUploadPictureClicked) },
                text = stringResource(id = R.string.fenlavia_register_by_upload_picture),
            )
            Divider()

            // The second section repeats the same caption, row and divider pattern with a single
            // row.
            CaptionText(
                text = stringResource(id = R.string.fenlavia_no_cards),
                modifier = Modifier.fillMaxWidth(),
            )
            IconItem(
                iconRes = R.drawable.designkit_ic_pencil,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCallback(NavigateEvent.PictureSourceEvent.OnManualClicked) },
                text = stringResource(id = R.string.fenlavia_register_by_manual),
            )
            Divider()
        }

        // Error dialog drawn over the menu while a dialog state is shown
        when (val dialogState = viewProperty.dialog) {
            is DialogState.Shown ->
                when (dialogState.type) {
                    // This runs on every composition while the state is Shown. The store must move
                    // the dialog to Hidden after either event, because nothing here hides the
                    // dialog.
                    TelvaViaError.UnsentScannedTelvaViaExistsError -> {
                        // Both strings are resolved here in composable scope and passed to the
                        // dialog as plain values.
                        val message = stringResource(id = R.string.main_alert_unsent_images_error_text)
                        val confirmText = stringResource(id = R.string.common_ok_text)
                        // The dismiss request and the OK button send different events, so the
                        // store can tell the two apart even though both should end with the dialog
                        // Hidden.
                        showSingleButtonDialog(
                            { onCallback(NavigateEvent.DialogEvent.OnDismissRequested) },
                            message,
                            confirmText,
                            { onCallback(NavigateEvent.DialogEvent.OnOkButtonClicked) },
                        )
                    }
                }
            // Hidden composes nothing, so the dialog leaves the composition once the store
            // switches to this state.
            DialogState.Hidden -> { }
        }
    }
}

@Composable
fun CaptionText(
    text: String,
    modifier: Modifier
) {
    // The background comes before the padding, so the section colour also fills the 16dp by 8dp
    // padded area around the text.
    Text(
        text = text,
        modifier = modifier
            .background(AppColors.sectionBackground)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        style = TextStyles.body.copy(color = AppColors.textPrimary),
    )
}

@Composable
fun IconItem(
    iconRes: Int,
    text: String,
    modifier: Modifier
) {
    // The caller's modifier runs first and the 16dp padding is added inside it, so click feedback
    // covers the padding as well as the icon and text.
    Row(
        modifier = modifier
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null contentDescription, so the Text next to it is the only label the row
        // gives.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.textPrimary
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = text,
            modifier = Modifier,
            style = TextStyles.body
        )
    }
}
