/*
 * Renders one editable contact field: a caption, a platform EditText hosted through AndroidView,
 * and a footer with a character counter and an over-limit warning, closed by a divider. The caller
 * owns the text. Each edit goes out through onValueChange, and the new value comes back in as a
 * parameter, which drives both the footer and the view update. The limit is only displayed here,
 * because maxLength is never passed to the hosted view.
 */
package app.compose.wrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.divider.ListDivider
import app.di.ActionDispatcher
import app.theme.ColorPalette
import app.theme.TextStyles
import com.welrerio.R

@Composable
fun EditContactField(
    label: String,
    value: String,
    maxLength: Int,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The inner column carries the 16dp side padding, so the caption, field and footer are
        // inset but the divider below is not.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 20dp spacers here and at the bottom frame the field vertically.
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = label,
                style = TextStyles.style07,
            )
            // 4dp in pixels
            val padding = (LocalDensity.current.density * 4).toInt()
            // Factory and update objects are memoized with remember, so recomposition reuses them
            // unless a key changes. The update object is rebuilt only when value changes. The
            // padding is truncated by toInt: a density of 2.75 gives 11 px, and 2.625 gives 10.
            AndroidView(
                factory = remember(padding, value, placeholder, onValueChange) {
                    EditTextFactory(
                        padding = padding,
                        initialValue = value,
                        hint = placeholder,
                        onValueChange = onValueChange,
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                update = remember(value) {
                    ActionDispatcher(
                        action = 3,
                        value = value,
                    )
                }
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                when {
                    // The check is strictly greater, so a value exactly maxLength long shows no
                    // warning. For example, maxLength 10 with 11 characters shows the icon, the
                    // message and a counter of 11/10 in the warning colour.
                    value.length > maxLength -> {
                        // The weight gives the warning all the width left of the counter, so a
                        // long message wraps instead of pushing the counter out.
                        Row(
                            modifier = Modifier.weight(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon has a null contentDescription, so accessibility relies on
                            // the message text beside it.
                            Icon(
                                painter = painterResource(id = R.drawable.designkit_ic_attention),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = ColorPalette.color15,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                modifier = Modifier.weight(1f),
                                text = stringResource(
                                    id = R.string.contact_detail_edit_length_error_text,
                                    maxLength
                                ),
                                style = TextStyles.style08.copy(color = ColorPalette.color15),
                            )
                            // This keeps a 16dp gap between the warning message and the counter.
                            Spacer(modifier = Modifier.width(16.dp))
                        }
                    }

                    else -> {
                        // With no warning, a weighted spacer fills the row so the counter stays
                        // right-aligned.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
                // The counter's colour uses the same condition as the warning row, so the two
                // always agree.
                Text(
                    text = "${value.length}/${maxLength}",
                    modifier = Modifier,
                    style = TextStyles.style08.copy(
                        color = if (value.length > maxLength) ColorPalette.color15 else ColorPalette.color06
                    ),
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
        // The divider sits outside the padded column, so it spans the full width set by modifier.
        ListDivider()
    }
}
