package app.companysearch2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import app.theme.AppColors
import app.theme.TextStyles
import app.util2.ComposeUtils
import com.welrerio.R

/**
 * The simple search's query field. Each edit reports the new query, or that the query was cleared;
 * the keyboard's search action submits it; a focus change is reported while a query is being typed.
 */
@Composable
internal fun SimpleSearchQueryInput(
    onChangeQuery: (String) -> Unit,
    onEmptyQuery: () -> Unit,
    onSubmitQuery: (String) -> Unit,
    onFocusChangeWhileInputting: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    var query by rememberSaveable { mutableStateOf("") }
    BasicTextField(
        value = query,
        onValueChange = { input ->
            // A search query holds at most 100 characters (DrasaLinQuery).
            val text = input.take(100)
            query = text
            if (text.isEmpty()) onEmptyQuery() else onChangeQuery(text)
        },
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { if (query.isNotEmpty()) onFocusChangeWhileInputting(it.isFocused) },
        singleLine = true,
        textStyle = TextStyles.body,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSubmitQuery(query) }),
        decorationBox = { innerTextField ->
            Box {
                // The hint shows only while the field is empty.
                if (query.isEmpty()) {
                    Text(
                        text = ComposeUtils.getStringRes(R.string.biz_card_search_search_placeholder_text),
                        style = TextStyles.body.copy(color = AppColors.textHint),
                    )
                }
                innerTextField()
            }
        },
    )
}
