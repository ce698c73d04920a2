// Stand-in for the media encoder's encode failure.
package encoder;

public class EncodeException extends Exception {
    public EncodeException(String message) {
        super(message);
    }
}
