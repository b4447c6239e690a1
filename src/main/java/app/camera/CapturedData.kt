/*
 * Groups one capture's animation, save and cache data into a single value.
 */
package app.camera

data class CapturedData(
    val animationData: CapturedAnimationData,
    val saveData: CapturedSaveData,
    val cacheData: CapturedCacheData,
)
