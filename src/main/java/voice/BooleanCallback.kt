/*
 * Declares a single-method callback that receives a Boolean result and can be written as a lambda.
 */
package voice

fun interface BooleanCallback {
    fun onResult(result: Boolean)
}
