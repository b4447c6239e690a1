/*
 * Lists the phases of a tag list fetch; only Loaded carries data, the item for each tag.
 */
package taglist

import app.dispatch2.TelvaViaDetailTagItemViewProperty

sealed class TelvaViaDetailTagItemListState {
    object Loading : TelvaViaDetailTagItemListState()
    object Failed : TelvaViaDetailTagItemListState()
    object Requested : TelvaViaDetailTagItemListState()
    class Loaded(val tagItems: ArrayList<TelvaViaDetailTagItemViewProperty>) : TelvaViaDetailTagItemListState()
}
