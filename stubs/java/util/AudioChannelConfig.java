// Stand-in for util.AudioChannelConfig of the LinkVisual media SDK (no registry serves it):
// maps a channel count to the android.media.AudioFormat channel mask that AudioRecord takes.
package util;

import android.media.AudioFormat;

public class AudioChannelConfig {
    public static int fromChannelCount(int channelCount) {
        return channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
    }
}
