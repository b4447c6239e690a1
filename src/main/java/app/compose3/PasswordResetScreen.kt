/*
 * Builds the password reset screen in Jetpack Compose: two password inputs, a reset button, a list
 * of localized error messages and a blocking progress dialog. PasswordResetScreen collects the
 * store's view state and passes it to PasswordResetContent, which lays the screen out from that
 * single state value and sends user actions back through the callbacks. Each keystroke in a field
 * goes up through onSelect to the caller, and the new state flows back down into the field's
 * update block. The loading dialog is shown whenever the state's isLoading flag is set.
 */
package app.compose3

import android.text.InputType
import android.widget.EditText
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.widget.doAfterTextChanged
import app.compose.lambda.Button as ButtonBlockLambda
import app.passwordreset.PasswordResetStore
import app.password.reset.PasswordResetViewProperty
import app.password.reset.PasswordResetViewPropertyMapper
import app.password.reset.PasswordResetViewProperty.ErrorSection
import app.password.reset.PasswordResetViewProperty.PasswordError
import app.theme.DesignColors
import app.theme.TextStyles
import app.topbar.AppTopBar
import com.welrerio.R

/**
 * Shows one error message with a 16dp attention icon to its left, in error colour, and keeps the
 * icon centred on the first line of text even when the message wraps.
 */
@Composable
fun ErrorText(modifier: Modifier = Modifier, text: String) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top) {
        // This must match the lineHeight of the Text below, because the icon box height is
        // measured with it; if the two differ, the icon drifts off the text line.
        val measureStyle = TextStyles.body.copy(lineHeight = 19.sp)
        val density = LocalDensity.current
        // The icon box is as tall as the measured text line so the icon is centered on it.
        val lineHeight = Paragraph(
            paragraphIntrinsics = ParagraphIntrinsics(
                text = text,
                style = measureStyle,
                density = density,
                fontFamilyResolver = LocalFontFamilyResolver.current,
            ),
            constraints = Constraints(maxWidth = Int.MAX_VALUE),
        ).height
        // The unbounded width above stops the measured text from wrapping, so the height covers
        // only the lines created by explicit line breaks. The box gets that height as its minimum,
        // and the Row's Top alignment keeps it level with the first rendered line.
        Box(modifier = Modifier.defaultMinSize(minHeight = with(density) { lineHeight.toDp() })) {
            Icon(
                painter = painterResource(R.drawable.designkit_ic_attention),
                contentDescription = null,
                modifier = Modifier.size(16.dp).align(Alignment.Center),
                tint = DesignColors.errorColor,
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = text, style = TextStyles.body.copy(color = DesignColors.errorColor, lineHeight = 19.sp))
    }
}

/**
 * Renders nothing for Hidden; for Shown, stacks one ErrorText per message, 8dp apart, in the order
 * of section.messages, so a duplicate entry is shown twice.
 */
@Composable
fun ErrorList(section: ErrorSection, modifier: Modifier = Modifier) {
    when (section) {
        ErrorSection.Hidden -> Unit
        is ErrorSection.Shown -> Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            section.messages.forEach { error ->
                val message = when (error) {
                    PasswordError.PasswordEmpty -> stringResource(id = R.string.signin_error_password_empty)
                    PasswordError.ConfirmPasswordEmpty -> stringResource(id = R.string.signin_error_confirm_password_empty)
                    PasswordError.NotMatch -> stringResource(id = R.string.signin_error_not_match)
                    PasswordError.InvalidPasswordLength -> stringResource(id = R.string.signin_error_invalid_password_length)
                    PasswordError.InvalidPasswordCharacter -> stringResource(id = R.string.signin_error_invalid_password_character)
                    PasswordError.UsedPassword -> stringResource(id = R.string.signin_error_used_password)
                    PasswordError.UnsafetyPassword -> stringResource(id = R.string.signin_error_unsafety_password)
                    PasswordError.HasNoPermission -> stringResource(id = R.string.signin_error_has_no_permission)
                    PasswordError.InvalidPasswordResetToken -> stringResource(id = R.string.signin_error_invalid_password_reset_token)
                    PasswordError.NetworkError -> stringResource(id = R.string.common_network_error_message)
                    PasswordError.UnknownError -> stringResource(id = R.string.common_error_unknown)
                    PasswordError.ForbiddenCharacterPassword -> stringResource(id = R.string.signin_error_forbidden_character)
                    is PasswordError.IpAddressRejected -> stringResource(id = R.string.error_http_forbidden_error_text, error.ipAddress)
                    PasswordError.SamlAuthenticationEnabled -> stringResource(id = R.string.sign_in_alert_message_no_permission_error_text)
                }
                ErrorText(text = message)
            }
        }
    }
}

