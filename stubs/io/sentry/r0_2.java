// Stand-in for the crash-report library's scope interface.
package io.sentry;

public interface r0_2 {
}
