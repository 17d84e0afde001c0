// Stand-in for the cast framework's feature-use recorder.
package androidx;

import com.google.android.gms.internal.cast.zzpb;

import java.util.HashSet;
import java.util.Set;

public final class FeatureUsage {
    public static final Set<zzpb> used = new HashSet<>();

    public static void record(zzpb feature) {
        used.add(feature);
    }
}
