// Stand-in for the native library "lsFilter" behind com.elvalia.opencvlib.OpenCVLib (it can't be
// loaded on the JVM): a Robolectric shadow, registered in src/test/resources/robolectric.properties,
// that skips the library load and does the two operations in Java. getContours traces the outer
// boundary of each region of pixels with alpha >= 128 (Moore neighbour tracing, 8-connected) and
// returns one int[] x0, y0, x1, y1, ... per region; gaussBlur blurs the alpha channel with a
// kernelX x kernelY Gaussian (kernelY 0 takes kernelX), sigma as OpenCV derives it from the size.
package nativelibs;

import android.graphics.Bitmap;
import com.elvalia.opencvlib.OpenCVLib;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(OpenCVLib.class)
public class ShadowOpenCVLib {
    private static final int[] DX = {1, 1, 0, -1, -1, -1, 0, 1};
    private static final int[] DY = {0, 1, 1, 1, 0, -1, -1, -1};

    @Implementation
    protected static void __staticInitializer__() {
        // the native library is not loaded
    }

    @Implementation
    protected static Object[] getContours(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] inside = new boolean[width * height];
        for (int i = 0; i < pixels.length; i++) inside[i] = (pixels[i] >>> 24) >= 128;

        boolean[] labelled = new boolean[width * height];
        List<Object> contours = new ArrayList<>();
        for (int start = 0; start < inside.length; start++) {
            if (!inside[start] || labelled[start]) continue;
            // The first pixel of a region in raster order lies on its outer boundary.
            contours.add(trace(inside, width, height, start % width, start / width));
            fill(inside, labelled, width, height, start);
        }
        return contours.toArray();
    }

    private static int[] trace(boolean[] inside, int width, int height, int startX, int startY) {
        List<Integer> points = new ArrayList<>();
        int x = startX;
        int y = startY;
        int backtrack = 4; // the pixel to the west is outside
        int firstDirection = -1;
        int limit = 4 * inside.length + 8;
        while (limit-- > 0) {
            points.add(x);
            points.add(y);
            int next = -1;
            for (int i = 1; i <= 8; i++) {
                int d = (backtrack + i) % 8;
                if (isInside(inside, width, height, x + DX[d], y + DY[d])) {
                    next = d;
                    break;
                }
            }
            if (next < 0) break; // a single pixel
            if (x == startX && y == startY) {
                if (firstDirection == next && points.size() > 2) {
                    points.remove(points.size() - 1);
                    points.remove(points.size() - 1);
                    break;
                }
                if (firstDirection < 0) firstDirection = next;
            }
            int previous = (next + 7) % 8;
            int outsideX = x + DX[previous];
            int outsideY = y + DY[previous];
            x += DX[next];
            y += DY[next];
            backtrack = direction(outsideX - x, outsideY - y);
        }
        int[] contour = new int[points.size()];
        for (int i = 0; i < contour.length; i++) contour[i] = points.get(i);
        return contour;
    }

    private static int direction(int dx, int dy) {
        for (int d = 0; d < 8; d++) if (DX[d] == dx && DY[d] == dy) return d;
        return 4;
    }

    private static boolean isInside(boolean[] inside, int width, int height, int x, int y) {
        return x >= 0 && y >= 0 && x < width && y < height && inside[y * width + x];
    }

    private static void fill(boolean[] inside, boolean[] labelled, int width, int height, int start) {
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(start);
        labelled[start] = true;
        while (!queue.isEmpty()) {
            int index = queue.poll();
            int x = index % width;
            int y = index / width;
            for (int d = 0; d < 8; d++) {
                int nx = x + DX[d];
                int ny = y + DY[d];
                if (!isInside(inside, width, height, nx, ny)) continue;
                int n = ny * width + nx;
                if (!labelled[n]) {
                    labelled[n] = true;
                    queue.add(n);
                }
            }
        }
    }

    @Implementation
    protected static void gaussBlur(Bitmap bitmap, int kernelX, int kernelY) {
        if (kernelY <= 0) kernelY = kernelX;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] alpha = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) alpha[i] = pixels[i] >>> 24;
        float[] horizontal = convolve(alpha, width, height, kernel(kernelX), true);
        float[] blurred = convolve(horizontal, width, height, kernel(kernelY), false);
        for (int i = 0; i < pixels.length; i++) {
            int a = Math.max(0, Math.min(255, Math.round(blurred[i])));
            pixels[i] = (a << 24) | (pixels[i] & 0xFFFFFF);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static float[] kernel(int size) {
        if (size < 1) size = 1;
        if (size % 2 == 0) size++;
        double sigma = 0.3 * ((size - 1) * 0.5 - 1) + 0.8;
        float[] kernel = new float[size];
        float sum = 0f;
        int half = size / 2;
        for (int i = 0; i < size; i++) {
            kernel[i] = (float) Math.exp(-((i - half) * (i - half)) / (2 * sigma * sigma));
            sum += kernel[i];
        }
        for (int i = 0; i < size; i++) kernel[i] /= sum;
        return kernel;
    }

    private static float[] convolve(float[] source, int width, int height, float[] kernel, boolean alongX) {
        float[] result = new float[source.length];
        int half = kernel.length / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float sum = 0f;
                for (int k = -half; k <= half; k++) {
                    // Edges repeat the nearest pixel here; if the library calls OpenCV's
                    // GaussianBlur with its default border, edge alphas there come from reflected
                    // pixels instead.
                    int sx = alongX ? Math.max(0, Math.min(width - 1, x + k)) : x;
                    int sy = alongX ? y : Math.max(0, Math.min(height - 1, y + k));
                    sum += source[sy * width + sx] * kernel[k + half];
                }
                result[y * width + x] = sum;
            }
        }
        return result;
    }
}
