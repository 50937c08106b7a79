// Stand-in for TensorFlow Lite's org.tensorflow.lite.Interpreter (its native runtime can't run on
// the JVM), with the segmentation model's shapes: input [1, 513, 513, 3] floats in -1..1, output
// [1, 513, 513, 2] class scores. In place of the model it scores each pixel by how far its colour
// lies from the mean colour of the image border: class 1 (the subject) wins where that distance
// passes a threshold, class 0 (background) elsewhere.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public final class Interpreter implements AutoCloseable {
    private static final int SIZE = 513;
    private static final int CLASSES = 2;
    private static final float THRESHOLD = 0.35f;

    public static final class Options {
        private int numThreads = -1;

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }
    }

    private final Tensor input = new Tensor(new int[] {1, SIZE, SIZE, 3});
    private final Tensor output = new Tensor(new int[] {1, SIZE, SIZE, CLASSES});
    private boolean closed;

    public Interpreter(ByteBuffer model, Options options) {
        if (model == null) throw new IllegalArgumentException("model is null");
    }

    public Tensor getInputTensor(int index) {
        return input;
    }

    public Tensor getOutputTensor(int index) {
        return output;
    }

    public void run(Object inputBuffer, Object outputArray) {
        if (closed) throw new IllegalStateException("Interpreter is closed");
        ByteBuffer in = ((ByteBuffer) inputBuffer).duplicate().order(((ByteBuffer) inputBuffer).order());
        in.rewind();
        FloatBuffer floats = in.asFloatBuffer();
        float[] rgb = new float[SIZE * SIZE * 3];
        floats.get(rgb);

        // Mean colour of the border pixels.
        float[] mean = new float[3];
        int count = 0;
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                if (y != 0 && y != SIZE - 1 && x != 0 && x != SIZE - 1) continue;
                int i = (y * SIZE + x) * 3;
                mean[0] += rgb[i];
                mean[1] += rgb[i + 1];
                mean[2] += rgb[i + 2];
                count++;
            }
        }
        for (int c = 0; c < 3; c++) mean[c] /= count;

        float[][][] scores = ((float[][][][]) outputArray)[0];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                int i = (y * SIZE + x) * 3;
                float dr = rgb[i] - mean[0];
                float dg = rgb[i + 1] - mean[1];
                float db = rgb[i + 2] - mean[2];
                float distance = (float) Math.sqrt(dr * dr + dg * dg + db * db);
                scores[y][x][0] = 1f;
                scores[y][x][1] = distance / THRESHOLD;
            }
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
