// Stand-in for the lifecycle library's LiveData.
package androidx.lifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

public class c0_2 {
    public final Set<Object> observers = new LinkedHashSet<>();

    // observeForever
    public void f(Object observer) {
        // Adds with no main-thread check and no delivery of an already set value, both of which
        // LiveData's observeForever performs.
        observers.add(observer);
    }

    // removeObserver
    public void j(Object observer) {
        observers.remove(observer);
    }
}
