// Stand-in for the coroutine library's holder of a result value.
package holders;

public class ValueHolder {
    public Object value;
}
