// Stand-in for the camera library's task that hands a state to an observer (kind 17).
package processing;

import impl.StateObserver;

public class ProcessingTask implements Runnable {
    public final StateObserver observer;
    public final int kind;
    public final Object state;

    public ProcessingTask(StateObserver observer, int kind, Object state) {
        this.observer = observer;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void run() { observer.onNewData(state); }
}
