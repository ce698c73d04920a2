// Stand-in for the camera library's process camera provider.
package provider;

public class CameraProvider {
}
