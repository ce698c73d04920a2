// Stand-in for the crash-report library's scope.
package io.sentry;

public class l2_2 implements r0_2 {
    public final PropagationContext s;

    public l2_2(PropagationContext propagationContext) {
        this.s = propagationContext;
    }
}
