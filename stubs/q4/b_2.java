// Stand-in for the crypto library's key parameters variant (another key type).
package q4;

public final class b_2 {
    public static final b_2 d = new b_2();
}
