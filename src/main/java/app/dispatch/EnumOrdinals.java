/*
 * Maps a stored int state back to its enum ordinal, rejecting 0 the way dereferencing a null enum
 * would.
 */
package app.dispatch;

/** Turns the int states of the recorder, encoder and audio classes into enum ordinals. */
public final class EnumOrdinals {
    // A state is kept as its ordinal plus one, so 0 means no state, like a null enum.
    public static int ordinal(int state) {
        if (state == 0) {
            throw new NullPointerException("No state set");
        }
        // State 1 gives ordinal 0, and state 3 gives 2.
        return state - 1;
    }
}
