// Stand-in (Robolectric shadow) for the native echo canceller libSLinkLibRtc (not served): the
// simulated camera plays no sound back into the microphone, so there is no echo to remove and the
// processed audio is the captured audio.
package com.stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SLinkLibRtc.class)
public class ShadowSLinkLibRtc {
    private boolean initialized;
    private byte[] farEnd;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected int AcemInit(int sampleRate, int samplesPerFrame, int filterLengthMs) {
        initialized = sampleRate > 0 && samplesPerFrame > 0;
        return initialized ? 0 : -1;
    }

    /** Keeps the far-end (speaker) audio of the current frame. */
    @Implementation
    protected int AcemCompareData(byte[] data) {
        farEnd = data;
        return initialized ? 0 : -1;
    }

    /** Copies the near-end audio to the output. */
    @Implementation
    protected int AecmProcess(byte[] audio, byte[] out) {
        if (!initialized) {
            return -1;
        }
        System.arraycopy(audio, 0, out, 0, Math.min(audio.length, out.length));
        return 0;
    }

    @Implementation
    protected int TestAcem() {
        return initialized ? 0 : -1;
    }

    @Implementation
    protected int AcemDestory() {
        initialized = false;
        farEnd = null;
        return 0;
    }
}
