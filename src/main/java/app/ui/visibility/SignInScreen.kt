/*
 * Renders the sign-in screen from a LoginViewState and turns each user action on it into a
 * SignInEvent sent through one callback. SignInContent collects the store's view state and passes
 * each value to SignInForm. SignInForm switches its header, password field, buttons and links
 * between the email/password and SSO variants of the state. EmailField and PasswordField draw the
 * inputs and the error text under them. Apart from the scroll position, nothing here keeps its own
 * UI state. Typed text, checkbox value, password visibility and the dialog are all read back from
 * the state, so an edit shows only after the store emits a new state.
 */
package app.ui.visibility

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.button.PrimaryButton
import app.ui.button.SecondaryButton
import app.ui.dialog.showSingleButtonDialog
import app.ui.divider.HorizontalLine
import app.signin.state.DialogVisibility
import app.signin.state.EmailError
import app.signin.state.LoginViewState
import app.signin.state.PasswordError
import loginflux.SignInStore as SignInViewModel
import app.signin.SignInEvent
import app.util2.ComposeUtils.Companion.getStringRes
import app.util2.ComposeUtils.Companion.getStringResWithArgs
import app.theme.AppColors as TextColors
import app.theme.TextStyles
import com.welrerio.R

/**
 * Stateless row: the box shows whatever the caller passes and tapping it only reports the toggled
 * value. The label is plain Text with no click handling, so only the checkbox itself toggles.
 */
