// Stand-in for the platform services' remote service proxy.
package c4;

import android.os.IBinder;

public class j_2 extends a_2 {
    public j_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
