// Stand-in for the platform services' availability singleton.
package r3;

public class d_2 extends e_2 {
    public static final d_2 c = new d_2();
}
