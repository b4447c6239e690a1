/*
 * Function object that ignores its argument and returns null, with one shared instance.
 */
package contact.detail.compose

class ExecutiveNoOpLambda : (Any?) -> Any? {
    override fun invoke(p0: Any?) = null

    companion object {
        val instance = ExecutiveNoOpLambda()
    }
}
