/*
 * Wraps a native video encoder that is reached through a long handle. setDimensions stores width,
 * height and depth and allocates a buffer, create() opens the native encoder with those values,
 * encodeFrame passes one input frame per call, and release() closes it. setDimensions must run
 * before create, or the native side gets zero sizes. The static block loads two native libraries
 * when the class is first initialised.
 */
package com.video.h264;

import com.Player.TFrameInfo;

import java.nio.ByteBuffer;

public class H264VideoEncode {
    public long    handle = 0;
    public int		width;
    public int		height;
    public int     depth;
    public ByteBuffer buffer;   
    private native long    VideoEncodeCreate(int width,int height,int depth);
    private native int    VideoEncodeInput(long handle,byte indta[],int insize,byte outdata[],int outsize,TFrameInfo info);
    private native int    VideoEncodeRelease(long handle);

    static{
           System.loadLibrary("Wjaffmpeg");
 		   System.loadLibrary("SLinkLibMediaDecode");
    }
    public void setDimensions(int width,int height,int depth){
    	this.width = width;
    	this.height = height;
        this.depth = depth;
    	this.buffer = ByteBuffer.allocate(width*height*2);
    }
    public boolean create(){
    	
        handle = VideoEncodeCreate(width,height,depth);
        return handle!=0;
    }
    /**
     * Returns 0 when create() has not succeeded or after release(), -1 when setDimensions was
     * never called, and otherwise the native call's result.
     */
    public int encodeFrame(byte indta[],int insize,byte outdata[],int outsize,TFrameInfo info){
    	if(handle==0){
    		return 0;
    	}
    	
    	if(buffer==null){
    		return -1;
    	}else{
    		return VideoEncodeInput(handle, indta, insize, outdata, outsize, info);
    	}
    }
    public boolean release(){
    	// The handle is reset here, so a second release() does not pass the same handle to the native
    	// side again.
    	if(handle!=0){
    		VideoEncodeRelease(handle);
    		handle = 0;
       }
       return true;
    }

}
