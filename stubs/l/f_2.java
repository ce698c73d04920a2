// Stand-in for the messaging library's named message channel (name and codec).
package l;

import z5.k_2;

public class f_2 {
    public final String N;
    public final k_2 O;

    public f_2(String name, k_2 codec) {
        this.N = name;
        this.O = codec;
    }
}
