// Stand-in for the settings channel's sent configuration, known by its generation number.
package y5;

public class j_2 {
    public final int a;

    public j_2(int generation) {
        this.a = generation;
    }
}
