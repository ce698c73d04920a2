// Stand-in for the coroutine library's scope a block runs in.
package scope;

public interface Scope {
}
