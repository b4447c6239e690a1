// Stand-in for TensorFlow Lite's Interpreter (org.tensorflow:tensorflow-lite), whose native runtime can't load on
// this JVM; the first commit holds no model file either. It runs no model: it finds the card as the part of the
// input picture (RGB floats, square) brighter than the picture's mean, and answers in the shape the outputs ask:
// for two outputs (scores, boxes) one candidate scored 1 with that part's box in input pixels; for one output
// buffer, each pixel's (background, card) scores.
package org.tensorflow.lite

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sqrt

class Interpreter(model: ByteBuffer, options: Options) : AutoCloseable {

    class Options : InterpreterApi.Options()

    fun run(input: Any, output: Any) {
        val mask = cardMask(input as ByteBuffer)
        val out = (output as ByteBuffer).duplicate().order(ByteOrder.nativeOrder()).asFloatBuffer()
        mask.forEach { card -> out.put(if (card) 0f else 1f).put(if (card) 1f else 0f) }
    }

    fun runForMultipleInputsOutputs(inputs: Array<Any>, outputs: Map<Int, Any>) {
        val mask = cardMask(inputs[0] as ByteBuffer)
        val side = sqrt(mask.size.toDouble()).toInt()
        val cells = mask.indices.filter { mask[it] }
        @Suppress("UNCHECKED_CAST")
        val scores = outputs[0] as Array<FloatArray>
        @Suppress("UNCHECKED_CAST")
        val boxes = outputs[1] as Array<Array<FloatArray>>
        scores[0].fill(0f)
        boxes[0].forEach { it.fill(0f) }
        if (cells.isEmpty()) return
        scores[0][0] = 1f
        boxes[0][0][0] = cells.minOf { it % side }.toFloat()
        boxes[0][0][1] = cells.minOf { it / side }.toFloat()
        boxes[0][0][2] = (cells.maxOf { it % side } + 1).toFloat()
        boxes[0][0][3] = (cells.maxOf { it / side } + 1).toFloat()
    }

    override fun close() {}

    private fun cardMask(input: ByteBuffer): BooleanArray {
        val floats = input.duplicate().order(ByteOrder.nativeOrder()).apply { rewind() }.asFloatBuffer()
        val brightness = FloatArray(floats.remaining() / 3) { floats.get() + floats.get() + floats.get() }
        val mean = brightness.average()
        return BooleanArray(brightness.size) { brightness[it] > mean }
    }
}
