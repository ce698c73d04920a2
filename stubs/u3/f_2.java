// Stand-in for the platform services' client: its minimum services version and connected service.
package u3;

import android.os.IInterface;

public class f_2 {
    public final int a;
    public IInterface b;

    public f_2(int minApkVersion, IInterface service) {
        this.a = minApkVersion;
        this.b = service;
    }

    public int h() {
        return a;
    }

    public IInterface l() {
        if (b == null) {
            throw new IllegalStateException("Not connected");
        }
        return b;
    }
}
