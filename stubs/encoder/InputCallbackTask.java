// Stand-in for the task that tells an input callback a state.
package encoder;

public class InputCallbackTask implements Runnable {
    public final InputCallback callback;
    public final int state;

    public InputCallbackTask(InputCallback callback, int state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public void run() { callback.onInputState(state); }
}
