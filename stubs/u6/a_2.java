// Stand-in for the platform services' precondition checks.
package u6;

public class a_2 {
    public static Object v(Object o) {
        if (o == null) {
            throw new NullPointerException("null reference");
        }
        return o;
    }
}
