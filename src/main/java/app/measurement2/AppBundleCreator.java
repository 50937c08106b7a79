/*
 * Rebuilds a zzak from a safe-parcel stream. It reads header ints until the bound returned by
 * SafeParcelReader.t and keeps the Bundle found under field id 1. If id 1 never appears, the zzak
 * wraps null.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzak;

public final class AppBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, and the id is compared against
            // those bits.
            if (((char) readInt) != 1) {
                SafeParcelReader.s(readInt, parcel);
            } else {
                bundle = SafeParcelReader.b(readInt, parcel);
            }
        }
        SafeParcelReader.k(end, parcel);
        return new zzak(bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzak[i];
    }
}
