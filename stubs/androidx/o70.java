// Stand-in for a Play services binder proxy.
package androidx;

import android.os.Parcel;
import android.os.RemoteException;

public interface o70 {
    Parcel S();

    Parcel c1(Parcel data, int code) throws RemoteException;
}
