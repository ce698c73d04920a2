// Stand-in for an encoder input's observable state.
package encoder;

import impl.StateObserver;
import processing.ProcessingTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class InputStateObservable {
    public final Map<StateObserver, Executor> observers = new ConcurrentHashMap<>();
    public Object state;

    public void addObserver(StateObserver observer, Executor executor) {
        observers.put(observer, executor);
        executor.execute(new ProcessingTask(observer, 17, state));
    }
}
