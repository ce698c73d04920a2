// Stand-in for the audio source's observer of its encoder input's state.
package observers;

import impl.StateObserver;

public interface AudioObserver extends StateObserver {
}
