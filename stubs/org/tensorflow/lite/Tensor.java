// Stand-in for TensorFlow Lite's org.tensorflow.lite.Tensor (the native runtime can't run on the
// JVM): the shape of an interpreter's input or output.
package org.tensorflow.lite;

/**
 * Only the shape is kept; dataType and numBytes are absent.
 */
public final class Tensor {
    private final int[] shape;

    Tensor(int[] shape) {
        this.shape = shape;
    }

    public int[] shape() {
        return shape.clone();
    }
}
