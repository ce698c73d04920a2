// Stand-in for the recorder's media spec: the video format and frame rate.
package video;

public class MediaSettings {
    public final String mimeType;
    public final int frameRate;

    public MediaSettings(String mimeType, int frameRate) {
        this.mimeType = mimeType;
        this.frameRate = frameRate;
    }
}
