// Stand-in for the camera library's list of the device's quirks.
package quirks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceQuirks {
    public static final List<Object> QUIRKS = new CopyOnWriteArrayList<>();

    public static Object get(Class<?> type) {
        for (Object quirk : QUIRKS) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
