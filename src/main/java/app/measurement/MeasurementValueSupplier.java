/*
 * Supplies a single measurement setting value, chosen by an int fixed at construction, by reading
 * one of several static holders each time get is called.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ac_2;
import com.google.android.gms.internal.measurement.k9_2;
import com.google.android.gms.internal.measurement.l9_2;
import com.google.android.gms.internal.measurement.sa_2;
import com.google.android.gms.internal.measurement.va_2;
import com.google.android.gms.internal.measurement.xb_2;

import app.measurement2.ValueSource;

public class MeasurementValueSupplier implements ValueSource {

  /**
   * Only 3, 4 and 5 choose a specific source; any other value, including 0 or a negative number,
   * falls to the default branch.
   */
  public final int kind;

  public MeasurementValueSupplier(int kind) {
    super();
    this.kind = kind;
  }

  // Reads the measurement flag value selected by kind.
  @Override
  public final Object get() {
    switch (kind) {
      case 3:{
        return ((k9_2) l9_2.c.get()).zza();
      }
      case 4:{
        // The result of C is narrowed with an int cast and then boxed to an Integer, because get
        // returns Object.
        return (int)((k9_2) l9_2.c.get()).C();
      }
      case 5:{
        return ((ac_2) xb_2.c.get()).zzd();
      }
      default:
        // Every kind that is not 3, 4 or 5 reaches this branch, so an unexpected kind still
        // returns a value instead of failing.
        return ((va_2) sa_2.c.get()).zzb();
    }
  }
}
