package telvavia.selection

import com.welrerio.feature.telvavia.common.SelectableTelvaViaAdapter

class SelectionUpdater(val telvaViaId: String, val selected: Boolean) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val fragment = p1 as IxraRixFragment
        val adapter = fragment.adapter
        // Updates only the first card row with this id; with no match nothing changes. Only that
        // row is redrawn.
        adapter.items.indexOfFirst { it is SelectableTelvaViaAdapter.GaldaRiaItem && it.telvaVia.source?.telvaViaId == telvaViaId }
            .takeIf { it != -1 }
            ?.let { index -> (adapter.items[index] as SelectableTelvaViaAdapter.GaldaRiaItem).apply { telvaVia.loaded = selected } to index }
            ?.let { (_, index) ->
                adapter.notifyItemChanged(index)
            }
    }
}
