// Stand-in for the replay library's list of recording events that is kept in the cache.
package io.sentry.android.replay.util;

import io.sentry.SentryOptions;

public class e_2 {
    public final SentryOptions N;
    public final String M;

    public e_2(SentryOptions options, String propertyName) {
        this.N = options;
        this.M = propertyName;
    }
}
