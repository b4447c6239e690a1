/*
 * Takes a ComposeUtils constructor argument but keeps no properties or members.
 */
package app.recentlyviewed2

import app.util2.ComposeUtils

class ScreenStateHolder constructor(
    composeUtils: ComposeUtils
)