/**
 * Connects the store to the stateless content composable; the callbacks pass straight through and
 * are not wrapped.
 */
@Composable
fun PasswordResetScreen(
    modifier: Modifier,
    store: PasswordResetStore,
    onBackButtonClicked: () -> Unit,
    onPasswordChanged: (String) -> Unit,
    onConfirmPasswordChanged: (String) -> Unit,
    onResetButtonClicked: () -> Unit,
) {
    PasswordResetContent(
        modifier = modifier,
        state = store.viewState.collectAsState(PasswordResetViewPropertyMapper.map(store.formState.value)).value,
        onBackButtonClicked = onBackButtonClicked,
        onPasswordChanged = onPasswordChanged,
        onConfirmPasswordChanged = onConfirmPasswordChanged,
        onResetButtonClicked = onResetButtonClicked
    )
}

/**
 * Stateless layout driven only by state; the default no-op callbacks let it be composed without a
 * store.
 */
@Composable
fun PasswordResetContent(
    modifier: Modifier,
    state: PasswordResetViewProperty,
    onBackButtonClicked: () -> Unit = {},
    onPasswordChanged: (String) -> Unit = {},
    onConfirmPasswordChanged: (String) -> Unit = {},
    onResetButtonClicked: () -> Unit = {},
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            AppTopBar(
                Modifier.fillMaxWidth(),
                {
                    IconButton(onClick = onBackButtonClicked) {
                        Icon(
                            painter = painterResource(R.drawable.designkit_ic_back),
                            contentDescription = null
                        )
                    }
                },
                {},
                backgroundColor = DesignColors.appBarColor,
            )
        },
        backgroundColor = DesignColors.backgroundColor,
    ){ innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            Image(
                painter = painterResource(2131231318),
                contentDescription = null,
                modifier = Modifier.size(width = 106.dp, height = 42.dp),
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Both fields share the same padding and lock icon; they differ only in which state
            // value they show and which callback receives edits.
            LockedPasswordField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                password = state.password,
                label = stringResource(id = R.string.signin_new_password),
                onSelect = onPasswordChanged,
            )
            LockedPasswordField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                password= state.confirmPassword,
                label = stringResource(id = R.string.signin_new_password_confirm),
                onSelect = onConfirmPasswordChanged,
            )
            Spacer(modifier = Modifier.height(32.dp))
            ButtonBlockLambda(
                onClick = { onResetButtonClicked() },
                text = stringResource(id = R.string.signin_reset_password)
            )
            Spacer(modifier = Modifier.height(32.dp))
            ErrorList(state.errorSection, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp))
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
    // Placed after the Scaffold, so the dialog opens as a separate window over the whole screen,
    // and it closes only when a later state has isLoading false.
    if(state.isLoading){
        LoadingDialog()
    }
}

/**
 * Hosts a platform EditText inside Compose so the password input uses the masked password
 * inputType.
 */
@Composable
fun PasswordField(
    modifier: Modifier,
    password: String,
    label: String,
    onSelect: (String) -> Unit,
) {
    AndroidView(
        factory = { context ->
            EditText(context).apply {
                hint = label
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // Fires after each edit, including setText calls made in update, and reports a
                // null Editable as an empty string.
                doAfterTextChanged { onSelect(it?.toString().orEmpty()) }
            }
        },
        modifier = modifier,
        update = { view ->
            if (view.text.toString() != password) {
                // The guard skips setText when the view already holds the state's text. Without
                // it, every recomposition would rewrite the text and fire the listener again with
                // the same value.
                view.setText(password)
            }
        },
    )
}

/**
 * Lays out a lock icon, a 16dp gap and a PasswordField in a row, with the row content centred
 * vertically.
 */
@Composable
fun LockedPasswordField(
    modifier: Modifier,
    password: String, label: String, onSelect: (String) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.designkit_ic_lock),
            contentDescription = null,
            tint = DesignColors.lockColor,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the field all the width left after the icon and spacer.
        PasswordField(modifier = Modifier.weight(1f), password = password, label = label, onSelect = onSelect)
    }
}

/**
 * The empty onDismissRequest, together with back-press and outside-click dismissal both disabled,
 * means the user cannot close this dialog; only the caller removing it from composition hides it.
 */
@Composable
fun LoadingDialog() {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        CircularProgressIndicator()
    }
}
