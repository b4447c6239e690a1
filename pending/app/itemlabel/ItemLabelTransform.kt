package app.itemlabel

/**
 * The line an item of a copied set becomes when the set is joined into lines; [kind] 1 takes the
 * item's own text.
 */
class ItemLabelTransform(val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = item.toString()
}
