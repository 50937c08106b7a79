/*
 * Pairs a name with a zznt type. The map constructor fixes the type to zznt.SGTM and stores the
 * map, while the type constructor leaves values null.
 */
package app.measurement2;

import com.google.android.gms.measurement.internal.zznt;

import java.util.HashMap;
import java.util.Map;

public final class TrackingConfig {
    public final String name;
    public final zznt type;
    public Map<String, String> values;

    public TrackingConfig(String name, zznt type) {
        this.name = name;
        this.type = type;
    }

    public TrackingConfig(String name, HashMap<String, String> values) {
        this(name, zznt.SGTM);
        // The caller's map is kept as given, not copied here.
        this.values = values;
    }
}
