// Stand-in for the camera library's exception for a camera control operation that was cancelled.
package core;

public class OperationCanceledException extends Exception {
    public OperationCanceledException(String message) {
        super(message);
    }
}
