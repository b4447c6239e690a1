/*
 * GraphicsContext that passes layer creation and release to a delegate and records every layer it
 * creates, so that clearCache can release them all together. The delegate has to be set before
 * createGraphicsLayer is called.
 */
package ui.layout

import androidx.collection.MutableObjectList
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.layer.GraphicsLayer
import util.throwError

class GraphicsContextImpl : GraphicsContext {
    var delegate: GraphicsContext? = null
    var cache: MutableObjectList<GraphicsLayer>? = null

    override fun createGraphicsLayer(): GraphicsLayer {
        val delegate = delegate
        if (delegate == null) {
            throwError("GraphicsContext not provided")
        }
        val result = delegate.createGraphicsLayer()
        val cache = cache
        // The list is built on the first layer, with capacity 1, so a context that never creates a
        // layer holds no list.
        if (cache == null) {
            val list = MutableObjectList<GraphicsLayer>(1)
            list.add(result)
            this.cache = list
        } else {
            cache.add(result)
        }
        return result
    }

    override fun releaseGraphicsLayer(layer: GraphicsLayer) {
        // With a null delegate nothing is released, but clearCache still empties the list.
        delegate?.releaseGraphicsLayer(layer)
    }

    /**
     * Releases every layer created through this context and empties the list.
     */
    fun clearCache() {
        cache?.let {
            it.forEach { layer ->
                releaseGraphicsLayer(layer)
            }
            it.clear()
        }
    }
}
