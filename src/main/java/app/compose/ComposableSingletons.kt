package app.compose

object ComposableSingletons {
    /**
     * One shared instance, reused by every RememberedContent.
     */
    @JvmField
    val buttonContent = d2.a_2(
        -426398407,
        false,
        SingletonContent
    )
}
