package galdaria

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welrerio.domain.entity.TelvaVia

/**
 * One business card row of a card list: the person's name over the company name. A tap hands the
 * card and its id to [onClick].
 */
@Composable
fun TelvaViaItem(telvaVia: TelvaVia, onClick: (TelvaVia, String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(telvaVia, telvaVia.id) }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(text = listOfNotNull(telvaVia.lastName, telvaVia.firstName).joinToString(" "))
        telvaVia.companyName?.let { Text(text = it) }
    }
}
