// Stand-in for the crash-report library's loader of debug-meta properties.
package io.sentry.internal.debugmeta;

import java.util.List;

public interface IDebugMetaLoader {
    List loadDebugMeta();
}
