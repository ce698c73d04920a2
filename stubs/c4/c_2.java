// Stand-in for the platform services' call settings; k is the string sent with the call.
package c4;

public class c_2 {
    public final String k;

    public c_2(String k) {
        this.k = k;
    }
}
