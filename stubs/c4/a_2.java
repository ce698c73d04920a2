// Stand-in for the platform services' base proxy: a remote binder and its interface descriptor.
package c4;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    public final IBinder c;
    public final String d;

    public a_2(IBinder remote, String descriptor) {
        this.c = remote;
        this.d = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return c;
    }

    // Sends the parcel one-way with the given code, then recycles it.
    public void a(Parcel data, int code) {
        try {
            c.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException ex) {
            throw new IllegalStateException(ex);
        } finally {
            data.recycle();
        }
    }
}
