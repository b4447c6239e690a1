/*
 * Three singleton states for a load: not started, running and done.
 */
package state

sealed class LoadState {
    object Initial : LoadState()

    object Loading : LoadState()

    object Loaded : LoadState()
}
