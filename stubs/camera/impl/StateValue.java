// Stand-in for the camera library's state value.
package camera.impl;

public final class StateValue {
}
