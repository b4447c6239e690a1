package app.util2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Compose module of the application graph (AppInjectingApplication builds one with its kind and hands it to
 * AppComponent) and the string-resource readers the Compose screens call as ComposeUtils.getStringRes(...).
 * (app.util4.ComposeUtils has the same name and constructor but needs kotlinx.serialization's internal
 * EnumSerializer, so it cannot stand in for this one.)
 */
class ComposeUtils(@JvmField val kind: Int) {
    companion object {
        @Composable
        @JvmStatic
        fun getStringRes(@StringRes stringRes: Int): String = stringResource(stringRes)

        @Composable
        @JvmStatic
        fun getStringResWithArgs(@StringRes stringId: Int, vararg args: Any): String = stringResource(stringId, *args)
    }
}
