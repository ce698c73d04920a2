// Stand-in for the camera plugin's preview surface provider.
package plugin;

import camera.impl.ServiceRefs;

public final class PreviewSurfaceProvider {
    public final ServiceRefs services;

    public PreviewSurfaceProvider(ServiceRefs services) {
        this.services = services;
    }
}
