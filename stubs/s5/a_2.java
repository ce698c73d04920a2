// Stand-in for the engine's settings sender: its queue of sent configurations and its callback.
package s5;

import java.util.concurrent.ConcurrentLinkedQueue;

public class a_2 {
    public final ConcurrentLinkedQueue N = new ConcurrentLinkedQueue();
    public Object O;
}
