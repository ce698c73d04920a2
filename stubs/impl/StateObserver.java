// Stand-in for the camera library's observer of an observable state.
package impl;

public interface StateObserver {
    void onNewData(Object state);
}
