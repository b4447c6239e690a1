package ml.normalize;

import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.common.internal.SupportPreconditions;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

import org.tensorflow.lite.DataType;

/** Normalizes a tensor buffer with a mean of 0 and a standard deviation of 255. */
public final class NormalizeOp implements TensorOperator {
    // mean.length must be 1 or equal to the number of channels. Same rule applies to stddev.
    public final float[] mean;
    public final float[] stddev;
    public final int numChannels;
    public final boolean isIdentity;

    /**
     * Initializes a NormalizeOp with a mean of 0 and a standard deviation of 255.
     *
     * <p>All values share the same normalization parameters, regardless of the number of channels.
     * An infinite standard deviation is treated as 1.
     */
    public NormalizeOp() {
        float stddev = 255.0F;
        if (Float.isInfinite(255.0F)) {
            stddev = 1.0F;
        }
        SupportPreconditions.checkArgument(stddev != 0.0F, "Stddev cannot be zero.");
        // Only a stddev of exactly 1 makes the op an identity; the mean is always 0 here, so such
        // an op returns its input untouched.
        this.isIdentity = stddev == 1.0F;
        this.mean = new float[1];
        this.mean[0] = 0.0F;
        this.stddev = new float[1];
        this.stddev[0] = stddev;
        this.numChannels = 1;
    }

    /** Applies normalize on a tensor. */
    public final TensorBuffer normalize(TensorBuffer buffer) {
        // Returns the same buffer object, not a copy.
        if (isIdentity) {
            return buffer;
        }
        int[] shape = buffer.getShape();
        // A single mean/stddev pair fits any shape, even a scalar; otherwise the last axis must
        // equal numChannels.
        SupportPreconditions.checkArgument(
                numChannels == 1
                || (shape.length != 0 && shape[shape.length - 1] == numChannels),
                "Number of means (stddevs) is not same with number of channels (size of last axis).");
        float[] values = buffer.getFloatArray();
        int c = 0;
        for (int i = 0; i < values.length; i++) {
            // With mean 0 and stddev 255, a value of 255 becomes 1.0 and 127.5 becomes 0.5.
            values[i] = (values[i] - mean[c]) / stddev[c];
            // The channel index cycles along the last axis; with one channel it stays 0.
            c = (c + 1) % numChannels;
        }
        TensorBuffer result;
        if (buffer.isDynamic()) {
            result = TensorBuffer.createDynamic(DataType.FLOAT32);
        } else {
            result = TensorBuffer.createFixedSize(shape, DataType.FLOAT32);
        }
        result.loadArray(values, shape);
        return result;
    }

    @Override
    public final TensorBuffer apply(TensorBuffer o) {
        return normalize(o);
    }
}
