// Stand-in for the marker that selects the error-code cache constructor.
package h;

public class x_2 {
}
