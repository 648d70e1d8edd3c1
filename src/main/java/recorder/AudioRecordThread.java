/*
 * Captures mono 16-bit microphone audio on its own thread and passes each chunk to the
 * controller's readStream while the controller's talking, looping and talkSound flags all stay
 * true. In talk mode 5 it records at 44100 Hz and runs each read through an AacEncode encoder,
 * which is created on first use and writes into the shared outBuffer. In other modes raw PCM is
 * passed on at the controller's talk sample rate. On exit the recorder is stopped and released,
 * talking is cleared and the encoder is released, so each talk session needs a new thread.
 */
package recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;

import app.playback.PlayerController;

import com.audio2.AacEncode;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioRecordThread extends Thread {

    public PlayerController config = null;
    /**
     * Created on the first mode-5 read and released and set to null when the capture loop ends.
     */
    public AacEncode encoder = null;
    /**
     * Room for nine 3200-byte chunks; in PCM mode this field is replaced each read by a wrap of
     * the capture array, so that capacity no longer holds afterwards.
     */
    public  ByteBuffer outBuffer = ByteBuffer.allocate(3200*9);

	public AudioRecordThread(PlayerController receiver) {

		this.config = receiver;
	}

	// ============================================================
	 public static byte[] toLittleEndianBytes(short[] src)  
	    {  
	        if(src ==  null)  
	        {  
	            return null;  
	        }  
	        // Each short becomes two bytes, low byte first, written through a little-endian short
	        // view of the result; e.g. {0x0102} gives {0x02, 0x01}.
	        int len = src.length * 2;  
	        byte[] result = new byte[len];  
	        ByteBuffer bb = ByteBuffer.wrap(result);  
	            
     
	        bb.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(src);  
	            
	        return result;  
	    }  
	
	public void recordAudio() {

		try {
			int audioSamplingRate;
			if ( this.config.talkMode==5 )  {
				audioSamplingRate = 44100;
			}else{
				audioSamplingRate = this.config.talkSampleRate;
			}
                
            int audioBufferSize = AudioRecord.getMinBufferSize(
            		audioSamplingRate,
            		AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT
            );
            // Ten times the platform minimum gives the recorder a larger internal buffer to fill
            // while the loop sleeps between reads.
            audioBufferSize = audioBufferSize*10;
            AudioRecord audioRecord = new AudioRecord(
            		PlayerController.audioSource,
            		audioSamplingRate,
                    AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    audioBufferSize
            );

            audioRecord.startRecording();
            byte[] audioBuffer= null;
            // 2048 bytes (1024 samples) per read in mode 5, 3200 bytes otherwise.
            if ( this.config.talkMode==5 )  {
            	  audioBuffer= new byte[1024*2];
            }else{
            	audioBuffer= new byte[3200];
            }

    		try {
    		while ( this.config.talking && this.config.looping && this.config.talkSound) {

				if ( this.config.talkMode==5 )  { 
	    		    ByteBuffer loopBuffer= ByteBuffer.wrap(audioBuffer, 0,audioRecord.read(audioBuffer, 0, 2048)  );
	    		    ((Buffer) loopBuffer).position(0);
	    		    if (null== encoder ){
	    		        encoder= AacEncode.create(1,audioSamplingRate,this.config.bufferLimit);
	    		    }
	    		    int aacLen;
	    			// Encoding holds the encoder's lock, the same lock the finally block takes
	    			// before releasing it; aacLen is the byte count handed on with outBuffer.
	    			synchronized (encoder ) {
	    		        ((Buffer) outBuffer).clear();
	    				aacLen =  encoder.encode(loopBuffer,loopBuffer.array().length,outBuffer);
	    			}
	    		    this.config.readStream(1, 0, outBuffer, aacLen);
				}else{
					int iLen = audioRecord.read(audioBuffer, 0, this.config.audioFrameSize);
					// Only positive, even counts are forwarded, so each chunk holds whole 16-bit
					// samples; zero, negative and odd counts are dropped.
					if (iLen >0 && iLen%2 ==0) {
						// The wrap shares audioBuffer, so readStream has to use the bytes before
						// the next read overwrites them.
						outBuffer = ByteBuffer.wrap(audioBuffer, 0, iLen);
						((Buffer) outBuffer).position(0);
						this.config.readStream(1, 0, outBuffer, iLen);
					}
				}
				
				// The 10 ms pause runs after every pass, including passes that forwarded nothing.
				Thread.sleep(10);
    		}
    		} finally {
            audioRecord.stop();
            audioRecord.release();
			// Clearing talking here marks the talk session as ended even when the loop left
			// because of an exception.
			this.config.talking = false;
			
			if ( encoder!= null) {
    			synchronized (encoder ) {
    				encoder.release();
                    encoder= null;
    			}
			}
    		}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// ============================================================
	public synchronized void run() {

		this.recordAudio();
	}
}
