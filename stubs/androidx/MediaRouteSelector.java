// Stand-in for the media router's route selector.
package androidx;

import android.os.Bundle;

import java.util.List;

public final class MediaRouteSelector {
    static final String CATEGORIES = "controlCategories";
    public final List<String> categories;

    MediaRouteSelector(List<String> categories) {
        this.categories = categories;
    }

    public static MediaRouteSelector fromBundle(Bundle bundle) {
        // A missing key gives null categories here; androidx gives an empty list.
        return bundle == null ? null : new MediaRouteSelector(bundle.getStringArrayList(CATEGORIES));
    }
}
