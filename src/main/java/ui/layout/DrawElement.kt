/*
 * A modifier element that draws itself into a given ContentDrawScope.
 */
package ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

interface DrawElement : Modifier.Element {
    fun draw(scope: ContentDrawScope)
}
