/*
 * Stores the given Callback in a final field after passing it to i_2.i; Callback declares no
 * methods.
 */
package app.measurement2;

import com.google.android.gms.common.internal.i_2;

public final class CallbackHolder {

    public final Callback callback;

    public CallbackHolder(Callback callback) {
        i_2.i(callback);
        this.callback = callback;
    }

    public interface Callback {
    }
}
