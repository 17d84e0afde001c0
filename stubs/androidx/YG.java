// Stand-in for the media router's route selector.
package androidx;

import android.os.Bundle;

import java.util.List;

public final class YG {
    static final String CATEGORIES = "controlCategories";
    public final List<String> a;

    YG(List<String> categories) {
        a = categories;
    }

    public static YG b(Bundle bundle) {
        return bundle == null ? null : new YG(bundle.getStringArrayList(CATEGORIES));
    }
}
