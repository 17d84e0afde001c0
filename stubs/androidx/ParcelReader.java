// Stand-in for the Play services parcel reader.
package androidx;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {
    public static <T> T readNullable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
