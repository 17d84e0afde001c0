// Stand-in for a Play services binder proxy.
package androidx;

import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteProxy {
    Parcel newData();

    Parcel transact(Parcel data, int code) throws RemoteException;
}
