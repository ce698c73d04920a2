/*
 * A platform Handler bound to the given looper, so messages sent through it are handled on that
 * looper's thread; the mapper field is set once and never replaced.
 */
package app.sentry.core;

import android.os.Handler;
import android.os.Looper;

import com.google.crypto.tink.shaded.protobuf.i_2;

/** A handler on the given looper that keeps the mapper it was built with. */
public final class MapperHandler extends Handler {
    public final i_2 mapper;

    public MapperHandler(i_2 mapper, Looper looper) {
        super(looper);
        this.mapper = mapper;
    }
}
