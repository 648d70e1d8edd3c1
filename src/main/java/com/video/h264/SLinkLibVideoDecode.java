/*
 * Wraps a native H.264 decoder held as a long handle and adds helpers for choosing its setup.
 * createDecoder builds an instance, picks a native mode from the stream type and playback state,
 * and reports that choice to the controller's playback listener on the given Handler. After init
 * or initWithMode, callers decode with decodeFrame or decodeFrameEx, read the picture size, and
 * copy the picture out with toYuv or toRgb. Every instance method that touches the handle is
 * synchronized on the instance, so decode and conversion calls never overlap.
 */
package com.video.h264;

import android.os.Handler;

import app.playback.PlayerController;

import app.playback.ConnectType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.regex.Pattern;

import recorder.VideoDecoder;

import media.PictureInfo;

public class SLinkLibVideoDecode implements VideoDecoder{

    /**
     * Stays -1 until init or initWithMode runs; toRgb and toYuv test for it and return zeroed info
     * instead of calling native code.
     */
    public long handle = -1;
    /**
     * One object reused by decodeFrame and toRgb: each call overwrites and returns it, so callers
     * must copy its values before the next call.
     */
    public PictureInfo decodedInfo = new PictureInfo();
    public PictureInfo yuvInfo = new PictureInfo();
    public static boolean libsLoaded = false;

    static {
        try {
            System.loadLibrary("Wjaffmpeg");
            System.loadLibrary("SLinkLibVideoDecode");
            libsLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            libsLoaded = true;
        }
    }

    public native static int GetPictureType(long handle);				//获取视频图像类型

    public native static int GetPictureNum(long handle);				//获取视频帧序
    public native static int GetPictureWidth(long handle);			//获取视频宽度
    public native static int GetPictureHeight(long handle);			//获取视频高度
    public native static int L264Decode_DecodeFrame(long handle, byte data[], int datalen, byte outdata[], int outlen, int out);
    public native static int L264Decode_DecodeFrameEx(long handle, byte[] data, int len);
    public native static int L264Decode_End(long handle);
    //FFMPEG 用到的接口
    public native static long L264Decode_Init();
    public native static long L264Decode_InitEx(int threadcount);
    /*
     * connectmode: 连接模式
     * mediamode: 解码模式
     */
    public native static synchronized long L264Decode_InitExEx(int connectmode, int mediamode);
    
    public native static void L264GetYUV(long handle, byte outdata[]);
    public native static int L264YUV2RGB(long handle, byte bits[], int pixfmt);
    public native static void YUV2BGR32(long handle, byte outdata[]);
    public native static void YUV2BGR888(long handle, byte outdata[]);


    
    public native static void YUV2RGB32(long handle, byte outdata[]);
    public native static void YUV2RGB888(long handle, byte outdata[]);
    public native static void YUV2RGB565(long handle, byte outdata[]);
    public native static void YUV2RGB555(long handle, byte outdata[]);
    public native static void YUV2RGB444(long handle, byte outdata[]);
	
    public static native void load_ffmpeg(String path);
    public static native void openFFmpegLog(int on);
    
