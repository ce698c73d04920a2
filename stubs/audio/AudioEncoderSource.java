// Stand-in for the audio source's link to its encoder input and that input's state.
package audio;

import encoder.InputStateObservable;

public class AudioEncoderSource {
    public final InputStateObservable stateObservable = new InputStateObservable();
}
