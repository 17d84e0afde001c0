// Stand-in for the Play services cast module's service.
package androidx;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class CastContextProxy implements RemoteProxy {
    public Parcel newData() {
        return Parcel.obtain();
    }

    // Code 1: the merged route selector, for the default media receiver, in ParcelReader's format.
    public Parcel transact(Parcel data, int code) throws RemoteException {
        data.recycle();
        if (code != 1) throw new RemoteException();
        Bundle selector = new Bundle();
        selector.putStringArrayList(MediaRouteSelector.CATEGORIES, new ArrayList<>(List.of("com.google.android.gms.cast.CATEGORY_CAST/CC1AD845")));
        Parcel reply = Parcel.obtain();
        reply.writeInt(1);
        selector.writeToParcel(reply, 0);
        reply.setDataPosition(0);
        return reply;
    }
}
