// Stand-in for the camera library's listener told when the screen flash is lit.
package core;

public interface ScreenFlashListener {
    void onCompleted();
}
