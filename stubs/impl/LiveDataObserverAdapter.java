// Stand-in for the camera library's adapter from a LiveData observer to a state observer.
package impl;

public class LiveDataObserverAdapter {
}
