package resigneeupdateui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.telvavia.item.TelvaViaItemStateHolder
import com.welrerio.R
import ixvenor.IxveNorListStore
import tw.IxveNorListState

/**
 * The resignee update list: a top bar with back, then the fetched cards (name, company, title).
 * A tap hands the card's person id and card id to [onItemClick]; a failed fetch offers [onRetry].
 */
@Composable
fun IxveNorList(
    modifier: Modifier?,
    store: IxveNorListStore,
    viewPropertyFactory: TelvaViaItemStateHolder,
    onBack: () -> Unit,
    onItemClick: (personId: String, telvaViaId: String) -> Unit,
    onRetry: () -> Unit,
) {
    Column(modifier = modifier ?: Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.notification_resignee_update_list_toolbar_title)) },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            },
        )
        when (val state = store.uiState.value) {
            IxveNorListState.Idle -> Unit
            IxveNorListState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            IxveNorListState.Error -> Column(
                Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(stringResource(R.string.error_retrieve_message_text), Modifier.padding(16.dp))
                TextButton(onClick = onRetry) { Text(stringResource(R.string.error_retrieve_retry_text)) }
            }
            is IxveNorListState.Loaded -> LazyColumn {
                items(state.bizCards) { card ->
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clickable { onItemClick(card.personId, card.id) }
                            .padding(16.dp)
                    ) {
                        Text(card.name.toString(viewPropertyFactory.state))
                        listOfNotNull(card.companyName, card.departmentName, card.title)
                            .filter { it.isNotEmpty() }
                            .forEach { Text(it) }
                    }
                    Divider()
                }
            }
        }
    }
}
