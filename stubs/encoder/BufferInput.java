// Stand-in for an encoder's byte-buffer input.
package encoder;

public class BufferInput {
    public final MediaEncoder encoder;

    public BufferInput(MediaEncoder encoder) {
        this.encoder = encoder;
    }
}
