// Stand-in for the camera plugin's small lambdas, picked by kind.
package plugin;

public final class PluginLambda {
    public final int kind;

    public PluginLambda(int kind) {
        this.kind = kind;
    }
}
