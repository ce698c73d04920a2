// Stand-in for the camera plugin's references to host services.
package camera.impl;

public final class ServiceRefs {
    public final Object messenger;

    public ServiceRefs(Object messenger) {
        this.messenger = messenger;
    }
}
