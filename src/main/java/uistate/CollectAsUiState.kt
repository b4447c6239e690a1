package uistate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The screen state as Compose state: each new value recomposes its readers. */
@Composable
fun <T> StateFlow<T>.collectAsUiState(): State<T> = collectAsState()