    /**
     * Reads /proc/cpuinfo line by line and returns true only when a Processor line named an ARM
     * core and the last family number parsed is 6. A read or parse error stops the loop, but
     * whatever was parsed before it still decides the result.
     */
    public static boolean isArmV6Cpu() {

        FileInputStream fis = null;
        InputStreamReader fr = null;
        BufferedReader br = null;
        String cpuName = null;
        int cpuFamily = 0;
        try {
            fis = new FileInputStream("/proc/cpuinfo");
            fr = new InputStreamReader(fis);
            br = new BufferedReader(fr);
            String text;
            while((text = br.readLine()) != null){
                String[] array = text.split(":");
                // Only lines with exactly one colon are used; for example "Processor : ARMv7
                // Processor rev 2" gives a key and a value, while a line holding two colons is
                // skipped.
                if(array.length != 2){
                    continue;
                }
                String key = array[0].trim();
                String val = array[1].trim();
                if(key.compareTo("Processor") == 0){
                    // 读取 "ARMv" 之后的数字作为版本号
                    String word = "";
                    // Digits right after "ARMv" form the family: "ARMv6-compatible processor rev
                    // 7" yields 6, while "ARMv7 Processor" yields 7.
                    int start = val.indexOf("ARMv") + 4;
                    String c;
                    while(start < val.length()){
                        c = val.charAt(start) + "";
                        if(c.matches("\\d")){
                            word += c;
                            start++;
                        }else{
                            break;
                        }
                    }//end while
                    cpuName = "ARM";
                    if(word.length() != 0){
                        cpuFamily = Integer.parseInt(word);
                    }
                }else if(key.compareToIgnoreCase("Features") == 0){
                    if(val.contains("neon")){

                    }
                }else if(key.compareToIgnoreCase("model name") == 0){
                    if(val.contains("Intel")){
                        cpuName = "INTEL";
                    }

                }else if(key.compareToIgnoreCase("cpu family") == 0){
                    // A numeric cpu family line overrides any ARM family read earlier; a
                    // non-numeric value throws and ends parsing.
                    cpuFamily = Integer.parseInt(val);

                }
            }//end while


        }catch(Exception e){
            e.printStackTrace();

        }finally {
            try{
                if(br != null){
                    br.close();
                    fr.close();
                    fis.close();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        if(cpuName != null){
            if("ARM".equals(cpuName)){
                if(cpuFamily == 6){
                    return true;
                }
            }
        }//end if
        return false;
    }
    
    /**
     * Type 2 is treated as 3. Types 0 and 4 choose between a playback mode and a plain mode, and
     * types 1 and 3 map straight to modes 1 and 3. Any other type returns an instance whose handle
     * is still -1.
     */
    public static SLinkLibVideoDecode createDecoder(final PlayerController controller, int type, Handler handler){
        if(type == 2){
            type = 3;
        }
        SLinkLibVideoDecode rt = new SLinkLibVideoDecode();
        controller.isPrintFrames();
        //开启调试log
        if(controller.hasPreview()){
            rt.setLogEnabled(true);
        }
        int result = 0;
        if(type == 0){
            if(controller.isPlaybackMode()){
            	// In playback mode a passing check selects mode 5 and posts (5, true). Otherwise
            	// mode 0 is used, (5, false) is posted and setPlaybackListener(false, null) is
            	// called. Each posted callback runs later on the Handler's thread and reads
            	// controller.playbackListener at that moment.
            	if(ConnectType.check(true)){
                	rt.initWithMode(5);
                	if(controller.playbackListener!=null){
                		handler.post(new Runnable() {
							
							@Override
							public void run() {
								controller.playbackListener.onChanged(5,true);
							}
						});
                	}
                }else{
                	rt.initWithMode(0);
                	if(controller.playbackListener!=null){
                		handler.post(new Runnable() {
							
							@Override
							public void run() {
								controller.playbackListener.onChanged(5,false);
							}
						});
                	}
                	controller.setPlaybackListener(false, null);
                }
             }else{
            	 rt.initWithMode(0);
             }
        }else if(type == 4){
        	if(controller.isPlaybackMode() ){
        		// Same pattern for type 4: mode 6 and (6, true) when the check passes, else mode 4
        		// and (6, false).
        		if(ConnectType.check(false)){
        			result = rt.initWithMode(6);
        			if(controller.playbackListener!=null){
                   		handler.post(new Runnable() {
   							
   							@Override
   							public void run() {
   								controller.playbackListener.onChanged(6,true);
   							}
   						});
                   	}
             	}else{
             		controller.setPlaybackListener(false, null);
             		if(controller.playbackListener!=null){
                   		handler.post(new Runnable() {
   							
   							@Override
   							public void run() {
   								controller.playbackListener.onChanged(6,false);
   							}
   						});
                   	}
                 	result = rt.initWithMode(4);
             	}
        	}else{
        		result = rt.initWithMode(4);
        	}
        	
        	// A -1 from initWithMode makes the method return null rather than a decoder.
        	if(result == -1){
        		rt = null;//创建失败
        	}
        
        }else if(type == 3){

            rt.initWithMode(3);

        }else if(type == 1){
        	rt.initWithMode(1);
        }
        return rt;
    }
    
    
    @Override
    public void setLogEnabled(boolean on) {
        int flag = on == true ? 1 : 0;
        openFFmpegLog(flag);
    }
    
    @Override
    public synchronized void release() {
        L264Decode_End(handle);
    }

    @Override
    public synchronized PictureInfo decodeFrame(ByteBuffer in, int inSize, ByteBuffer out, int outSize) {
        // ByteBuffer.array() throws for buffers without a backing array, so in and out must be
        // heap buffers.
        int ret = L264Decode_DecodeFrame(handle, in.array(), inSize, out.array(), outSize, 0);

        // A positive return is taken as the decoded byte count, and only then are width and height
        // read; zero or a negative value resets all three fields to 0.
        if(ret > 0){
            decodedInfo.size = ret;
            decodedInfo.width = GetPictureWidth(handle);
            decodedInfo.height = GetPictureHeight(handle);
        }else{
            decodedInfo.size = 0;
            decodedInfo.width = 0;
            decodedInfo.height = 0;
        }
        return decodedInfo;
    }

    @Override
    public synchronized PictureInfo toRgb(ByteBuffer data, int size) {
        if(-1 == handle){
            decodedInfo.width = 0;
            decodedInfo.height = 0;
            decodedInfo.size = 0;
            return decodedInfo;
        }
        // The size argument is passed as the native pixel-format parameter.
        L264YUV2RGB(handle, data.array(), size);
        decodedInfo.width = getWidth();
        decodedInfo.height = getHeight();
        // Two bytes per pixel: a 640x480 picture gives 614400.
        decodedInfo.size = decodedInfo.width * decodedInfo.height * 2;
        return decodedInfo;
    }

    @Override
    public synchronized int init() {
        try{
            // threadCount starts at 2, so countCpus runs here only after setThreadCount(0).
            if(threadCount == 0){
                threadCount = countCpus();
            }
            handle = L264Decode_InitEx(1);

        }catch (UnsatisfiedLinkError e){
            // When the native library lacks the InitEx entry point, the older L264Decode_Init is
            // used instead.
            e.printStackTrace();
            handle = L264Decode_Init();
        }
        // Returns 0 whichever init path ran.
        return 0;
    }

    @Override
    public synchronized int getHeight() {
        return GetPictureHeight(handle);
    }
    
    
    @Override
    public synchronized int initWithMode(int mode){
        int count = 0;
        try{
            if(threadCount == 0){
            	threadCount = countCpus();
            }
            // The connect mode comes from the static PlayerController.connectMode, so it must be
            // set before this call; being static synchronized, the native method also locks the
            // class.
            handle = L264Decode_InitExEx(PlayerController.connectMode,mode);

        }catch (UnsatisfiedLinkError e){
            e.printStackTrace();
            handle = L264Decode_Init();
        }
        return count;
    }
    @Override
    public synchronized PictureInfo toYuv(ByteBuffer data) {
        if(-1 == handle){
            yuvInfo.width = 0;
            yuvInfo.height = 0;
            yuvInfo.size = 0;
            return yuvInfo;
        }
        L264GetYUV(handle, data.array());
        yuvInfo.width = getWidth();
        yuvInfo.height = getHeight();
        // The YUV 4:2:0 size of 1.5 bytes per pixel: 640x480 gives 460800.
        yuvInfo.size = yuvInfo.width * yuvInfo.height * 3 /2;
        return yuvInfo;
    }

    /**
     * Default 2; init and initWithMode replace it with countCpus only when it is 0.
     */
    public int threadCount = 2;
    @Override
    public void setThreadCount(int count) {
        threadCount = count;
    }

    @Override
    public synchronized int decodeFrameEx(ByteBuffer data, int size) {
        // Returns the native result unchanged and does not update decodedInfo.
        return L264Decode_DecodeFrameEx(handle, data.array(), size);
    }

    @Override
    public synchronized int getWidth() {
        return GetPictureWidth(handle);
    }

    public final int countCpus(){
        try{
            class CpuDirFilter implements FileFilter{
                @Override
                public boolean accept(File pathname) {
                    // Only the single-digit names cpu0 to cpu9 match, so at most ten cores are
                    // counted.
                    if(Pattern.matches("cpu[0-9]", pathname.getName())){
                        return true;
                    }
                    return false;
                }
            }
            File dir = new File("/sys/devices/system/cpu/");
            // listFiles returns null when the directory cannot be listed; the exception from
            // files.length is then caught and 1 is returned.
            File[] files = dir.listFiles(new CpuDirFilter());
            new StringBuilder().append("CPU Count: ").append(files.length);
            return files.length;
        }catch (Exception e){
            e.printStackTrace();
        }
        return 1;
    }
    
   public native static int yuv420PDecodeToRGB565(byte[] yuv, byte[] out, int width, int height);

}
