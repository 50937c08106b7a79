package app.random;

import kotlin.random.Random;

public abstract class JavaBackedRandom extends Random {
    public abstract java.util.Random getDelegate();

    /**
     * Fetches the delegate anew on each call rather than holding on to it.
     */
    public final int delegateNextInt() {
        return getDelegate().nextInt();
    }

    /**
     * The upper bitCount bits of one delegate int; 0 bits gives 0.
     */
    @Override
    public int nextBits(int bitCount) {
        return (getDelegate().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
