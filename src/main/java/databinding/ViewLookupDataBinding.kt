package databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * Base of the data bindings written by hand for layouts that bind no variables: the subclass looks
 * its views up by id once, and there is nothing to execute or observe.
 */
abstract class ViewLookupDataBinding(root: View) : ViewDataBinding(null, root, 0) {
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
