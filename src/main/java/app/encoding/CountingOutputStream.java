/*
 * Discards every byte and keeps a running total in count.
 */
package app.encoding;

import java.io.OutputStream;

/**
 * A variant of {@link java.io.ByteArrayOutputStream} which counts bytes instead of actually saving
 * them.
 */
public final class CountingOutputStream extends OutputStream {
    public long count = 0L;

    @Override
    public final void write(int oneByte) {
        count += 1;
    }

    @Override
    public final void write(byte[] buffer) {
        count += buffer.length;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) {
        // Rejects ranges outside the buffer. For a 10-byte buffer, offset 4 with length 7 gives 11
        // > 10 and throws. Offset 5 with length Integer.MAX_VALUE wraps to a negative sum, which
        // only the last check catches.
        if (offset < 0 || offset > buffer.length || length < 0 || offset + length > buffer.length ||
                offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }

        count += length;
    }
}
