package subscriber

/**
 * Told how far a job over several items has got: the item at [onProgress]'s index out of length.
 */
interface ProgressListener {

    /** The number of items the job handles. */
    @JvmInline
    value class Length(val value: Int)

    fun onProgress(index: Int, length: Length)
}
