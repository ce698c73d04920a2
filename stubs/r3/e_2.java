// Stand-in for the platform services' availability check against the installed services package.
package r3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class e_2 {
    // 0 available, 1 missing, 2 older than minVersion, 3 disabled.
    public int b(Context context, int minVersion) {
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            if (info.versionCode < minVersion) {
                return 2;
            }
            return info.applicationInfo != null && !info.applicationInfo.enabled ? 3 : 0;
        } catch (PackageManager.NameNotFoundException ex) {
            return 1;
        }
    }
}
