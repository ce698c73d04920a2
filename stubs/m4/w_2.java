// Stand-in for the crypto library's key parameters variant (one key type).
package m4;

public final class w_2 {
    public static final w_2 d = new w_2();
}
