/*
 * Provides one lazily created instance of a native echo-cancellation library. The first
 * getInstance call loads the library and initialises it at 8000 Hz with 320 samples per frame (40
 * ms) and a 30 ms filter.
 */
package com.stream;

public class SLinkLibRtc {
    public static volatile SLinkLibRtc instance;
    public static boolean rtcStarted;
    public static boolean aecEnabled;

    /**
     * Double-checked locking on the volatile field ensures that concurrent first callers create
     * and initialise only one instance.
     */
    public static SLinkLibRtc getInstance() {
        if (instance == null) {
            synchronized (SLinkLibRtc.class) {
                if (instance == null) {
                    instance = new SLinkLibRtc();
                    instance.AcemInit(8000, 320, 30);
                }
            }
        }
        return instance;
    }

    public static void releaseInstance(SLinkLibRtc instance) {
    }

    public SLinkLibRtc() {
        System.loadLibrary("SLinkLibRtc");
    }

    public native int TestAcem();

    public native int AcemCompareData(byte[] cancelDate);

    public native int AecmProcess(byte[] audio, byte[] audio1);

    public native int AcemInit(int nSampleRate, int nSamplePerFrame, int nFilterLengthMs);

    public native int AcemDestory();
}
