/*
 * Holds two StateValue references fixed at construction; the constructor takes second before
 * first.
 */
package app.camera;

import camera.impl.StateValue;

public final class StatePair {
    public final StateValue second;
    public final StateValue first;

    public StatePair(
            StateValue second,
            StateValue first) {
        super();
        this.second = second;
        this.first = first;
    }
}
