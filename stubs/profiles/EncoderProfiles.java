// Stand-in for the camera's encoder profile: the video bit rate it records at.
package profiles;

public class EncoderProfiles {
    public final int bitRate;

    public EncoderProfiles(int bitRate) {
        this.bitRate = bitRate;
    }
}
