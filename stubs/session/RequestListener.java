// Stand-in for the camera library's listener of a capture request.
package session;

public interface RequestListener {
}
