/*
 * Supplies one of three values through ValueProvider, chosen by the selector fixed at
 * construction. getValue calls the chosen source's get on every call. Selectors 0 and 1 each pick
 * one source, and the value for 1 is cast to int. Any other selector falls to the third source.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.dc_2;
import com.google.android.gms.internal.measurement.gc_2;
import com.google.android.gms.internal.measurement.k9_2;
import com.google.android.gms.internal.measurement.l9_2;
import com.google.android.gms.internal.measurement.nc_2;
import com.google.android.gms.internal.measurement.oc_2;

public final class FlagSupplier implements ValueProvider {

    public final int selector;

    public FlagSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object getValue() {
        switch (selector) {
            case 0:
                return ((gc_2) dc_2.c.get()).zzc();
            case 1:
                return (int) ((k9_2) l9_2.c.get()).zzi();
            default:
                return ((nc_2) oc_2.c.get()).zzc();
        }
    }
}
