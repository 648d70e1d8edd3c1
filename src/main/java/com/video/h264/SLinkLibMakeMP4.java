/*
 * Runs native media commands one at a time and also exposes direct native MP4-writing calls.
 * enqueue adds a command to a queue and starts it natively only when the queue was empty. The
 * native side calls back into ffmpeg_callback when a command ends, which reports the result and
 * starts the next queued command. Both paths lock the same TAG string, so the queue, the listener
 * map and lastCommand change together.
 */
package com.video.h264;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.log.Logger;

public class SLinkLibMakeMP4{
	public static final native int writemp4(String srcfile,String mp4file,String preset,int inSample);
	public static final native int writemp4Ex(String in,String out1,String out2,String out3,String out4,int inFlag);
	public static final native int writemp4ExEx(String in,String out1,String out2,String out3,String out4,int inFlag);

	public static final String TAG = "SLinkLibMakeMP4";
    public static boolean initialized = false;
    public static ConcurrentLinkedQueue<String[]> commandQueue = new ConcurrentLinkedQueue<String[]>();
    /**
     * Keys are arrays, which compare by identity, so a listener is found again only with the exact
     * array instance that was enqueued.
     */
    public static HashMap<String[], ProgressListener> commandListeners = new HashMap<String[], ProgressListener>();
    public static String[] lastCommand;
    static{
        if(!initialized){
            try{
                System.loadLibrary("Wjaffmpeg");
                System.loadLibrary("SLinkLibMakeMP4");

                initialized = true;
            }catch(UnsatisfiedLinkError e){
                e.printStackTrace();
                initialized= true;
            }
        }
    }

    public native static int ffmpegExecute(int caller,String[] command);
    public native static void ffmpegExecuteLog(int log);

    public static void enqueue(String[] command){
        if(command != null){
            synchronized (TAG){
                commandQueue.offer(command);
                // Pairs the command with whichever listener is set at this moment; a later
                // setListener call does not change it.
                commandListeners.put(command, listener);
                // A size of 1 means nothing was running, so this command starts at once; otherwise
                // it waits for ffmpeg_callback.
                if(commandQueue.size() == 1) {
                    lastCommand = command;
                    ffmpegExecute(command.length, command);
                }
                // The last element is logged as the output, so a command must hold at least one
                // element.
                Logger.log(TAG, "ffmpegExecute queues.size=" + commandQueue.size() + ",out=" + command[command.length -1 ]);
            } //end sync
        }//end if

    }

    /**
     * The finished command is still at the head of the queue, so it is polled off first; the
     * next head is then started but stays in the queue until its own callback.
     */
    public static void ffmpeg_callback(int success){
        synchronized (TAG){
            Logger.log(TAG, " ffmpeg_callback queues size=" + commandQueue.size() + ",ffmpeg_callback:" + success);
            String[] command = commandQueue.poll();
            ProgressListener done = commandListeners.remove(command);
            // When the finished command was the one started last, the new head becomes the next
            // command to run; if the queue is now empty, command is null and nothing starts.
            if(lastCommand != null && lastCommand.equals(command)){
               command = commandQueue.peek();
            }
            lastCommand = command;
            // Each finished command's result goes to the listener that was set when it was queued.
            if(done != null){
                if(success == 0){
                    done.onSuccess();
                }else{
                    done.onFailure();
                }
            }
            if(command != null){
                Logger.log("Streamtomp4", "ffmpeg_callback out=" + command[command.length - 1]);
                ffmpegExecute(command.length, command);
            }
        }//end sync

    }

    public static interface ProgressListener{
        public void onProgress(float progress);
        public void onSuccess();
        public void onFailure();
    }
    public static ProgressListener listener;
    public static void setListener(ProgressListener l){
        listener = l;
    }
    /**
     * Progress goes to the current static listener, not to the one stored for the running command.
     */
    public static void ffmpeg_progress(float progress){
        if(listener != null){
            listener.onProgress(progress);
        }

    }

  
    /**
     * out1 is passed as the MP4 file, out2 as the preset and flag as the sample value of the
     * native call.
     */
    public int writeMp4(String in,String out1,String out2,int flag){
      return writemp4(in,out1,out2,flag);
    }
    public int writeMp4Ex(String in,String out1,String out2,String out3,String out4,int flag){
        return writemp4Ex(in, out1,out2,out3,out4,flag);
    }
    public int writeMp4ExEx(String in,String out1,String out2,String out3,String out4,int flag){
        return writemp4ExEx(in, out1,out2,out3,out4,flag);
    }
  
  
}
