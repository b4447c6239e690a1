/*
 * Acts as one function object whose constructor kind picks the work: given a Context it returns a
 * themed password input layout, and given a Ktor HttpClientConfig it installs a fixed series of
 * client plugins and returns Unit. Each branch casts p1, handler and extra without checks, so
 * arguments that do not match kind throw ClassCastException. The HTTP branch wraps the settings
 * repository and the common error handler into plugin configurations before installing them in
 * order, ending with request timeouts.
 */
package app.compose3

import android.content.Context
import android.text.InputType
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.callbacks2.DispatchingFunction
import com.welrerio.R
import commonerror.CommonErrorHandler
import app.camera.UiEventHandler
import lambdas.MultiCaseFunction0
import app.contactlist.attended.MultiCaseFunction1
import settings.SettingsRepository
import io.ktor.client.HttpClientConfig
import app.httpclient.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.createClientPlugin
import app.information.ActionHandler
import app.network.client.ConfigFunction
import app.network.client.SettingFunction
import textinput.addOnTextChanged

// kind 0 builds a password field, any other kind configures the HTTP client
class ConfiguredLambda(
    private val handler: Any?,
    private val kind: Int,
    private val extra: Any?
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val context = p1 as Context
                // Both the layout and its field are built against AppTheme rather than the
                // caller's own theme.
                val themeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
                TextInputLayout(themeWrapper, null).apply {
                    // The toggle shows or hides the password of the EditText added below.
                    endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    val editText =
                        EditText(themeWrapper).apply {
                            inputType =
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            hint = extra as String
                        }
                    addView(editText)
                    // After addView, the layout's editText is the field just attached, so handler,
                    // which must be a String callback, is hooked to that field.
                    this.editText?.addOnTextChanged(handler as (String) -> Unit)
                }
            }
            else -> {
                val listBuilder = p1 as HttpClientConfig<*>
                val installLambda = DispatchingFunction(
                    3,
                    extra as SettingsRepository
                )
                listBuilder.install(DefaultRequest.Plugin, ActionHandler(1, installLambda))
                val nextOrError = UiEventHandler(3, handler as CommonErrorHandler)
                listBuilder.install(
                    createClientPlugin("CommonErrorHandlerPlugin", MultiCaseFunction0(1), nextOrError),
                    MultiCaseFunction1(1)
                )
                listBuilder.install(ma0.e_2.b, ConfigFunction(0))
                listBuilder.install(na0.b_2.c, ah0.l_2(1))
                listBuilder.install(pa0.k_2.c, SettingFunction(0))
                // InstallConfigLambda kind 1 sets 30 s socket and request timeouts and a 60 s
                // connect timeout.
                listBuilder.install(HttpTimeout.Plugin, InstallConfigLambda(1))
                Unit
            }
        }
    }
}
