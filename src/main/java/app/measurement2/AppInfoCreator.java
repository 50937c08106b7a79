/*
 * Rebuilds a zzp from a safe-parcel stream. It reads one header int at a time until the bound
 * returned by SafeParcelReader.t, picks a case from the id in the header's low 16 bits, and stores
 * the value in the local for that id. Fields missing from the stream keep the defaults set before
 * the loop. The constructor call at the end passes the locals by position, so adding a field needs
 * a new local, a new case and an argument in the matching place. newArray supplies typed zzp
 * arrays.
 */
package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;

public final class AppInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Locals are named after the SafeParcelable field ids they are read from.
        int end = SafeParcelReader.t(parcel);
        String appId = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field8 = null;
        String field12 = null;
        String field19 = null;
        Boolean field21 = null;
        ArrayList field23 = null;
        String field24 = null;
        String field27 = null;
        String field35 = null;
        // Long fields whose ids never appear stay at 0.
        long field6 = 0L;
        long field7 = 0L;
        long field13 = 0L;
        long field14 = 0L;
        long field22 = 0L;
        long field29 = 0L;
        long field34 = 0L;
        // field9 and field16 start as true, unlike field10, field18 and field28, so an absent id 9
        // or 16 reaches zzp as true.
        boolean field9 = true;
        boolean field16 = true;
        boolean field10 = false;
        int field15 = 0;
        boolean field18 = false;
        boolean field28 = false;
        int field32 = 0;
        // When id 11 is absent this stays -2147483648, which is Integer.MIN_VALUE widened to long.
        long field11 = -2147483648L;
        // These four strings default to an empty string instead of null, so a missing id 25, 26,
        // 31 or 36 does not reach zzp as null.
        String field25 = "";
        String field26 = "";
        String field31 = "";
        String field36 = "";
        // When id 30 is absent, zzp receives 100.
        int field30 = 100;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits select the case. For example, a header of 0x00040007 casts to 7
            // and lands in case 7.
            switch ((char) readInt) {
                case 2:
                    appId = SafeParcelReader.f(readInt, parcel);
                    break;
                case 3:
                    field3 = SafeParcelReader.f(readInt, parcel);
                    break;
                case 4:
                    field4 = SafeParcelReader.f(readInt, parcel);
                    break;
                case 5:
                    field5 = SafeParcelReader.f(readInt, parcel);
                    break;
                case 6:
                    field6 = SafeParcelReader.p(readInt, parcel);
                    break;
                case 7:
                    field7 = SafeParcelReader.p(readInt, parcel);
                    break;
                case 8:
                    field8 = SafeParcelReader.f(readInt, parcel);
                    break;
                case 9:
                    field9 = SafeParcelReader.l(readInt, parcel);
                    break;
                case 10:
                    field10 = SafeParcelReader.l(readInt, parcel);
                    break;
                case 11:
                    field11 = SafeParcelReader.p(readInt, parcel);
                    break;
                case 12:
                    field12 = SafeParcelReader.f(readInt, parcel);
                    break;
                case 13:
                    field13 = SafeParcelReader.p(readInt, parcel);
                    break;
                case 14:
                    field14 = SafeParcelReader.p(readInt, parcel);
                    break;
                case 15:
                    field15 = SafeParcelReader.o(readInt, parcel);
                    break;
                case 16:
                    field16 = SafeParcelReader.l(readInt, parcel);
                    break;
                // No case exists for id 17, so such a header falls to default, and the same holds
                // for 20 and 33.
                case 18:
                    field18 = SafeParcelReader.l(readInt, parcel);
                    break;
                case 19:
                    field19 = SafeParcelReader.f(readInt, parcel);
                    break;
                // field21 has three states. A size of 0 from r leaves it null; otherwise one int
                // is read after u, and any non-zero value becomes true.
                case 21: {
                    int size = SafeParcelReader.r(readInt, parcel);
                    if (size == 0) {
                        field21 = null;
                        break;
                    }
                    SafeParcelReader.u(parcel, size, 4);
                    field21 = parcel.readInt() != 0;
                    break;
                }
                case 22:
                    field22 = SafeParcelReader.p(readInt, parcel);
                    break;
                case 23:
                    field23 = SafeParcelReader.h(readInt, parcel);
                    break;
                case 24:
                    field24 = SafeParcelReader.f(readInt, parcel);
                    break;
                case 25:
                    field25 = SafeParcelReader.f(readInt, parcel);
                    break;
                case 26:
                    field26 = SafeParcelReader.f(readInt, parcel);
                    break;
                case 27:
                    field27 = SafeParcelReader.f(readInt, parcel);
                    break;
                case 28:
                    field28 = SafeParcelReader.l(readInt, parcel);
                    break;
                case 29:
                    field29 = SafeParcelReader.p(readInt, parcel);
                    break;
                case 30:
                    field30 = SafeParcelReader.o(readInt, parcel);
                    break;
                case 31:
                    field31 = SafeParcelReader.f(readInt, parcel);
                    break;
                // The space character is 32. This case and the next three handle ids 32, 34
                // ('\"'), 35 ('#') and 36 ('$').
                case ' ':
                    field32 = SafeParcelReader.o(readInt, parcel);
                    break;
                case '\"':
                    field34 = SafeParcelReader.p(readInt, parcel);
                    break;
                case '#':
                    field35 = SafeParcelReader.f(readInt, parcel);
                    break;
                case '$':
                    field36 = SafeParcelReader.f(readInt, parcel);
                    break;
                // Any id without a case, such as 1, 17, 20, 33 or anything above 36, goes to s and
                // is not stored.
                default:
                    SafeParcelReader.s(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.k(end, parcel);
        // Arguments are positional and leave out ids 1, 17, 20 and 33, so their order must match
        // the zzp constructor's parameters exactly.
        return new zzp(appId, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27,
                field28, field29, field30, field31, field32, field34, field35, field36);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // newArray allocates a typed zzp array of the requested length for the Parcelable
        // framework.
        return new zzp[i];
    }
}
