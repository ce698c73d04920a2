// Stand-in for the Kotlin runtime's suspension marker.
package suspension;

public enum SuspendState {
    COROUTINE_SUSPENDED
}
