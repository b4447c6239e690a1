package font.scale

/** Converts a font size between SP and DP along a conversion table. */
interface Linearinterpolationkt {
    fun spToDp(sp: Float): Float

    fun dpToSp(dp: Float): Float
}
