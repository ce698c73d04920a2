// Stand-in for the callback of an encoder's buffer input.
package encoder;

public interface InputCallback {
    void onInputState(int state);
}
