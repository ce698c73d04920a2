// Stand-in for the platform services' parcel helper; a is its binder flag.
package c4;

public class g_2 {
    public static int a;
}
