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
}