@Composable
fun SaveLoginEmailRow(
    shouldRememberEmailAddress: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Checkbox(
            checked = shouldRememberEmailAddress,
            onCheckedChange = onCheckedChange,
        )
        Text(
            text = getStringRes(R.string.sign_in_save_login_email_text),
            style = TextStyles.caption.copy(color = TextColors.secondary),
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ClickableLink(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Links are laid out compactly, without the minimum touch target padding
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // The modifier goes to the TextButton rather than the provider, so callers can align or
        // pad the link itself.
        TextButton(
            onClick = onClick,
            modifier = modifier,
        ) {
            Text(text = text)
        }
    }
}

/**
 * Bridges the store to the stateless form, so SignInForm can be previewed or tested with a plain
 * LoginViewState and a lambda.
 */
@Composable
fun SignInContent(
    modifier: Modifier,
    state: SignInViewModel,
    callback: (SignInEvent) -> Unit,
) {
    // collectAsState is called with no initial value, which means viewState is a StateFlow. Its
    // current value is used on first composition, and each new emission recomposes the form.
    val stateObj by state.viewState.collectAsState()
    SignInForm(state = stateObj, onEvent = callback, modifier = modifier)
}

/**
 * The opt-in is needed for testTagsAsResourceId below; every interaction leaves this function only
 * through onEvent.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SignInForm(
    state: LoginViewState,
    onEvent: (SignInEvent) -> Unit,
    modifier: Modifier,
) {
    val configuration = LocalConfiguration.current
    // Only the first configured locale is checked. If that lookup gives null, currentLanguage is
    // null, both comparisons with "ja" are false, and the how-to-login links stay hidden.
    val currentLanguage = configuration.locales[0]?.language

    // testTagsAsResourceId exposes the "emailEdit" and "passwordEdit" test tags as resource ids,
    // so UI Automator tests can find them. Scrolling keeps the form reachable when the keyboard or
    // a small screen cuts the height.
    Column(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(60.dp))

        Image(
            painter = painterResource(id = R.drawable.welrerio_logo),
            contentDescription = null,
            modifier = Modifier.size(120.dp, 45.dp),
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The gap above the email field differs by variant. Email/password gets a plain 24dp.
            // SSO gets 40dp, a left-aligned title, then 16dp, so its field sits lower.
            when (state) {
                is LoginViewState.EmailPasswordLogin -> Spacer(modifier = Modifier.height(24.dp))
                is LoginViewState.SSOLogin -> {
                    Spacer(modifier = Modifier.height(40.dp))

                    // Align.Start overrides the inner column's centering for this title only.
                    Text(
                        text = getStringRes(R.string.sign_in_sso_button_text),
                        modifier = Modifier.align(Alignment.Start),
                        style = TextStyles.title.copy(color = TextColors.primary),
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

            EmailField(
                email = state.email,
                emailFieldError = state.emailFieldError,
                onEmailChanged = { e -> onEvent(SignInEvent.EmailEdited(e)) },
                modifier = Modifier.fillMaxWidth(),
            )

            // The smart cast to EmailPasswordLogin is what makes password, passwordVisible and
            // passwordFieldError readable. The SSO variant shows no password field at all.
            if (state is LoginViewState.EmailPasswordLogin) {
                Spacer(modifier = Modifier.height(8.dp))
                PasswordField(
                    password = state.password,
                    passwordVisible = state.passwordVisible,
                    passwordFieldError = state.passwordFieldError,
                    onPasswordChanged = { p -> onEvent(SignInEvent.PasswordEdited(p)) },
                    onVisibilityToggle = { onEvent(SignInEvent.PasswordVisibilityClicked) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            // Shown in both variants, so the remember-email choice is sent the same way whichever
            // login method is active.
            SaveLoginEmailRow(
                shouldRememberEmailAddress = state.shouldRememberEmailAddress,
                onCheckedChange = { v -> onEvent(SignInEvent.RememberEmailClicked(v)) },
                modifier = Modifier,
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Same look in both variants but a different event. Email/password sends LoginClicked
            // with the sign-in label; SSO sends SsoLoginClicked with the continue label.
            when (state) {
                is LoginViewState.EmailPasswordLogin -> PrimaryButton(
                    onClick = { onEvent(SignInEvent.LoginClicked) },
                    text = getStringRes(R.string.sign_in_sign_in_button_text),
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(vertical = 12.dp),
                )

                is LoginViewState.SSOLogin -> PrimaryButton(
                    onClick = { onEvent(SignInEvent.SsoLoginClicked) },
                    text = getStringRes(R.string.sign_in_continue_button_text),
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(vertical = 12.dp),
                )
            }

            // The forgot-password link exists only for email/password. The how-to-login link
            // appears for a "ja" locale in both variants, but it sends a different event for each,
            // so the store can tell which guide to open.
            when (state) {
                is LoginViewState.EmailPasswordLogin -> {
                    Spacer(modifier = Modifier.height(20.dp))
                    ClickableLink(
                        text = getStringRes(R.string.sign_in_forget_password_link_text),
                        onClick = { onEvent(SignInEvent.ForgotPasswordClicked) },
                    )

                    if (currentLanguage == "ja") {
                        ClickableLink(
                            text = getStringRes(R.string.sign_in_how_to_login_link_text),
                            onClick = { onEvent(SignInEvent.HowToLoginEmailPasswordClicked) },
                        )
                    }
                }

                is LoginViewState.SSOLogin -> {
                    if (currentLanguage == "ja") {
                        // In SSO mode the 20dp gap is added only with the link, so non-ja SSO
                        // layouts have no empty space here.
                        Spacer(modifier = Modifier.height(20.dp))
                        ClickableLink(
                            text = getStringRes(R.string.sign_in_how_to_login_link_text),
                            onClick = { onEvent(SignInEvent.HowToLoginSsoClicked) },
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(32.dp))

            // Each line gets weight 1f, so the two lines split the width left over after the
            // padded "or" text equally.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                HorizontalLine(modifier = Modifier.weight(1f))
                Text(
                    text = getStringRes(R.string.sign_in_or_separator_text),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                    style = TextStyles.body.copy(color = TextColors.secondary),
                )
                HorizontalLine(modifier = Modifier.weight(1f))
            }

            Spacer(modifier = Modifier.height(24.dp))

            // The secondary button always offers the other method. From email/password it selects
            // SSO; from SSO it selects email/password. The store decides the resulting state.
            when (state) {
                is LoginViewState.EmailPasswordLogin -> SecondaryButton(
                    onClick = { onEvent(SignInEvent.SsoLoginMethodSelected) },
                    text = getStringRes(R.string.sign_in_sso_button_text),
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(vertical = 12.dp),
                )

                is LoginViewState.SSOLogin -> SecondaryButton(
                    onClick = { onEvent(SignInEvent.EmailPasswordLoginMethodSelected) },
                    text = getStringRes(R.string.sign_in_email_password_button_text),
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(vertical = 12.dp),
                )
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        // Both children share one Box. The link is centered with 24dp bottom padding, and the
        // settings icon sits at the bottom-right corner, so the two can overlap on narrow widths.
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            ClickableLink(
                text = getStringRes(R.string.sign_in_about_welrerio_link_text),
                onClick = { onEvent(SignInEvent.AboutWelrerioClicked) },
                modifier = Modifier.align(Alignment.Center).padding(bottom = 24.dp),
            )
            IconButton(
                onClick = { onEvent(SignInEvent.AdministratorSettingsClicked) },
                modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp),
            ) {
                Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
            }
        }
    }

    // The dialog is composed after the scrolling column, not inside it, so it does not depend on
    // the scroll position. It is emitted on every recomposition for as long as state.dialog is
    // Show.
    when (val dialog = state.dialog) {
        // Hidden emits nothing; an exhaustive when over the dialog state keeps new visibility
        // kinds from being silently ignored.
        DialogVisibility.Hidden -> { }
        is DialogVisibility.Show -> when (dialog.dialogType) {
            // Both the OK button and an outside dismiss send DismissDialog. The dialog stays shown
            // until the view model replaces state.dialog with Hidden.
            DialogVisibility.DialogType.SSOLoginValidationError -> showSingleButtonDialog(
                onClickConfirmButton = { onEvent(SignInEvent.ErrorDialog.OkClicked) },
                text = getStringRes(R.string.sign_in_alert_message_sso_validation_error_text),
                confirmButtonText = getStringRes(R.string.common_ok_text),
                onDismiss = { onEvent(SignInEvent.ErrorDialog.DismissRequested) },
            )
        }
    }
}

/**
 * Displays only what it is given: the text changes only when the caller feeds the edited value
 * back as email.
 */
@Composable
fun EmailField(
    email: String,
    emailFieldError: EmailError,
    onEmailChanged: (String) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // isError turns the outline to the error color for any non-NONE error, while the message
        // itself is built separately below. The Next IME action leads toward the password field
        // when it is present.
        OutlinedTextField(
            value = email,
            onValueChange = onEmailChanged,
            modifier = Modifier.fillMaxWidth().testTag("emailEdit"),
            textStyle = TextStyles.input,
            label = { Text(text = getStringRes(R.string.sign_in_email_input_placeholder_text)) },
            leadingIcon = { Icon(imageVector = Icons.Filled.Email, contentDescription = null) },
            isError = emailFieldError != EmailError.NONE,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(backgroundColor = Color.White),
        )

        // NONE draws nothing, so the field takes no extra height when it is valid.
        when (emailFieldError) {
            EmailError.NONE -> {
            }

            else -> {
                // Both messages reuse the field's own label as the format argument, e.g. a
                // required message naming the email field. The outer else has already removed
                // NONE, so the inner else only makes this when exhaustive. An EmailError value
                // added later would throw IllegalStateException during composition instead of
                // showing text.
                val errorMessage = when (emailFieldError) {
                    EmailError.REQUIRED -> getStringResWithArgs(
                        R.string.error_required_text,
                        getStringRes(R.string.sign_in_email_input_placeholder_text),
                    )

                    EmailError.INVALID_FORMAT -> getStringResWithArgs(
                        R.string.error_invalid_format_text,
                        getStringRes(R.string.sign_in_email_input_placeholder_text),
                    )

                    else -> error("unreachable")
                }
                Text(
                    text = errorMessage,
                    style = TextStyles.caption.copy(color = TextColors.error),
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
        }
    }
}

/**
 * Visibility is controlled from outside: the toggle button only sends onVisibilityToggle, and the
 * text stays masked until passwordVisible comes back true.
 */
@Composable
fun PasswordField(
    password: String,
    passwordVisible: Boolean,
    passwordFieldError: PasswordError,
    onPasswordChanged: (String) -> Unit,
    onVisibilityToggle: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Chosen on each recomposition: None shows the raw characters, and
        // PasswordVisualTransformation masks them only on screen. The value passed to
        // onPasswordChanged is always the real text.
        val passwordVisualTransformation = if (passwordVisible) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        }

        // The Password keyboard type hints the IME to skip suggestions, and Done marks this as the
        // last field of the form.
        OutlinedTextField(
            value = password,
            onValueChange = onPasswordChanged,
            modifier = Modifier.fillMaxWidth().testTag("passwordEdit"),
            textStyle = TextStyles.input,
            label = { Text(text = getStringRes(R.string.sign_in_password_input_placeholder_text)) },
            leadingIcon = { Icon(imageVector = Icons.Filled.Lock, contentDescription = null) },
            trailingIcon = { VisibilityToggleButton(onVisibilityToggle, passwordVisible) },
            isError = passwordFieldError != PasswordError.NONE,
            visualTransformation = passwordVisualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(backgroundColor = Color.White),
        )

        when (passwordFieldError) {
            PasswordError.NONE -> {
            }

            // Only a required error is shown for the password, built from the same required
            // message as the email field but with the password label.
            PasswordError.REQUIRED -> Text(
                text = getStringResWithArgs(
                    R.string.error_required_text,
                    getStringRes(R.string.sign_in_password_input_placeholder_text),
                ),
                style = TextStyles.caption.copy(color = TextColors.error),
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}
