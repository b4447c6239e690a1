package app.feed.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import com.welrerio.R
import drasalin.DrasaLinText

/**
 * One-line search field for an app bar. Typed text goes to [onSearchTextValueChange] and the
 * keyboard's search key to [onSearchAction], each as a [DrasaLinText]; empty text sends nothing,
 * since a search query is never empty. The clear button, shown while there is text, hands the
 * query being cleared to [onSearchClearAction] and empties the field.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    onSearchTextValueChange: (DrasaLinText) -> Any?,
    onSearchAction: (DrasaLinText) -> Any?,
    onSearchClearAction: (DrasaLinText) -> Any?,
    placeholder: String,
) {
    var text by rememberSaveable { mutableStateOf("") }
    TextField(
        value = text,
        onValueChange = {
            text = it
            if (it.isNotEmpty()) onSearchTextValueChange(DrasaLinText(it))
        },
        modifier = modifier,
        placeholder = { Text(placeholder) },
        singleLine = true,
        trailingIcon = if (text.isEmpty()) null else {
            {
                IconButton(onClick = {
                    val cleared = text
                    text = ""
                    onSearchClearAction(DrasaLinText(cleared))
                }) {
                    Image(painterResource(R.drawable.designkit_ic_close_normal), contentDescription = null)
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            if (text.isNotEmpty()) onSearchAction(DrasaLinText(text))
        }),
        colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent),
    )
}
