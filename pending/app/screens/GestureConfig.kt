package app.screens

object GestureConfig {
    /**
     * Built once on first access to GestureConfig and shared by every reader.
     */
    val config = y6.i_2.b_2(50, 20, 150, true)
}
