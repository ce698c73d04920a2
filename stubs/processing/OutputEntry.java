// Stand-in for the camera library's processing output, which collects its output entries.
package processing;

import java.util.LinkedHashMap;
import java.util.Map;

public class OutputEntry {
    public final Map<Object, Object> outputs = new LinkedHashMap<>();
}
