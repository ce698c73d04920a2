// Stand-in for the camera plugin's references to host services.
package camera.impl;

import messaging.BinaryMessenger;

public final class ServiceRefs {
    public final BinaryMessenger messenger;

    public ServiceRefs(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
