package app.view.tree

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * An observable Int held as Compose snapshot state, starting at [initial]: reads in composition
 * are tracked and writes recompose their readers.
 */
class ListContent(initial: Int) : MutableIntState by mutableIntStateOf(initial)
