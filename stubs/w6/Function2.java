// Stand-in for the Kotlin runtime's two-argument function.
package w6;

public interface Function2<P1, P2, R> {
    R i(P1 p1, P2 p2);
}
