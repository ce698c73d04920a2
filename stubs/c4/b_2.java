// Stand-in for the platform services' callback binder that answers a completion source.
package c4;

import android.os.Binder;

public class b_2 extends Binder {
    public final i4.e_2 a;

    public b_2(i4.e_2 completionSource) {
        this.a = completionSource;
    }
}
