// Stand-in for the compiled name lookup of the encoder session's state enum.
package enums;

import app.dispatch.EnumOrdinals;

public final class EnumNames {
    static final String[] NAMES = {"NOT_CONFIGURED", "CONFIGURING", "PENDING_RELEASE", "READY", "RELEASED"};

    public static String name(int state) {
        int ordinal = EnumOrdinals.ordinal(state);
        return ordinal < NAMES.length ? NAMES[ordinal] : "UNKNOWN_" + state;
    }
}
