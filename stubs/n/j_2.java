// Stand-in for the error dialog's host, which keeps the helper that showed it.
package n;

public class j_2 {
    public final t3.o_2 O;

    public j_2(t3.o_2 helper) {
        this.O = helper;
    }
}
