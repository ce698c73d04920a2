// Stand-in for the camera library's processor output surface.
package camera.core;

public interface SurfaceOutput {
    void close();
}
