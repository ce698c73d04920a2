/*
 * Holds a camera control's capture callbacks in registration order, with a separate map from each
 * callback to the executor it runs on.
 */
package app.dispatch;

import impl.CaptureCallback;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/** The capture callbacks of a camera control, each with the executor it is called on. */
public final class CaptureCallbackSet {
    /**
     * Insertion-ordered; adding a callback that is already present leaves it where it was.
     */
    public final Set<CaptureCallback> callbacks = new LinkedHashSet<>();
    public final Map<CaptureCallback, Executor> callbackExecutors = new HashMap<>();
}
