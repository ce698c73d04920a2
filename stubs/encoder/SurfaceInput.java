// Stand-in for an encoder's surface input.
package encoder;

public class SurfaceInput {
}
