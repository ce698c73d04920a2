// Stand-in for the camera plugin's instance manager: host objects and their identifiers.
package plugin;

import java.util.IdentityHashMap;
import java.util.Map;

public class InstanceRegistry {
    public final Map<Object, Long> identifiers = new IdentityHashMap<>();
    public long nextIdentifier;

    public boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }

    public Long addHostCreatedInstance(Object instance) {
        // Unlike the plugin's manager, this does not reject an instance that was already added.
        Long identifier = nextIdentifier++;
        identifiers.put(instance, identifier);
        return identifier;
    }

    public Long getIdentifier(Object instance) {
        return identifiers.get(instance);
    }
}
