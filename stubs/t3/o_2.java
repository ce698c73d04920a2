// Stand-in for the platform services' error-dialog helper: the pending failure and its manager.
package t3;

import java.util.concurrent.atomic.AtomicReference;

public class o_2 {
    public final AtomicReference O = new AtomicReference();
    public final n_2 S;

    public o_2(n_2 manager) {
        this.S = manager;
    }
}
