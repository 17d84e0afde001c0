// Stand-in for the Play services parcel reader.
package androidx;

import android.os.Parcel;
import android.os.Parcelable;

public final class Ja0 {
    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
