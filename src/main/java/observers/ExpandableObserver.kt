package observers

import app.persondetail.databinding.PersonDetailLoadingBinding

/** Observer of a row's see-more state; [kind] selects how [target] is read. */
class ExpandableObserver(
    val target: Any?,
    val kind: Int,
    val extra: Any?
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // Opening or closing the see-more text changes the content's height.
        (target as PersonDetailLoadingBinding).contentView.requestLayout()
    }
}
