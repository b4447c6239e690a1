package passcode

import app.telvavia.item.TelvaViaItemViewProperty

class FieldSelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            // Kind 0 reads the value field; any other kind reads telvaViaId, and a mismatched
            // argument type throws ClassCastException.
            0 -> (p1 as PasscodeKey).value
            else -> (p1 as TelvaViaItemViewProperty).telvaViaId
        }
    }
}
