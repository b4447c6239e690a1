package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.contact.view.ActionMenu
import app.state.MessageActionViewModel

/** The sheet's menu as Compose state, so the sheet recomposes whenever the host replaces it. */
@Composable
fun MessageActionViewModel.receiveAsState(): State<ActionMenu> = state.collectAsState()
