// Stand-in for the crash-report library's scope-stack item: a client and its scope's tags.
package io.sentry;

import java.util.HashMap;
import java.util.Map;

public class z4_2 {
    public final Object client;
    public final Map<String, String> tags;

    public z4_2(Object client, Map<String, String> tags) {
        this.client = client;
        this.tags = tags;
    }

    // The copy shares the client and gets its own copy of the scope.
    public z4_2(z4_2 item) {
        this(item.client, new HashMap<>(item.tags));
    }
}
