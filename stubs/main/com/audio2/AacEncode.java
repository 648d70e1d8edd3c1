// Stand-in for the vendor's native AAC encoder (not served): it encodes 16-bit PCM to AAC-LC with
// the platform's MediaCodec and returns each output frame with its 7-byte ADTS header.
package com.audio2;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

public class AacEncode {
    private final MediaCodec codec;
    private final int sampleRate;
    private final int channels;

    private AacEncode(MediaCodec codec, int channels, int sampleRate) {
        this.codec = codec;
        this.channels = channels;
        this.sampleRate = sampleRate;
    }

    /** An encoder, or null when the platform has no AAC encoder. */
    public static AacEncode create(int channels, int sampleRate, int bufferLimit) {
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 32000);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, Math.max(bufferLimit, 4096));
            MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            return new AacEncode(codec, channels, sampleRate);
        } catch (Exception e) {
            return null;
        }
    }

    /** Encodes len bytes of in; writes ADTS frames into out and returns their byte count. */
    public int encode(ByteBuffer in, int len, ByteBuffer out) {
        int index = codec.dequeueInputBuffer(10000);
        if (index >= 0) {
            ByteBuffer input = codec.getInputBuffer(index);
            input.clear();
            int n = Math.min(len, input.remaining());
            input.put(in.array(), 0, n);
            codec.queueInputBuffer(index, 0, n, System.nanoTime() / 1000, 0);
        }
        int written = 0;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int outIndex;
        while ((outIndex = codec.dequeueOutputBuffer(info, 0)) >= 0) {
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0
                    && out.remaining() >= info.size + 7) {
                ByteBuffer output = codec.getOutputBuffer(outIndex);
                output.position(info.offset);
                output.limit(info.offset + info.size);
                out.put(adts(info.size + 7));
                out.put(output);
                written += info.size + 7;
            }
            codec.releaseOutputBuffer(outIndex, false);
        }
        return written;
    }

    private byte[] adts(int length) {
        int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        int freq = 11;
        for (int i = 0; i < rates.length; i++) {
            if (rates[i] == sampleRate) {
                freq = i;
            }
        }
        return new byte[]{(byte) 0xFF, (byte) 0xF1, (byte) ((1 << 6) | (freq << 2) | (channels >> 2)),
                (byte) (((channels & 3) << 6) | (length >> 11)), (byte) ((length & 0x7FF) >> 3),
                (byte) (((length & 7) << 5) | 0x1F), (byte) 0xFC};
    }

    public void release() {
        try {
            codec.stop();
        } catch (Exception ignored) {
        }
        codec.release();
    }
}
