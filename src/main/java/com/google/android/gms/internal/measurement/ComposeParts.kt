// The app's own memo editing screen of the card inbox candidate and the tooltip arrow's rotation, merged by the
// obfuscator into the measurement package; it holds no library API.
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welrerio.R

object ComposeParts {
    /**
     * A top bar whose back button calls [onClose], and the memo text; each edit goes to [onMemoChange].
     */
    @Composable
    fun EditMemoScreen(onClose: () -> Unit, memo: String, onMemoChange: (String) -> Unit) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopAppBar(
                title = { Text(stringResource(R.string.biz_card_inbox_edit_memo)) },
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
                    }
                },
            )
            OutlinedTextField(
                value = memo,
                onValueChange = onMemoChange,
                placeholder = { Text(stringResource(R.string.telvavia_memo_hint_text)) },
                modifier = Modifier.fillMaxWidth().weight(1f).padding(16.dp),
            )
        }
    }

    /** Turns [modifier]'s content by 45 degrees, so a square draws as a diamond (the tooltip's arrow). */
    fun rotateToDiamond(modifier: Modifier): Modifier = modifier.rotate(45f)
}
