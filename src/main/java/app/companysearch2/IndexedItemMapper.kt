package app.companysearch2

// Resolves the key for the item at the given index.
private class IndexedItemMapper(
	private val itemRenderer: (Int, Any?) -> Any, val items: ArrayList<Any?>
) : (Int) -> Any {
	/**
	 * An index outside items throws; itemRenderer gets both the index and the item.
	 */
	override operator fun invoke(index: Int): Any {
				val item = items[index]
		return itemRenderer(index, item)
	}
}
