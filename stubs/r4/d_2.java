// Stand-in for the crypto library's Android Keystore helper: its shared lock.
package r4;

public final class d_2 {
    public static final Object c = new Object();
}
