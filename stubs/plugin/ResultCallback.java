// Stand-in for the camera plugin's host-call result type.
package plugin;

public interface ResultCallback {
}
