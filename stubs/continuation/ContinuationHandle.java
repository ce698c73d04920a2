// Stand-in for the Kotlin runtime's continuation.
package continuation;

public interface ContinuationHandle {
    void resumeWith(Object result);
}
