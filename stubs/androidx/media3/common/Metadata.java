// Stand-in for media3's Metadata: the entries of a tag or timed metadata sample.
package androidx.media3.common;

import java.util.ArrayList;
import java.util.List;

public final class Metadata {
    public interface Entry {}

    public final List<Entry> entries;

    public Metadata(List<? extends Entry> entries) {
        this.entries = new ArrayList<>(entries);
    }
}
