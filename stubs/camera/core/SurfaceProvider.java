// Stand-in for the camera library's preview surface provider.
package camera.core;

public interface SurfaceProvider {
    void provideSurface(SurfaceRequest request);
}
