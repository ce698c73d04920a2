// Stand-in for the crash-report library's holder of a live value or callback.
package io.sentry;

public class p3_2 {
    public Object N;
}
