/*
 * Drives a device link through one shared SLinkLibProtocol instance and implements the CameraApi
 * calls for live view, playback, recorded files, talk, PTZ commands, alarms and parameters. A
 * caller first stores login or connection values with setLoginParams, setLoginConfig,
 * setDeviceParams or setConnectParams and sets the PlayerController callback. The open and play
 * methods then create the protocol on demand and open through S3, F3, V3, W3 or c3. They go on
 * only when F0 returns a positive value, notify callback.dataListener, and then call a play or
 * request method. Device failures are recorded in status and errorCode, exceptions are mostly
 * caught and printed, and getState and getDevStatus combine those fields with protocol queries.
 * Most single-request settings methods end with J0 and d3, closeCamera runs u1, J0 and d3 before
 * dropping the instance, and the frame readers reuse two lazily allocated buffers.
 */
package app.log;

import android.text.TextUtils;

import app.playback.PlayerController;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.MediaTalkInfo;
import com.Player.Source.TAlarmFrame;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmProbe;
import com.Player.Source.TCameraParam;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevCodec;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevRecordType;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TImageColor;
import com.Player.Source.TKeyboardCmd;
import com.Player.Source.TLockControl;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TMp4FileInfo;
import com.Player.Source.TRecFileInfo;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;
import com.Player.Source.TalkExtraData;
import com.stream.SLinkLibProtocol;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 摄像机通用控制器
 */
public class CameraController implements CameraApi {
	/**
	 * Compared in getDevStatus with the value returned by V: a match with MODE_LIVE reports status
	 * 1 and a match with MODE_PLAYBACK reports 6.
	 */
	public static int MODE_LIVE = 1;
	public static int MODE_PLAYBACK = 2;
	/**
	 * Passed as the first argument of b1: stopPlayback sends 1 with 0, stopTalk sends 2 with 0,
	 * and isFeatureEnabled sends 4 with the queried command.
	 */
	public static int CMD_STOP_PLAY = 1;
	public static int CMD_STOP_TALK = 2;
	public static int CMD_SET_MODE = 3;
	public static int CMD_QUERY_FEATURE = 4;
	/**
	 * These codes are not final and get their values in the static block below; sendCommand copies
	 * whatever value they hold when it runs, so reassigning one changes what later commands send.
	 */
	public static int DEFAULT_CMD;
	public static int WIRE_PTZ_UP;
	public static int WIRE_PTZ_DOWN;
	public static int WIRE_PTZ_LEFT;
	public static int WIRE_PTZ_RIGHT;
	public static int WIRE_PTZ_UP_LEFT;
	public static int WIRE_PTZ_UP_RIGHT;
	public static int WIRE_PTZ_DOWN_LEFT;
	public static int WIRE_PTZ_DOWN_RIGHT;
	public static int WIRE_FOCAL_LENGTH_ADD;
	public static int WIRE_FOCAL_LENGTH_SUBTRACT;
	public static int WIRE_FOCUS_ADD;
	public static int WIRE_FOCUS_SUBTRACT;
	public static int WIRE_APERTURE_ADD;
	public static int WIRE_APERTURE_SUBTRACT;
	/**
	 * sendCommand maps command types 15 and 16 to these, and startWithCode sends CMD_OP_9 together
	 * with the two codes parsed from its string.
	 */
	public static final int CMD_OP_8 = 8;
	public static final int CMD_OP_9 = 9;
	/**
	 * Command type 102 is sent unchanged as this code.
	 */
	public static final int WIRE_PTZ_CENTER = 102;
	public static final int OP_NONE = 0;
	public static final int OP_ONE = 1;
	public static final int OP_TWO = 2;
	public static final int OP_THREE = 3;
	public static final int ERR_NEG_101 = -101;
	public static final int ERR_NEG_102 = -102;
	public static final int ERR_NEG_111 = -111;
	public static final int ERR_NEG_112 = -112;
	public static final int CHANNEL_1 = 1;
	public static final int CHANNEL_2 = 2;
	public static final int CHANNEL_3 = 3;
	public static final int CHANNEL_4 = 4;
	public static final int CHANNEL_5 = 5;
	public static final int SPEED_1 = 1;
	public static final int SPEED_2 = 2;
	
	/**
	 * Assigned in the static block; getState and getDevStatus compare the value returned by P with
	 * these, for example STATE_OFFLINE (6).
	 */
	public static int STATE_CONNECTING;
	public static int STATE_CONNECTED;
	public static int STATE_PLAYING;
	public static int STATE_OFFLINE;
	public static int STATE_PAUSED;
	public static int STATE_IDLE;
	
	/**
	 * deviceName, devicePort, userName, password, channelNo and deviceType feed the V3 calls;
	 * address takes the place of deviceName and devicePort in the W3 calls.
	 */
	public String deviceName;
	public String address;
	public int devicePort;
	public String userName;
	public String password;
	public int channelNo;
	/**
	 * Updated from dwPlayPos by readSourceFrame and returned by getPlayPos.
	 */
	public int playPos;
	/**
	 * Handle from q, r or I0, with 0 meaning no file is open. The open methods pass an existing
	 * handle to f1 before replacing it, and getAlarmEvent, getRecordType and getChannelInfo return
	 * null while it is 0.
	 */
	public long fileHandle;
	/**
	 * Must be set before any open or settings method runs, because those read
	 * callback.dataListener without checking callback itself; reportProgress is the only user that
	 * checks it for null.
	 */
	public PlayerController callback;
	/**
	 * host, port, user, channel, mode and token are stored by setConnectParams and read by
	 * connectCamera (through S3) and startLive (through F3).
	 */
	public String host;
	public int port;
	public String user;
	public int channel;
	public int mode;
	public String token;
	public int deviceType;
	/**
	 * Cleared by closeCamera and by each frame read that returns data from the protocol.
	 */
	public int frameFlag = 0;
	public Thread worker = null;
	public int sessionId = 0;
	/**
	 * Passed with streamIndex to Z0 by connectCamera, startLive, startPreview and startPlayback;
	 * setLoginParams, setLoginConfig and setDeviceParams overwrite the default of 1.
	 */
	public int streamType = 1;
	public int streamIndex = 0;
	/**
	 * Returned unchanged by statReceiveTime.
	 */
	public int state = 0x0;
	/**
	 * Starts at 4, the same value getDevStatus reports when no protocol exists; a stored -11 is
	 * returned by getDevStatus as is, ahead of any protocol query.
	 */
	public int status = 0x4;
	/**
	 * Any nonzero value is what getState returns first, so the open methods clear it before
	 * starting; closeCamera sets 4 and getErrorCode stores the negated device code here.
	 */
	public int errorCode = 0x0;
	/**
	 * Lazily allocated to 4,096,000 bytes by readSourceFrame and reused for every video frame;
	 * closeCamera drops it so the next read allocates again.
	 */
	public ByteBuffer frameBuffer = null;
	/**
	 * Lazily allocated to 204,800 bytes by readAudioFrame and reused the same way for audio
	 * frames.
	 */
	public ByteBuffer audioBuffer = null;
	/**
	 * Set by startWithCode from characters 0 to 3 and 4 to 7 of its string, and read by the thread
	 * it starts.
	 */
	public int firstCode = 0x0;
	public int secondCode = 0x0;
	/**
	 * Shared by almost every method: created on demand, replaced by startPlayback and
	 * playVideoAsync, and set to null by closeCamera. Some query methods return a fixed default
	 * such as -1, 0 or 0xde while it is null, instead of creating it.
	 */
	public SLinkLibProtocol protocol = null;
	public String serverName = null;
	/**
	 * Read by every c3 open and by TDevNodeInfor.changeToTDevNodeInfor in the alarm motion
	 * methods.
	 */
	public String deviceId = null;
	public int retryCount = 0;
	public String url = null;
	public String sessionToken = null;
	/**
	 * Last argument of the V3 and W3 calls and first argument of Z0 in openCamera; playbackByData
	 * substitutes its own streamType in the V3 slot.
	 */
	public int streamNo = 1;
	/**
	 * Hold the first two arguments of the latest runCommand or sendCommandAsync call.
	 */
	public int lastArg1 = 0x0;
	public int lastArg2 = 0x0;
	/**
	 * When non-null, startAudioTalk calls s1 with its talk type and extra bytes instead of r1.
	 */
	public TalkExtraData talktExtra = null;
	/**
	 * Reset to 0 and then set by the switch in sendCommand, so an unlisted command type sends 0.
	 */
	public int commandCode = 0x0;
	
	static {
	    // PTZ directions take 21 to 28, lens controls 11 to 16, and the connection states 0 and 3
	    // to 7.
	    DEFAULT_CMD = 0;
	    WIRE_PTZ_UP = 21;
		WIRE_PTZ_DOWN = 22;
		WIRE_PTZ_LEFT = 23;
		WIRE_PTZ_RIGHT = 24;
		WIRE_PTZ_UP_LEFT = 25;
		WIRE_PTZ_UP_RIGHT = 26;
		WIRE_PTZ_DOWN_LEFT = 27;
		WIRE_PTZ_DOWN_RIGHT = 28;
		WIRE_FOCAL_LENGTH_ADD = 11;
		WIRE_FOCAL_LENGTH_SUBTRACT = 12;
		WIRE_FOCUS_ADD = 13;
		WIRE_FOCUS_SUBTRACT = 14;
		WIRE_APERTURE_ADD = 15;
		WIRE_APERTURE_SUBTRACT = 16;
		STATE_CONNECTING = 3;
		STATE_CONNECTED = 4;
		STATE_PLAYING = 5;
		STATE_OFFLINE = 6;
		STATE_PAUSED = 7;
		STATE_IDLE = 0;
	}

	/**
	 * Splits a "host[:port][/path]" string, with port defaulting to 80 and path to "/". For
	 * example "cam:8080/live" gives host "cam", port 8080 and path "/live", while "cam/live" gives
	 * host "cam", port 80 and path "/live".
	 */
	public static class HostAddress {
	    public boolean flag = false;
	    public int port;
	    public String path;
	    public String host;
	    
	    public HostAddress(String hostAddr) {
	        // Only the first colon and the first slash count. A slash before the colon makes
	        // substring(pos, posPath) start past its end and throw, and a non-numeric port makes
	        // parseInt throw NumberFormatException.
	        int pos = hostAddr.indexOf(':');
	        int posPath = hostAddr.indexOf('/');
	        if (pos == -1) {
	            this.port = 80;
	            if (posPath == -1) {
	                this.path = "/";
	                this.host = hostAddr;
	            }
	            else {
	                this.path = hostAddr.substring(posPath);
	                this.host = hostAddr.substring(0, posPath);
	            }
	        }
	        else {
	            this.host = hostAddr.substring(0, pos);
	            // Steps past the colon so the port text starts on its first digit.
	            ++pos;
	            if (posPath == -1) {
	                this.port = Integer.parseInt(hostAddr.substring(pos));
	                this.path = "/";
	            }
	            else {
	                this.port = Integer.parseInt(hostAddr.substring(pos, posPath));
	                this.path = hostAddr.substring(posPath);
	            }
	        }
	    }
	    
	    public String getHost() {
	        return this.host;
	    }
	    
	    public int getPort() {
	        return this.port;
	    }
	    
	    public String getPath() {
	        return this.path;
	    }
	}

	/**
	 * Creates the protocol on first use; the same instance then serves all callers until
	 * closeCamera clears it or startPlayback or playVideoAsync replace it.
	 */
	private SLinkLibProtocol getProtocol() {
	    if (this.protocol == null) {
	        this.protocol = new SLinkLibProtocol();
	    }
	    return this.protocol;
	}
	
	/**
	 * 连接摄像头
	 * @return 成功返回true，失败返回false
	 */
	@Override
	public boolean connectCamera() {
		// Failures of the device calls are reported through status and errorCode, not through the
		// return value; false comes only from an exception.
		boolean result = true;
		this.errorCode = 0;
		
		// The do-while(false) body runs once and lets break leave the block early.
		do {
			try {
				long hMonClient = 0;
				long PCamera = 0;
				SLinkLibProtocol protocol = this.getProtocol();
				// Uses the setConnectParams fields; a zero return counts as a failed open, and k3
				// then supplies the status.
				hMonClient = protocol.S3(this.mode, this.channel, this.user, this.token, this.host, this.port);

				if (hMonClient != 0) {
					// Continues only when F0 returns a positive value; zero or a negative value is
					// kept in errorCode.
					PCamera = protocol.F0();
					
					if (PCamera > 0) {
						//事件通知回调
						if (this.callback.dataListener != null) {
							// Listeners are notified before Z0 is called, so they hear of the
							// session even when Z0 then fails.
							this.callback.dataListener.onConnected(protocol.c);
						}
						
						// A result of zero or less marks status 3.
						long PlayErr = protocol.Z0(this.streamType, this.streamIndex);
						if (PlayErr <= 0) {
							this.setStatus(3);
						}
					}
					else {
						this.setErrorState((int)PCamera);
					}
				}
				else {
					int errCode = protocol.k3();
					this.setStatus(errCode);
				}
				break;
			}
			catch (Exception e) {
				e.printStackTrace();
				result = false;
				break;
			}
		}
		while (false);
		
		return result;
	}
	
	/**
	 * Returns 0xde (222) when no protocol exists; the method does not create one.
	 */
	@Override
	public int getStreamType(int channel) {
		int retCond = 0;
		
		if (this.protocol != null) {
		    retCond = this.protocol.s4(channel);
		}
		else {
		    retCond = 0xde;
		}
		
		return retCond;
	}
	
	/**
	 * Unlike setSpeedValue and getSpeed, which return -1 without a protocol, this creates one
	 * before calling B3.
	 */
	@Override
	public int setSpeed(int speed) {
	    int ret = -1;
	    
	    if (protocol == null) {
	         protocol = new SLinkLibProtocol();
	    }
		ret = protocol.B3(speed);
	    
		return ret;
	}
	
	@Override
	public int setSpeedValue(int id, int speedValue) {
	    int retVal = -1;
	    if (this.protocol != null) {
	        retVal = this.protocol.x1(id, speedValue);
	    }
	    
	    return retVal;
	}
	
	@Override
	public int getSpeed() {
	    int nSpeed = -1;
        
        if (this.protocol != null) {
            nSpeed = this.protocol.x0();
        }
        return nSpeed;
    }
	
	/**
	 * Synchronized with the other synchronized open and close methods. Follows the connectCamera
	 * sequence but opens through F3, passing the same connect fields in a different order.
	 */
	@Override
	public synchronized boolean startLive() {
	    boolean stat = true;
	    this.errorCode = 0;
	    try {
			if (protocol == null) {
				protocol = new SLinkLibProtocol();
			}
			long ret = protocol.F3(this.host, this.port, this.user, this.channel, this.mode, this.token);

			if (ret != 0L) {
			    long cameraErr = protocol.F0();
				if (cameraErr > 0) {
					if (this.callback.dataListener != null) {
						this.callback.dataListener.onConnected(protocol.c);
					}
					if (protocol.Z0(this.streamType, this.streamIndex) == 0L) {
						setStatus(3);
					}
				} else {
					this.setErrorState((int) cameraErr);
				}
			} 
			else {
				int errCode = protocol.k3();
				setStatus(errCode);
			}
		} 
	    catch (Exception ex) {
	        ex.printStackTrace();
	        stat = false;
	    }
	    
	    return stat;
	}
	
	/**
	 * Opens by deviceId through c3, then passes fileInfo, sTime, eTime and 0 to n4. Status 3 marks
	 * either a zero c3 result or an n4 result of zero or less, a non-positive F0 is not recorded
	 * anywhere, and false comes only from an exception.
	 */
	@Override
	public boolean playRecordFile(TRecFileInfo fileInfo, TDateTime sTime, TDateTime eTime) {
	    boolean stat = true;
	    
	    try {
	        SLinkLibProtocol protocol = this.getProtocol();
	        long hMonClient = protocol.c3(this.deviceId);
	        if (hMonClient != 0L) {
	            long errCode = protocol.F0();
	            if (errCode > 0L) {
	                if (this.callback.dataListener != null) {
                        this.callback.dataListener.onConnected(protocol.c);
                    }
	                
	                errCode = protocol.n4(fileInfo, sTime, eTime, 0);
	                if (errCode <= 0L) {
                        setStatus(3);
                    }
	            }
	        }
	        else {
	            this.setStatus(3);
	        }
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	        stat = false;
	    }
	    
	    return stat;
	}
	
	/**
	 * Logs in through W3 with address and channelNo, then passes videoFile and streamIndex to a1.
	 * Status 3 marks a zero W3 result or an a1 result of zero or less, and false comes only from
	 * an exception.
	 */
	@Override
	public boolean playFile(TVideoFile videoFile) {
		boolean result = true;
		
		try {
			long hMonClient = 0;
			long PCamera = 0;
			if (protocol == null) {
				protocol = new SLinkLibProtocol();
			}
			hMonClient = protocol.W3(this.deviceType,this.address,this.userName,this.password,this.channelNo,this.streamNo);
			
			if (hMonClient != 0) {
				PCamera = protocol.F0();
				if (PCamera > 0) {
					//事件通知回调
					if (this.callback.dataListener != null) {
						this.callback.dataListener.onConnected(protocol.c);
					}
					long PlayErr = protocol.a1(videoFile,this.streamIndex);
					if (PlayErr <= 0) {
						this.setStatus(3);
					}
				}
			}
			else {
				this.setStatus(3);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		
		return result;
	}
	
	/**
	 * getProtocol creates an instance if needed, so this works before any open.
	 */
	@Override
	public int getTransferMode() {
		return this.getProtocol().y3();
	}
	
	/**
	 * Returns true only when b1, queried with CMD_QUERY_FEATURE and cmd, answers exactly 1, and
	 * false when no protocol exists.
	 */
	@Override
	public boolean isFeatureEnabled(int cmd, int param) {
		boolean isOk = false;
		
		if (protocol != null) {
			int retState = protocol.b1(CMD_QUERY_FEATURE, cmd);

			isOk = (retState == 1);
		}
		
		return isOk;
	}
	
	/**
	 * Unlike connectCamera, every failure path returns false. A zero V3 result takes its status
	 * from k3, a non-positive F0 goes to errorCode, and a Z0 result of zero or less sets status 3.
	 */
	@Override
	public synchronized boolean startPreview() {
		boolean result = true;
		this.errorCode = 0;
		
		do {
			try {
				long hMonClient = 0;
				long PCamera = 0;
				if (protocol == null) {
					protocol = new SLinkLibProtocol();
				}
				hMonClient = protocol.V3(this.deviceType, this.deviceName, this.devicePort, this.userName, this.password, this.channelNo, this.streamNo);
				if (hMonClient != 0) {
					PCamera = protocol.F0();
					if (PCamera > 0) {
						if (this.callback.dataListener != null) {
							this.callback.dataListener.onConnected(protocol.c);
						}
						
						long playErr = protocol.Z0(this.streamType, this.streamIndex);
						if (playErr <= 0) {
							setStatus(3);
							result = false;
						}
						// Leaves the loop on success so the F0 error handling below is skipped.
						break;
					}
					this.setErrorState((int)PCamera);
					result = false;
					break;
				}
				// Reached only when V3 returned 0.
				this.setStatus(protocol.k3());
				result = false;
			}
			catch (Exception e) {
				e.printStackTrace();
				result = false;
			}
		}
		while (false);
		
		return result;
	}
	
	/**
	 * Reports progress 0, 30, 60 and 90 through the callback as each step passes: open by deviceId
	 * with c3, check F0, notify, then play with a1. A failed a1 sets both status 3 and errorCode
	 * to its result, while a failed c3 sets only status.
	 */
	@Override
	public synchronized boolean playVideoFile(TVideoFile videoFile) {
		boolean result = true;
		
		do {
			try {
				long hMonClient = 0;
				long PCamera = 0;
				if (protocol == null) {
					protocol = new SLinkLibProtocol();
				}
				this.reportProgress(0);
				hMonClient = protocol.c3(this.deviceId);
				
				if (hMonClient != 0) {
					this.reportProgress(30);
					PCamera = protocol.F0();
					
					if (PCamera > 0) {
						if (this.callback.dataListener != null) {
							this.callback.dataListener.onConnected(protocol.c);
						}
						
						this.reportProgress(60);
						long PlayErr = protocol.a1(videoFile,this.streamIndex);
						if (PlayErr <= 0L) {
							this.setStatus(3);
							this.setErrorState((int)PlayErr);
							result = false;
							break;
						}
												
						this.reportProgress(90);
					}
					else {
						this.setErrorState((int)PCamera);
						result = false;
						break;
					}
				}
				else {
					this.setStatus(3);
					result = false;
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				result = false;
			}
		}
		while (false);
		
		return result;
	}
	
	/**
	 * Value copied from the last frame read by readSourceFrame.
	 */
	@Override
	public int getPlayPos() {
		return this.playPos;
	}
	
	@Override
	public int getAudioState() {
		int audioStat = 0;
		SLinkLibProtocol protocol = this.getProtocol();
		if (protocol != null) {
			audioStat = protocol.v3();
		}
		return audioStat;
	}
	
	@Override
	public int getTalkState() {
		int talkStat = 0;
		if (this.protocol != null) {
			talkStat = this.protocol.o3();
		}
		return talkStat;
	}
	
	/**
	 * Returns field a of the protocol, or 0 without one; startPlayback treats a nonzero value as a
	 * session that must be closed before it starts a new one.
	 */
	@Override
	public long getHandle() {
	    long handle = 0L;
	    
	    if (this.protocol != null) {
	        handle = this.protocol.a;
	    }
	    
	    return handle;
	}
	
	/**
	 * frameData must be backed by an accessible array, because array() throws for direct or
	 * read-only buffers; the whole backing array is passed from index 0 whatever the buffer's
	 * position. Returns 0 without a protocol.
	 */
	@Override
	public int sendFrame(int streamID, int frameType, ByteBuffer frameData, int frameSize) {
	    int ret = 0;
	    
	    if (this.protocol != null) {
	        ret = this.protocol.k1(streamID, frameType, frameData.array(), frameSize, 0);
	    }
	    
	    return ret;
	}
	
	/**
	 * getProtocol creates the instance if needed, so f is called even before any open method;
	 * sendDevRequest does the same with l.
	 */
	@Override
	public byte[] requestBytes(int cmd, byte[] request) {
		byte[] retCond = null;
		
		SLinkLibProtocol protocol = this.getProtocol();
		if (protocol != null) {
		    retCond = this.getProtocol().f(cmd, request);
		}
		
		return retCond;
	}
	
	@Override
	public DevResponse sendDevRequest(int cmd, byte[] param) {
		DevResponse retCond = null;
		
		SLinkLibProtocol protocol = this.getProtocol();
		if (protocol != null) {
		    retCond = this.getProtocol().l(cmd, param);
		}
		
		return retCond;
	}
	
	/**
	 * Requires a protocol from an earlier open; with none the call throws NullPointerException.
	 */
	@Override
	public void forceIFrame() {
		this.protocol.g1();
	}
	
	/**
	 * Creates the protocol through getProtocol if needed, then returns x3's result.
	 */
	@Override
	public int getLinkState() {
		int retState = 0x0;
		
		retState = getProtocol().x3();
		
		return retState;
	}
	
	/**
	 * Returns -1 without a protocol, otherwise b1's answer for param and streamType;
	 * queryParamValue makes the same call.
	 */
	@Override
	public int getParamValue(int param, int streamType) {
	    int retVal = -0x1;
	    
	    if (this.protocol != null) {
	        retVal = this.protocol.b1(param, streamType);
	    }
	    
	    return retVal;
	}
	
	public int queryParamValue(int param, int streamType) {
	    int retVal = -0x1;
	    
	    if (this.protocol != null) {
	        retVal = this.protocol.b1(param, streamType);
	    }
	    
	    return retVal;
	}
	
	/**
	 * Calls s0 on the instance from getProtocol, which is created if missing.
	 */
	@Override
	public int lockControl(int controlCmd, TLockControl lockControl) {
	    int retState = 0x0;
	    
	    retState = getProtocol().s0(controlCmd, lockControl);
	    
	    return retState;
	}
	
	/**
	 * Opens a session by deviceId on the shared protocol, passes alarmProbe to L0 and then calls
	 * J0 and d3 on that same instance. The result is -1 if an exception comes before c3 returns, 0
	 * if c3 returns 0, F0's value if it is not positive, and otherwise L0's value, cast to int.
	 */
	@Override
	public int getAlarmProbe(TAlarmProbe alarmProbe) {
		long retState = -1L;
		
	    try {
	        SLinkLibProtocol protocol = this.getProtocol();
	        retState = protocol.c3(this.deviceId);
	        
	        if (retState != 0) {
	            retState = protocol.F0();
	           
	            if (retState > 0) {
	            	// 事件通知回调
	    			if (this.callback.dataListener != null) {
	    				this.callback.dataListener.onConnected(protocol.c);
	    			}

	    			retState = protocol.L0(alarmProbe);
	    			protocol.J0();
	    			protocol.d3();
	            }
	        }
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	    
		return (int)retState;
	}
	
	/**
	 * Same sequence and return rules as getAlarmProbe, with alarmProbe passed to n1 instead of L0.
	 */
	@Override
	public int setAlarmProbe(TAlarmProbe alarmProbe) {

	    long retState = -1L;
	    
	    try {
	        SLinkLibProtocol protocol = this.getProtocol();
	        retState = protocol.c3(this.deviceId);
	        
	        if (retState != 0) {
	            retState = protocol.F0();
	           
	            if (retState > 0) {
	            	// 事件通知回调
	    			if (this.callback.dataListener != null) {
	    				this.callback.dataListener.onConnected(protocol.c);
	    			}

	    			retState = protocol.n1(alarmProbe);
	    			protocol.J0();
	    			protocol.d3();
	            }
	        }
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
		return (int)retState;
	}
	
	/**
	 * Duration in milliseconds from the start and end fields of callback.videoFile, or 0 without
	 * one. For example 10:00:00 to 10:05:30 on the same day gives (0 + 0 + 300 + 30) * 1000 =
	 * 330000.
	 */
	@Override
	public int getFileDuration() {
	    int fileDurab = 0;
	    if (this.callback.videoFile != null) {
			TVideoFile videoFile = this.callback.videoFile;
			// Month and year are not read, and the sum is an int, so a span above 2147483647 ms,
			// about 24.8 days, wraps around.
			int fileDay = 86400 * (videoFile.eday - videoFile.sday);
			int fileHour = 3600 * (videoFile.ehour - videoFile.shour);
			int fileMin = 60 * (videoFile.eminute - videoFile.sminute);
			int fileSec = videoFile.esecond - videoFile.ssecond;
			fileDurab = (fileDay + fileHour + fileMin + fileSec) * 1000;
	    }
		return fileDurab;
	}
	
	/**
	 * Returns r4's count for sPath between sTime and eTime, or 0 on any failure. A non-positive F0
	 * and a zero count also set status 3, while a zero c3 result leaves status unchanged.
	 */
	@Override
	public int queryRecordCount(String sPath, TDateTime sTime, TDateTime eTime) {
		int count = 0;
		try {
			SLinkLibProtocol protocol = this.getProtocol();
			long hMonClient = protocol.c3(this.deviceId);
			if (hMonClient != 0L) {
				long errCode = protocol.F0();
				if(errCode <= 0L) {
					setStatus(3);
					return 0;
				}
				else {
					if (this.callback.dataListener != null) {
						this.callback.dataListener.onConnected(protocol.c);
					}
					count = protocol.r4(sPath, 1, sTime, eTime);
					if (count == 0) {
						setStatus(3);
						return 0;
					}
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
		
		return count;
	}
	
	/**
	 * Needs a handle from openFileByPath, openFileByName or openRecordByName; returns null
	 * otherwise.
	 */
	@Override
	public TDevAlarmEvent getAlarmEvent() {
		TDevAlarmEvent alarmEvent = null;
		if (this.protocol != null && this.fileHandle != 0L) {
			alarmEvent = this.protocol.N0(this.fileHandle);
		}
		
		return alarmEvent;
	}
	
	/**
	 * Works on a new local protocol instance, so the shared member and its session are left alone.
	 * J0 runs only after F0 returns a positive value, d3 runs once the open attempt ends unless an
	 * exception intervenes, and the return is m1's result or the c3 or F0 value that stopped the
	 * sequence.
	 */
	@Override
	public int getMotionDetect(TAlarmMotionDetect motionDetect) {
	    long retCond = -1L;
	    try {
	        SLinkLibProtocol protocol = new SLinkLibProtocol();
	        retCond = protocol.c3(this.deviceId);
			
	        if (retCond != 0) {
	            retCond = protocol.F0();
	            if (retCond > 0) {
	            	// 事件通知回调
	    			if (this.callback.dataListener != null) {
	    				this.callback.dataListener.onConnected(protocol.c);
	    			}
	                
	    			retCond = protocol.m1(motionDetect);
	                
	    			protocol.J0();
	            }
	        }
	        
	        protocol.d3();
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	    
	    return (int)retCond;
	}
	
	/**
	 * Logs in through V3 and passes sTime, eTime and streamIndex to y0. Any nonzero y0 result, or
	 * a zero V3 result, sets status 3, and false comes only from an exception.
	 */
	@Override
	public boolean playByTime(TDateTime sTime, TDateTime eTime, int streamIndex) {
		boolean stat = true;
		
		try {
			long hMonClient = 0;
			long PCamera = 0;
			
			if (protocol == null) {
				protocol = new SLinkLibProtocol();
			}
			hMonClient = protocol.V3(this.deviceType,this.deviceName,this.devicePort,this.userName,this.password,this.channelNo,this.streamNo);
			
			if (hMonClient != 0) {
				PCamera = protocol.F0();
				
				if (PCamera > 0) {
					if (this.callback.dataListener != null) {
						this.callback.dataListener.onConnected(protocol.c);
					}
					
					long playErr = (long)protocol.y0(sTime, eTime, streamIndex);
					if (playErr != 0L) {
						//播放失败
						this.setStatus(3);
					}
				}
			}
			else {
				this.setStatus(3);
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			stat = false;
		}
		
		return stat;
	}
	
	/**
	 * Like playByTime, but passes streamType in V3's last slot where the other V3 calls pass
	 * streamNo, and plays with z0, forwarding dataSize and data.
	 */
	@Override
	public boolean playbackByData(TDateTime sDateTime, TDateTime eDateTime, int streamIndex, int streamType, int dataSize, byte[] data) {
		boolean stat = true;
		
		try {
			long hMonClient = 0;
			long PCamera = 0;
			
			if (protocol == null) {
				protocol = new SLinkLibProtocol();
			}
			hMonClient = protocol.V3(this.deviceType,this.deviceName,this.devicePort,this.userName,this.password,this.channelNo,streamType);
			
			if (hMonClient != 0) {
				PCamera = protocol.F0();
				
				if (PCamera > 0) {
					if (this.callback.dataListener != null) {
						this.callback.dataListener.onConnected(protocol.c);
					}
					
				    long playErr = protocol.z0(sDateTime, eDateTime, streamIndex, streamType, dataSize, data);
					if (playErr != 0L) {
						//播放失败
						this.setStatus(3);
					}
				}
			}
			else {
				this.setStatus(3);
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			stat = false;
		}
		
		return stat;
	}
	
	/**
	 * Two paths: when getState reports 2 the existing session is kept and only z0 is called;
	 * otherwise errorCode is cleared and a session is opened by deviceId, with progress 0, 30, 60
	 * and 90, before z0.
	 */
	@Override
	public synchronized boolean playbackWithKey(TDateTime sDateTime, TDateTime eDateTime, int streamIndex, int streamType, int dataSize, byte[] data) {
		boolean stat = true;
		
		do {
			try {
				if (this.protocol == null) {
					this.protocol = new SLinkLibProtocol();
				}
				
				// getState returns errorCode first, so this branch is taken when errorCode is 2
				// or, with errorCode 0, when X returns 2.
				if (this.getState() == 2) {
					int playErr = this.protocol.z0(sDateTime, eDateTime, streamIndex, streamType, dataSize, data);
					if (playErr <= 0) {
						this.setErrorState(playErr);
						this.setStatus(3);
						stat = false;
						break;
					}
					
					break;
				}
				
				// Cleared after the state check, so the check above still sees any stored code.
				this.errorCode = 0;
				this.reportProgress(0);
				long hMonClient = this.protocol.c3(this.deviceId);
				if (hMonClient == 0L) {
					this.setStatus(3);
					stat = false;
				}
				else {
					this.reportProgress(30);
					long PCamera = this.protocol.F0();
					if (PCamera <= 0L) {
						this.setErrorState((int)PCamera);
						stat = false;
						break;
					}
					
					if (this.callback.dataListener != null) {
						this.callback.dataListener.onConnected(this.protocol.c);
					}
					
					this.reportProgress(60);
					long playErr = this.protocol.z0(sDateTime, eDateTime, streamIndex, streamType, dataSize, data);
					if (playErr <= 0L) {
						this.setErrorState((int)playErr);
						this.setStatus(3);
						stat = false;
						break;
					}
					this.reportProgress(90);
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
				stat = false;
			}
		}
		while (false);
		
		return stat;
	}
	
	/**
	 * Logs in through V3, takes H's value, then calls J0 and d3. Returns that value, the V3 or F0
	 * result that stopped the sequence, or -1 after an early exception.
	 */
	@Override
	public int queryDeviceStatus() {
		long retState = -1L;
		
		try {
			if (this.protocol == null) {
				this.protocol = new SLinkLibProtocol();
			}
			
			retState = this.protocol.V3(this.deviceType,this.deviceName,this.devicePort,this.userName,this.password,this.channelNo,this.streamNo);
			if (retState != 0L) {
				retState = this.protocol.F0();
				
				if (retState > 0L) {
					// 事件通知回调
					if (this.callback.dataListener != null) {
						this.callback.dataListener.onConnected(this.protocol.c);
					}
					
					retState = this.protocol.H();
					this.protocol.J0();
					this.protocol.d3();
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return (int)retState;
	}
	
	/**
	 * The first two arguments are stored in lastArg1 and lastArg2 before the protocol check, so
	 * they are recorded even when -1 is returned for a missing protocol.
	 */
	@Override
	public int runCommand(int storageService, int pageIndex, int deviceIp, int devicePort) {
	    int retCond = -1;
	    
	    this.lastArg1 = storageService;
	    this.lastArg2 = pageIndex;
	    try {
	        if (this.protocol != null) {
	            retCond = this.protocol.c1(storageService, pageIndex, deviceIp, devicePort);
	        }
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	    
	    return retCond;
	}
	
	/**
	 * Returns an empty string when no protocol exists.
	 */
	@Override
	public String getDeviceSerial() {
		String retCond = "";
		
		if (this.protocol != null) {
		    retCond = this.protocol.i3();
		}
		
		return retCond;
	}
	
	/**
	 * Returns 0xde (222) without a protocol, as getStreamType and getChannelState do.
	 */
	@Override
	public int getDeviceState(int channel) {
		int retCond = 0;
		
		if (this.protocol == null) {
			retCond = 0xde;
		}
		else {
			retCond = this.protocol.p4(channel);
		}
		
		return retCond;
	}
	
	@Override
	public int getChannelState(int channel) {
		int retCond = 0;
		
		if (this.protocol == null) {
			retCond = 0xde;
		}
		else {
			retCond = this.protocol.q4(channel);
		}
		
		return retCond;
	}
	
	/**
	 * Derives a status without changing any field. A stored -11 returns -11 and no protocol
	 * returns 4. X of zero or less returns 3. X equal to 3 returns -10 when P gives STATE_OFFLINE
	 * (6), 3 when P gives 2, 3, 4, 5 or 7, and -10 for any other P. Otherwise V decides: MODE_LIVE
	 * gives 1, MODE_PLAYBACK gives 6, and any other V returns the stored status. For example X = 3
	 * with P = 5 returns 3.
	 */
	@Override
	public int getDevStatus() {
		int status = this.status;
		if (status == -0xb) {
			return status;
		}
		
		if (this.protocol == null) {
			return 4;
		}
		
		int cameraState = this.protocol.X();
		int linkMode = this.protocol.V();
		if (cameraState < 0) {
			return 3;
		}
		if (cameraState == 0) {
			return 3;
		}
		if (cameraState == 3) {
			int reason = this.protocol.P();
			if (reason == STATE_OFFLINE) {
				return -10;
			}
			if (reason == 2) {
				return 3;
			}
			if (reason == STATE_CONNECTED) {
				return 3;
			}
			if (reason == STATE_CONNECTING) {
				return 3;
			}
			if (reason == STATE_PLAYING) {
				return 3;
			}
			if (reason == STATE_PAUSED) {
				return 3;
			}
			return -10;
		}
		if (linkMode == MODE_LIVE) {
			return 1;
		}
		if (linkMode == MODE_PLAYBACK) {
			return 6;
		}
		
		return this.status;
	}
	
	/**
	 * getProtocol creates the instance if needed before c0 is called.
	 */
	@Override
	public TDevNodeInfor getNodeInfo() {
		TDevNodeInfor nodeInfo = null;
		SLinkLibProtocol protocol = this.getProtocol();
		
		if (protocol != null) {
			nodeInfo = protocol.c0();
		}
		
		return nodeInfo;
	}
	
	/**
	 * Returns true only when W3 and F0 succeed and Z0 is positive. A zero W3 result takes its
	 * status from k3, a non-positive F0 goes only to errorCode, and a non-positive Z0 sets
	 * errorCode and status 3.
	 */
	@Override
	public synchronized boolean openCamera() {
		boolean result = false;
		
		do {
			this.errorCode = 0;
			
			try {
				if (this.protocol == null) {
				    this.protocol = new SLinkLibProtocol();
				}
				
				long PCamera = this.protocol.W3(this.deviceType,this.address,this.userName,this.password,this.channelNo,this.streamNo);
				
				if (PCamera != 0L) {
					long playErr = this.protocol.F0();
					
					if (playErr > 0L) {
						// 事件通知回调
						if (this.callback.dataListener != null) {
							this.callback.dataListener.onConnected(this.protocol.c);
						}
						long hMonClient = this.protocol.Z0(this.streamNo, this.streamIndex);
						if (hMonClient > 0L) {
						    result = true;
							break;
						}
						this.setErrorState((int)hMonClient);
						this.setStatus(3);
						break;
					}
					this.setErrorState((int)playErr);
		
					break;
				}
				int mkerr = this.protocol.k3();
				this.setStatus(mkerr);
			}
			catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
		while (false);
		
		return result;
	}
	
	/**
	 * Opens nothing and always returns false; both arguments are ignored.
	 */
	@Override
	public boolean openLocal(String fileName, PlayerController callback) {
		return false;
	}

	/**
	 * Teardown order is u1, J0 and d3, then dropping the instance and both frame buffers.
	 * errorCode is set to 4 first, so getState returns 4 afterwards until an open method clears
	 * errorCode.
	 */
	@Override
	public synchronized void closeCamera() {
		try {
			this.frameFlag = 0;
			this.errorCode = 4;
			this.setStatus(2);
			
			if (this.protocol != null) {
				this.protocol.u1();
				this.protocol.J0();
				this.protocol.d3();
				// Later calls that check for null return their defaults, and getProtocol or the
				// open methods build a fresh instance.
				this.protocol = null;
			}
			
			frameBuffer = null;
			audioBuffer = null;
			
			this.frameFlag = 0;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}
	
	/**
	 * The stored status is what getDevStatus returns when it is -11, or when neither X nor V
	 * decides the result.
	 */
	@Override
	public void setStatus(int status) {
		this.status = status;
	}
	
	/**
	 * While nonzero, the stored value is what getState returns.
	 */
	public void setErrorState(int errorState) {
		this.errorCode = errorState;
	}
	
	/**
	 * Returns o4's result, or null without a protocol.
	 */
	@Override
	public byte[] getFrameData(int streamID, int frameType, TMediaFrameInfo frameInfo) {
	    byte[] frameData = null;
	   
	    if (this.protocol != null){
	        frameData = this.protocol.o4(streamID, frameType, frameInfo);
	    }
	    
	    return frameData;
	}
	
	/**
	 * buffer must have an accessible backing array, and its whole array is passed from index 0.
	 */
	@Override
	public int readFrame(ByteBuffer buffer, int channel, int millis) {
	    int retCond = 0;
		
		if (this.protocol != null) {
		    retCond = this.protocol.l1(buffer.array(), channel, 100);
		}
		
		return retCond;
	}
	
	/**
	 * Reads one video frame into the shared frameBuffer with n3, records playPos, and returns the
	 * frame with iLen bytes copied into a new iData array. Null comes back when allocation fails,
	 * when no protocol exists, when n3 returns null, or when the copy fails.
	 */
	@Override
	public TSourceFrame readSourceFrame() {
	    TSourceFrame sourceFrame = null;
	    try {
	        // Calling position through Buffer keeps the call compatible with runtimes whose
	        // ByteBuffer lacks the covariant position override.
	        if (this.frameBuffer != null) {
	            ((Buffer) this.frameBuffer).position(0);
	        }
	        else {
	        	// Before the first allocation it asks for a garbage collection and waits 50 ms,
	        	// then reserves about 4 MB; an interrupted sleep is printed and the allocation
	        	// still goes ahead.
	        	System.gc();
	        	try {
					Thread.sleep(50L);
				}
				catch (InterruptedException e2) {
					e2.printStackTrace();
				}
	        	
	            this.frameBuffer = ByteBuffer.allocate(4096000);
	        }
	    }
	    catch (OutOfMemoryError e6) {
	    	// An OutOfMemoryError from the allocation returns null and leaves frameBuffer null, so
	    	// the next call tries again.
	    	return null;
	    }
	    
	    if (this.protocol != null) {
	        // n3 writes into the backing array directly, so the buffer's position does not follow
	        // what it wrote; the copy below reads from index 0.
	        sourceFrame = this.protocol.n3(this.frameBuffer.array());
	    }
	    
	    if (sourceFrame == null) {
	        return null;
	    }
	    
	    this.playPos = sourceFrame.dwPlayPos;
        this.frameFlag = 0;
        
        // Rewinding before get makes the copy start at the first byte n3 wrote.
        if (this.frameBuffer != null) {
            ((Buffer) this.frameBuffer).position(0);
            if (this.frameBuffer != null) {
                try {
					// An iLen larger than the buffer makes get throw BufferUnderflowException, and
					// a negative iLen makes the allocation throw NegativeArraySizeException; both
					// are caught below and return null.
					sourceFrame.iData = new byte[sourceFrame.iLen];
					this.frameBuffer.get(sourceFrame.iData, 0, sourceFrame.iLen);
					return sourceFrame;
				}
                catch (OutOfMemoryError e5) {
                    return null;
                }
                catch (Exception e3) {
                	e3.printStackTrace();
                	return null;
                }
            }
        }
        
	    return null;
	}
	
	/**
	 * Audio counterpart of readSourceFrame: a 204,800-byte buffer filled by m3, with no collection
	 * or wait before the first allocation and no playPos update.
	 */
	@Override
	public TSourceFrame readAudioFrame() {
   
	    TSourceFrame audioFrame = null;
	    
	    try {
	        if (this.audioBuffer != null) {
	            ((Buffer) this.audioBuffer).position(0);
	        }
	        else {
	            this.audioBuffer = ByteBuffer.allocate(204800);
	        }
	    }
	    catch (OutOfMemoryError e6) {
	    	return null;
	    }
	    
	    if (this.protocol != null) {
	        audioFrame = this.protocol.m3(this.audioBuffer.array());
	    }
	    
	    if (audioFrame == null) {
	        return null;
	    }
	    
        this.frameFlag = 0;
        if (this.audioBuffer != null) {
            ((Buffer) this.audioBuffer).position(0);
            if (this.audioBuffer != null) {
                try {
					audioFrame.iData = new byte[audioFrame.iLen];
					this.audioBuffer.get(audioFrame.iData, 0, audioFrame.iLen);
					return audioFrame;
				}
                catch (OutOfMemoryError e5) {
                    return null;
                }
                catch (Exception e3) {
                	e3.printStackTrace();
                	return null;
                }
            }
        }
        
	    return null;
	}
	
	/**
	 * A nonzero errorCode is returned as is. With a protocol, r being true gives 1, X equal to 3
	 * with P equal to STATE_OFFLINE gives -10, X equal to -201 gives 3, and any other X is
	 * returned unchanged. With no protocol the result is -201; right after closeCamera it is
	 * therefore 4, from errorCode.
	 */
	@Override
	public int getState() {
		int state = 0x0;
		
		if (this.errorCode != 0) {
			state = this.errorCode;

			return state;
		}

		if (this.protocol != null) {
			if (this.protocol.r) {
				return 1;
			}
			
			state = this.protocol.X();
			if (state == 3) {
				int stat = this.protocol.P();
				if (stat == STATE_OFFLINE) {
					return -0xa;
				}
			}
			else if (state == -0xc9) {
				return 3;
			}
			
			return state;
		}
		
		return -0xc9;
	}
	
	/**
	 * Creates the protocol if needed and returns G4's value.
	 */
	@Override
	public int getLinkedInfo() {
	    int retVal = 0;
	    
	    SLinkLibProtocol protocol = this.getProtocol();
	    if (protocol != null) {
	        retVal = this.getProtocol().G4();
	    }
	    
		return retVal;
	}
	
	/**
	 * Opens by deviceId on the shared protocol, passes cameraParam to o1, then calls J0 and d3.
	 * Returns o1's result, the c3 or F0 value that stopped the sequence, or -1 after an early
	 * exception.
	 */
	@Override
	public int setCameraParam(TCameraParam cameraParam) {
		long protocolErr = -1L;
		
		try {
			if (this.protocol == null) {
				this.protocol = new SLinkLibProtocol();
			}
			
			protocolErr = this.protocol.c3(this.deviceId);
			if (protocolErr != 0L) {
				protocolErr = this.protocol.F0();
				
				if (protocolErr > 0) {
					if (this.callback.dataListener != null) {
						this.callback.dataListener.onConnected(this.protocol.c);
					}
					
					protocolErr = this.protocol.o1(cameraParam);

					this.protocol.J0();
					this.protocol.d3();
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return (int)protocolErr;
	}
	
	/**
	 * Returns -0x63, that is -99, without a protocol.
	 */
	@Override
	public int getCameraParam(int param, int streamType) {
		int retCond = -0x63;
		
		if (this.protocol != null) {
		    retCond = this.protocol.s(param, streamType);
		}
		
		return retCond;
	}
	
	/**
	 * Same sequence as setCameraParam, passing localChannel and cameraParam to E instead.
	 */
	@Override
	public int setCameraParamAt(int localChannel, TCameraParam cameraParam) {
		long protocolErr = -1L;
		
		try {
			if (this.protocol == null) {
				this.protocol = new SLinkLibProtocol();
			}
			
			protocolErr = this.protocol.c3(this.deviceId);
			if (protocolErr != 0L) {
				protocolErr = this.protocol.F0();
				
				if (protocolErr > 0) {
					if (this.callback.dataListener != null) {
						this.callback.dataListener.onConnected(this.protocol.c);
					}
					
					protocolErr = this.protocol.E(localChannel, cameraParam);
					
					this.protocol.J0();
					this.protocol.d3();
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return (int)protocolErr;
	}
	
	/**
	 * getProtocol creates the instance if needed before p3 is called.
	 */
	@Override
	public int getCapability(int param) {
		return this.getProtocol().p3(param);
	}
	
	/**
	 * Returns 0x8c (140) without a protocol, the same default that setParam and sendCommandBytes
	 * use.
	 */
	@Override
	public int setVideoParams(int channel, int param, int param1, int highStream, int param2, int param3) {
		int result = 0x8c;
		if (this.protocol != null) {
			result = this.protocol.D0(channel, param, param1, highStream, param2, param3);
		}
		
		return result;
	}
	
	/**
	 * getImageColor passes imageColor to u0 and setImageColor passes it to Y, both on the instance
	 * from getProtocol.
	 */
	@Override
	public int getImageColor(TImageColor imageColor) {
		int retCode = 0;
		SLinkLibProtocol protocol = this.getProtocol();
		if (protocol != null) {
			retCode = protocol.u0(imageColor);
		}

		return retCode;
	}
	
	@Override
	public int setImageColor(TImageColor imageColor) {
		int retCode = 0;
		SLinkLibProtocol protocol = this.getProtocol();
		if (protocol != null) {
			retCode = protocol.Y(imageColor);
		}

		return retCode;
	}
	
	/**
	 * Uses a new local instance like getMotionDetect and passes motionDetect to K0. J0 runs
	 * whenever c3 returned nonzero, even if F0 failed, and d3 runs once the open attempt ends
	 * unless an exception intervenes.
	 */
	@Override
	public int setMotionDetect(TAlarmMotionDetect motionDetect) {
	    long retCond = -0x1;
	    
	    try {
	        SLinkLibProtocol protocol = new SLinkLibProtocol();
	        retCond = protocol.c3(this.deviceId);
	       
	        if (retCond != 0L) {
	            retCond = protocol.F0();
	           
	            if (retCond > 0) {
	            	// 事件通知回调
	    			if (this.callback.dataListener != null) {
	    				this.callback.dataListener.onConnected(protocol.c);
	    			}

	    			retCond = protocol.K0(motionDetect);
	            }
	            
	            protocol.J0();
	        }
	        
	        protocol.d3();
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	    
		return (int)retCond;
	}
	
	/**
	 * Returns -1 without a protocol.
	 */
	@Override
	public int getRecordStatus() {
		int retCond = -0x1;
		if (this.protocol != null) {
		    retCond = this.protocol.A0();
		}
		
		return retCond;
	}
	
	/**
	 * Sends CMD_STOP_PLAY (1) with 0 through b1; without a protocol nothing happens.
	 */
	@Override
	public void stopPlayback() {
	    if (this.protocol != null) {
	        this.protocol.b1(CMD_STOP_PLAY, 0);
	    }
	}
	
	@Override
	public void stopTalk() {
	    if (this.protocol != null) {
	        this.protocol.b1(CMD_STOP_TALK, 0);
	    }
	}
	
	/**
	 * Forwards to sendCommand with zero for both extra arguments, so the command type is
	 * translated there.
	 */
	@Override
	public void sendCommandSimple(int cmdCode, int param) {
	    this.sendCommand(cmdCode, param, 0, 0);
	}
	
	/**
	 * Sends cmdCode untranslated on a new thread, unlike sendCommand, and returns without waiting
	 * for c1. run reads the protocol field when the thread runs, not when it starts. Making run
	 * synchronized locks only the Runnable, so it does not order this call against the
	 * controller's synchronized methods.
	 */
	@Override
	public void sendCommandAsync(int cmdCode, int param) {
		this.lastArg1 = cmdCode;
		this.lastArg2 = param;

		try {
			if (this.protocol != null) {
				new Thread(new Runnable() {
					@Override
					public synchronized void run() {
						CameraController.this.protocol.c1(cmdCode, param, 0, 0);
					}
				}).start();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * cmd must have at least eight characters. The parsing runs before the try, so a shorter
	 * string throws StringIndexOutOfBoundsException to the caller. Returns 1 once a thread is
	 * started and 0 without a protocol.
	 */
	@Override
	public int startWithCode(String cmd) {
	    this.firstCode = this.parseFirstCode(cmd);
	    this.secondCode = this.parseSecondCode(cmd);
	    
	    try {
            if (this.protocol != null) {
                new Thread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        // The thread reads firstCode and secondCode when it runs, so a second call
                        // made before it runs can change what it sends.
                        CameraController.this.protocol.c1(CMD_OP_9, 0, firstCode, secondCode);
                    }
                }).start();
                return 1;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
	    
		return 0;
	}
	
	/**
	 * Translates cmdType to a device code and sends it with the three arguments on a new thread,
	 * returning without waiting for c1. For example type 9 sends WIRE_PTZ_UP (21) and type 5 sends
	 * WIRE_FOCAL_LENGTH_SUBTRACT (12). Types 39 and 102 pass through unchanged, and an unlisted
	 * type such as 3 sends 0.
	 */
	@Override
	public void sendCommand(int cmdType, int param, int param1, int param2) {
		try {

		    // Cleared first so a type missing from the switch sends 0 rather than the previous
		    // command's code.
		    this.commandCode = 0;

			switch (cmdType) {
			case 0:
			    this.commandCode = DEFAULT_CMD;
				break;
			case 5:
			    this.commandCode = WIRE_FOCAL_LENGTH_SUBTRACT;
				break;
			case 6:
			    this.commandCode = WIRE_FOCAL_LENGTH_ADD;
				break;
			case 7:
			    this.commandCode = WIRE_FOCUS_ADD;
				break;
			case 8:
			    this.commandCode = WIRE_FOCUS_SUBTRACT;
				break;
			case 9:
			    this.commandCode = WIRE_PTZ_UP;
				break;
			case 10:
			    this.commandCode = WIRE_PTZ_DOWN;
				break;
			case 11:
			    this.commandCode = WIRE_PTZ_LEFT;
				break;
			case 12:
			    this.commandCode = WIRE_PTZ_RIGHT;
				break;
			case 13:
			    this.commandCode = WIRE_APERTURE_ADD;
				break;
			case 14:
			    this.commandCode = WIRE_APERTURE_SUBTRACT;
				break;
			case 15:
			    this.commandCode = CMD_OP_8;
				break;
			case 16:
			    this.commandCode = CMD_OP_9;
				break;
			case 35:
			    this.commandCode = WIRE_PTZ_UP_LEFT;
				break;
			case 36:
			    this.commandCode = WIRE_PTZ_UP_RIGHT;
				break;
			case 37:
			    this.commandCode = WIRE_PTZ_DOWN_LEFT;
				break;
			case 38:
			    this.commandCode = WIRE_PTZ_DOWN_RIGHT;
				break;
			case 39:
			    this.commandCode = 39;
				break;
			case 102:
			    this.commandCode = WIRE_PTZ_CENTER;
				break;
			default:
				break;
			}

			if (this.protocol != null) {
				final int code = this.commandCode;
				final SLinkLibProtocol proto = this.protocol;
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The thread sends the code and protocol captured when it was started, so a
						// later sendCommand cannot change the code this thread sends.
						proto.c1(code, param, param1, param2);
					}
				}).start();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Returns 140 without a protocol, otherwise E0's result for param, streamType and the extra
	 * bytes.
	 */
	@Override
	public int sendCommandBytes(int param, int streamType, byte[] extra, int extraLen) {
	    int retCond = 140;
		
		if (this.protocol != null) {
		    retCond = this.protocol.E0(param, streamType, extra, extraLen);
		}
		
		return retCond;
	}
	
	/**
	 * Opens by deviceId on the shared protocol, passes cameraParam to M0, then calls J0 and d3.
	 * Returns M0's value, the c3 or F0 value that stopped the sequence, or -1 after an early
	 * exception.
	 */
	@Override
	public int getCameraSettings(TCameraParam cameraParam) {
	    long cameraErr = -1L;
	    
	    try {
	        if (this.protocol == null) {
	            this.protocol = new SLinkLibProtocol();
	        }
	       
	        cameraErr = this.protocol.c3(this.deviceId);
	        if (cameraErr != 0L) {
	            cameraErr = this.protocol.F0();
	           
	            if (cameraErr > 0L) {
	            	// 事件通知回调
	    			if (this.callback.dataListener != null) {
	    				this.callback.dataListener.onConnected(this.protocol.c);
	    			}
	    			
	    			cameraErr = this.protocol.M0(cameraParam);
	    			
	    			this.protocol.J0();
	    			this.protocol.d3();
	            }
	        }
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	    
	    return (int)cameraErr;
	}

	/**
	 * getLinkCount, getOpenCount, getAlarmCount and getDeviceMode each create the protocol if
	 * needed and return the result of r3, t3, u3 or w3 respectively.
	 */
	@Override
	public int getLinkCount() {
	    return this.getProtocol().r3();
	}
	
	@Override
	public int getOpenCount() {
	    return this.getProtocol().t3();
	}
	
	@Override
	public int getAlarmCount() {
	    return this.getProtocol().u3();
	}
	
	@Override
	public int getDeviceMode() {
	    return this.getProtocol().w3();
	}
	
	/**
	 * Logs in through W3 for the given channel instead of channelNo, passes channel and
	 * motionDetect to y, then calls J0 and d3.
	 */
	@Override
	public int getAlarmMotion(int channel, TAlarmMotionDetect motionDetect) {
	    long cameraErr = -1L;
	    
	    try {
	         if (this.protocol == null) {
	             this.protocol = new SLinkLibProtocol();
	         }
	        
	         cameraErr = this.protocol.W3(this.deviceType,this.address,this.userName,this.password,channel,this.streamNo);
	         if (cameraErr != 0L) {
	             cameraErr = this.protocol.F0();
	             
	             if (cameraErr > 0L) {
	            	// 事件通知回调
	     			if (this.callback.dataListener != null) {
	     				this.callback.dataListener.onConnected(this.protocol.c);
	     			}

	     			cameraErr = this.protocol.y(channel, motionDetect);
	     			this.protocol.J0();
	     			this.protocol.d3();
	             }
	         }
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	    
		return (int)cameraErr;
	} 
	
	/**
	 * When X reports 2 the current session is used as is; otherwise d3 runs first and a session is
	 * opened again by deviceId. Either way y gets iChNo from the node info built from deviceId
	 * when its pAddress or pDevId is non-empty, and the channel argument otherwise. After a reopen
	 * neither J0 nor d3 is called, so the reopened session is left on the shared protocol.
	 */
	@Override
	public int getAlarmMotionEx(int channel, TAlarmMotionDetect motionDetect) {
	    long stat = -1L;
	    
	    try {
	         if (this.protocol == null) {
	             this.protocol = new SLinkLibProtocol();
	         }
	         
	         int cameraState = this.protocol.X();
	         Logger.log("CameraGetAlarmMotionEx", "CameraGetAlarmMotionEx camera state:" + cameraState);
	         
	         if (cameraState == 2) {
	             TDevNodeInfor nodeInfo = TDevNodeInfor.changeToTDevNodeInfor(this.deviceId, 2);
	             // TextUtils.isEmpty is true for null and for a zero-length string, so either
	             // field being set selects iChNo.
	             if (!TextUtils.isEmpty(nodeInfo.pAddress) || !TextUtils.isEmpty(nodeInfo.pDevId)) {
	                 stat = this.protocol.y(nodeInfo.iChNo, motionDetect);
	             }
	             else {
	                 stat = this.protocol.y(channel, motionDetect);
	             }
	         }
	         else {
	             this.protocol.d3();
	             stat = this.protocol.c3(this.deviceId);
	             if (stat != 0L) {
	                 stat = this.protocol.F0();
	                 
	                 if (stat > 0L) {
	                	// 事件通知回调
	         			if (this.callback.dataListener != null) {
	         				this.callback.dataListener.onConnected(this.protocol.c);
	         			}

	         			TDevNodeInfor nodeInfo = TDevNodeInfor.changeToTDevNodeInfor(this.deviceId, 2);
	         			if (!TextUtils.isEmpty(nodeInfo.pAddress) || !TextUtils.isEmpty(nodeInfo.pDevId)) {
	         				stat = this.protocol.y(nodeInfo.iChNo, motionDetect);
	         			}
	         			else {
	         				stat = this.protocol.y(channel, motionDetect);
	         			}
	                 }
	             }
	         }
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	    
		return (int)stat;
	}
	
	/**
	 * In state 2, m1 is called on the current session. Otherwise the order is d3, a fresh c3 open,
	 * m1 after a positive F0 followed by J0, and a final d3.
	 */
	@Override
	public int setAlarmMotion(TAlarmMotionDetect motionDetect) {
	    long stat = -1L;
	    
	    try {
	         if (this.protocol == null) {
	             this.protocol = new SLinkLibProtocol();
	         }
	         
	         int cameraState = this.protocol.X();
	         Logger.log("CameraSetAlarmMotion", "CameraSetAlarmMotion camera state:" + cameraState);
	         
	         if (cameraState == 2) {
	             TDevNodeInfor nodeInfo = TDevNodeInfor.changeToTDevNodeInfor(this.deviceId, 2);
	             if (!TextUtils.isEmpty(nodeInfo.pAddress) || !TextUtils.isEmpty(nodeInfo.pDevId)) {
	                 stat = this.protocol.m1(motionDetect);
	             }
	             else {
	                 stat = this.protocol.m1(motionDetect);
	             }
	         }
	         else {
	             this.protocol.d3();
	             stat = this.protocol.c3(this.deviceId);
	             if (stat != 0L) {
	                 stat = this.protocol.F0();
	                 
	                 if (stat > 0L) {
	                	// 事件通知回调
	         			if (this.callback.dataListener != null) {
	         				this.callback.dataListener.onConnected(this.protocol.c);
	         			}

	         			stat = this.protocol.m1(motionDetect);
	         			this.protocol.J0();
	                 }
	             }
	             
	             this.protocol.d3();
	         }
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	    
		return (int)stat;
	}
	
	/**
	 * Same flow as setAlarmMotion, with p1 in place of m1.
	 */
	@Override
	public int setFaceDetectAlarm(TAlarmMotionDetect motionDetect) {
	    long stat = -1L;
	    
	    try {
	         if (this.protocol == null) {
	             this.protocol = new SLinkLibProtocol();
	         }
	         
	         int cameraState = this.protocol.X();
	         Logger.log("CameraSetFaceDetectAlarm", "CameraSetFaceDetectAlarm camera state:" + cameraState);
	         
	         if (cameraState == 2) {
	             TDevNodeInfor nodeInfo = TDevNodeInfor.changeToTDevNodeInfor(this.deviceId, 2);
	             if (!TextUtils.isEmpty(nodeInfo.pAddress) || !TextUtils.isEmpty(nodeInfo.pDevId)) {
	                 stat = this.protocol.p1(motionDetect);
	             }
	             else {
	                 stat = this.protocol.p1(motionDetect);
	             }
	         }
	         else {
	             this.protocol.d3();
	             stat = this.protocol.c3(this.deviceId);
	             if (stat != 0L) {
	                 stat = this.protocol.F0();
	                 
	                 if (stat > 0L) {
	                	// 事件通知回调
	         			if (this.callback.dataListener != null) {
	         				this.callback.dataListener.onConnected(this.protocol.c);
	         			}

	         			stat = this.protocol.p1(motionDetect);
	         			this.protocol.J0();
	                 }
	             }
	             
	             this.protocol.d3();
	         }
	         // d3 runs only on the reconnect branch, so an existing state-2 session is kept.
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	    
		return (int)stat;
	}
	
	/**
	 * Returns 0 without a protocol, otherwise G0's value for streamIndex and param.
	 */
	@Override
	public int getLinkParam(int streamIndex, int param) {
	    int retCond = 0;
	    
	    if (this.protocol != null) {
	        retCond = this.protocol.G0(streamIndex, param);
	    }
	    
	    return retCond;
	}
	
	/**
	 * Stores the negated code in errorCode, so getState reports it afterwards. For example B0
	 * returning 19 is remapped to 0x97 (151), errorCode becomes -151 and 151 is returned; a B0
	 * result of 0 clears errorCode.
	 */
	@Override
	public int getErrorCode(int cmd, int param) {
		int retCond = this.getProtocol().B0(cmd, param);
		if (retCond == 19) {
			retCond = 0x97;
		}

		setErrorState(-retCond);
		return retCond;
	}
	
	/**
	 * Returns 0 without a protocol.
	 */
	@Override
	public int getBufferSize() {
	    int retCond = 0;
	    if (this.protocol != null) {
	        retCond = this.protocol.h3();
	    }
	    
	    return retCond;
	}
	
	/**
	 * Same two-path structure as playbackWithKey, but plays the range with y0 instead of z0; the
	 * reuse path ends with the result still true when y0 is positive.
	 */
	@Override
	public synchronized boolean playbackByTime(TDateTime sTime, TDateTime eTime, int streamIndex) {
	    boolean stat = true;
	    
	    do {
            try {
                if (this.protocol == null) {
                    this.protocol = new SLinkLibProtocol();
                }
                
                if (this.getState() == 2) {
                    int result = this.protocol.y0(sTime, eTime, streamIndex);
                    if (result <= 0) {
                        this.setErrorState(result);
                        this.setStatus(3);
                        stat = false;
                        break;
                    }
                    
                }
                else {
                    this.errorCode = 0;
                    this.reportProgress(0);
                    long hMonClient = this.protocol.c3(this.deviceId);
                    if (hMonClient == 0L) {
                        this.setStatus(3);
                        stat = false;
                    }
                    else {
                        this.reportProgress(30);
                        long playErr = this.protocol.F0();
                        
                        if (playErr <= 0L) {
                            this.setErrorState((int)playErr);
                            stat = false;
        
                            break;
                        }
                        
                        if (this.callback.dataListener != null) {
                            this.callback.dataListener.onConnected(this.protocol.c);
                        }
                        
                        this.reportProgress(60);

                        playErr = this.protocol.y0(sTime, eTime, streamIndex);
                        if (playErr <= 0L) {
                            this.setErrorState((int)playErr);
                            this.setStatus(3);
                            stat = false;

                            break;
                        }
                        this.reportProgress(90);
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                stat = false;
            }
        }
        while (false);
	    
	    return stat;
	}
	
	/**
	 * Acts only when getState reports 2: u1 runs first, then a1 plays videoFile on streamIndex,
	 * and a positive result returns true while anything else sets status 3. Any other state
	 * returns false without touching the session.
	 */
	@Override
	public boolean playFileSegment(TVideoFile videoFile) {
	    boolean stat = false;
	    if (this.getState() == 2) {
            this.protocol.u1();
            if (this.protocol.a1(videoFile, this.streamIndex) > 0) {
                stat = true;
            }
            else {
            	this.setStatus(3);
            }
        }
	    
	    return stat;
	}
	
	/**
	 * Stores the login used by the W3 calls: channelNo keeps its name, while nChanNo becomes
	 * streamNo. Always returns true.
	 */
	@Override
	public boolean setLoginParams(int deviceType, String address, String userName, String password, int channelNo, int nChanNo, int streamType, PlayerController callback) {
	    this.deviceType = deviceType;
	    this.address = address;
	    this.userName = userName;
	    this.password = password;
	    this.channelNo = channelNo;
	    this.streamNo = nChanNo;
	    this.streamType = streamType;
	    this.callback = callback;
	    
		return true;
	}
	
	/**
	 * Stores the login used by the V3 calls. The nStreamNo argument goes into channelNo and
	 * channel into streamNo, the order in which V3 receives them. Always returns true.
	 */
	@Override
	public boolean setLoginConfig(int deviceType, String deviceName, int devicePort, String userName, String password, int nStreamNo, int channel, int streamType, PlayerController callback) {
	    this.deviceType = deviceType;
	    this.deviceName = deviceName;
	    this.devicePort = devicePort;
	    this.userName = userName;
	    this.password = password;
	    this.channelNo = nStreamNo;
	    this.streamNo = channel;
	    this.streamType = streamType;
	    this.callback = callback;
	    
		return true;
	}
	
	/**
	 * Stores the identifier used by the c3 opens and returns false after storing.
	 */
	@Override
	public boolean setDeviceParams(String deviceId, int streamType, PlayerController callback) {
	    this.deviceId = deviceId;
	    this.streamType = streamType;
	    this.callback = callback;
		return false;
	}
	
	/**
	 * Stores the values read by connectCamera and startLive; always returns true.
	 */
	@Override
	public boolean setConnectParams(String host, int port, String user, int channel, int mode, String token) {
	    this.host = host;
	    this.port = port;
	    this.user = user;
	    this.channel = channel;
	    this.mode = mode;
	    this.token = token;
		return true;
	}
	
	/**
	 * Returns w1's value, or 0 without a protocol.
	 */
	@Override
	public int getVideoInfo() {
		int retCond = 0;
		
		if (this.protocol != null) {
		    retCond = this.protocol.w1();
		}
		
		return retCond;
	}

	@Override
	public void setTalkExtra(TalkExtraData extra) {
		this.talktExtra = extra;
	}

	/**
	 * Passes talkInfo and -1 to t1; returns 0 without a protocol.
	 */
	@Override
	public int startTalk(MediaTalkInfo talkInfo) {
	    int retCond = 0;
		
		if (this.protocol != null) {
		    retCond = this.protocol.t1(talkInfo, -1);
		}
		
		return retCond;
	}
	
	/**
	 * Reads callback.talkSampleRate, so callback must be set, and passes 16 as the second argument
	 * to both s1 and r1. talktExtra is copied to a local once, so a concurrent setTalkExtra cannot
	 * change the choice between the check and the call.
	 */
	@Override
	public int startAudioTalk(int talkType, int param) {
	    int retCond = 0;
	    
	    if (this.protocol != null) {
	        TalkExtraData extra = this.talktExtra;
	        if (extra != null) {
	            // 带附加数据的对讲
	            retCond = this.protocol.s1(talkType, 16, this.callback.talkSampleRate, param, extra.in_iTalkType, extra.in_iExDataLen, extra.in_pExData);
	        }
	        else {
	            retCond = this.protocol.r1(talkType, 16, this.callback.talkSampleRate, param);
	        }
	    }
	    
	    return retCond;
	}

	/**
	 * Always returns 0; param is ignored.
	 */
	@Override
	public int getEncodeMode(int param) {
		return 0;
	}

	@Override
	public int statReceiveTime() {
		return this.state;
	}

	/**
	 * Creates the protocol if needed and returns C3's result.
	 */
	@Override
	public int setVolume(int param) {
		return this.getProtocol().C3(param);
	}

	@Override
	public int sendKeyboardCmd(TKeyboardCmd keyCmd) {
	    int retCond = 0;
	    SLinkLibProtocol protocol = this.getProtocol();
	    if (protocol != null) {
	        retCond = protocol.b0(keyCmd);
	    }
	    
		return retCond;
	}

	/**
	 * The whole start runs inside synchronized(this), shared with closeCamera and the other
	 * synchronized methods. It returns false for a zero c3 (status from k3, then d3 on the new
	 * instance), a non-positive F0 (errorCode only), a non-positive Z0 (status 3 and errorCode) or
	 * an exception, and true after progress 90.
	 */
	@Override
	public boolean startPlayback(int playMode1) {
		synchronized (this) {
			this.errorCode = 0;

			try {
				// Every playback start closes any open session and builds a new protocol
				// instance instead of reusing the member.
				
				if (this.protocol != null && this.protocol.a != 0L) {
					this.closeCamera();
					// closeCamera leaves errorCode at 4, which getState would report, so it is
					// cleared again before the new session.
					this.errorCode = 0;
				}
				this.protocol = new SLinkLibProtocol();

				this.reportProgress(0);

				long PCamera = this.protocol.c3(this.deviceId);
				
				if (PCamera == 0L) {
					int mkerr = this.protocol.k3();
					this.setStatus(mkerr);
					this.protocol.d3();
					
					return false;
				}
				
				this.reportProgress(30);
				
				// G4 is called between c3 and F0, and its result is discarded.
				this.protocol.G4();
				long playErr = this.protocol.F0();
				if (playErr <= 0L) {
					this.setErrorState((int)playErr);
					return false;
				}

				if (this.callback.dataListener != null) {
					this.callback.dataListener.onConnected(this.protocol.c);
				}
				
				this.reportProgress(60);
				// s receives playMode1 before Z0 is called.
				this.protocol.s = playMode1;
                playErr = this.protocol.Z0(this.streamType, this.streamIndex);
                if (playErr <= 0L) {
                    this.setStatus(3);
                    this.setErrorState((int)playErr);
                    return false;
                }
                
				this.reportProgress(90);
			}
			catch (Exception ex) {
				ex.printStackTrace();
				
				return false;
			}
		}

		return true;
	}
	
	/**
	 * Forwards progress to the callback, and does nothing when callback is null.
	 */
	public void reportProgress(int progress) {
	    if (this.callback != null) {
	        this.callback.setProgress(progress);
	    }
	}
	
	/**
	 * Returns D3's result on the instance from getProtocol.
	 */
	@Override
	public int setTime(TDateTime dateTime) {
	    int retCond = 0;
	    SLinkLibProtocol protocol = this.getProtocol();
	    if (protocol != null) {
	        retCond = protocol.D3(dateTime);
	    }
	    
		return retCond;
	}
	
	/**
	 * Returns x's result, or null without a protocol.
	 */
	@Override
	public TAlarmFrame getAlarmStatus() {
		TAlarmFrame alarmStatus = null;
		if (this.protocol != null) {
			alarmStatus = this.protocol.x();
		}
		
		return alarmStatus;
	}
	
	/**
	 * getCodec returns J's result and setCodec passes codec to n0, both on the instance from
	 * getProtocol.
	 */
	@Override
	public TDevCodec getCodec() {
	    
		TDevCodec codec = null;
		SLinkLibProtocol protocol = this.getProtocol();
		if (protocol != null) {
			codec = protocol.J();
		}
		return codec;
	}
	
	@Override
	public int setCodec(TDevCodec codec) {
	    int retCond = 0;
		SLinkLibProtocol protocol = this.getProtocol();
		if (protocol != null) {
			retCond = protocol.n0(codec);
		}
		
		return retCond;
	}
	
	/**
	 * Returns 0 on success, 1 without a protocol, and 2 when q returns 0. An open handle goes to
	 * f1 and is cleared before q, so a failed open leaves fileHandle at 0; a new handle is then
	 * passed to U0.
	 */
	@Override
	public int openFileByPath(String fileName) {
	    if (this.protocol == null) {
	        return 1;
	    }
	    
	    if (this.fileHandle != 0L) {
	        this.protocol.f1(this.fileHandle);
	        this.fileHandle = 0L;
	    }
	    
	    this.fileHandle = this.protocol.q(fileName);
	    if (this.fileHandle == 0L) {
	        return 2;
	    }
	    
	    if (this.protocol == null) {
	        return 1;
	    }
	    
	    this.protocol.U0(this.fileHandle);
	    
	    return 0;
	}
	
	/**
	 * Same contract as openFileByPath, with r in place of q.
	 */
	@Override
	public int openFileByName(String fileName) {
	    if (this.protocol == null) {
            return 1;
        }
        
        if (this.fileHandle != 0L) {
            this.protocol.f1(this.fileHandle);
            this.fileHandle = 0L;
        }
        
        this.fileHandle = this.protocol.r(fileName);
        if (this.fileHandle == 0L) {
            return 2;
        }
        
        if (this.protocol == null) {
            return 1;
        }
        
        this.protocol.U0(this.fileHandle);
        
        return 0;
	}
	
	/**
	 * Returns null unless both a protocol and an open file handle exist.
	 */
	@Override
	public TDevRecordType getRecordType() {
	    TDevRecordType recordType = null;
	    if (this.protocol != null && this.fileHandle != 0L) {
            recordType = this.protocol.T0(this.fileHandle);
        }
	    
		return recordType;
	}
	
	/**
	 * Opens by deviceId on the shared protocol, passes channel and alarmProbe to z, then calls J0
	 * and d3. Returns z's value, the c3 or F0 value that stopped the sequence, or -1 after an
	 * early exception.
	 */
	@Override
	public int setAlarmProbeAt(int channel, TAlarmProbe alarmProbe) {
		long cameraErr = -1L;
		
		try {
			if (this.protocol == null) {
				this.protocol = new SLinkLibProtocol();
			}
			
			cameraErr = this.protocol.c3(this.deviceId);
			if (cameraErr != 0L) {
				cameraErr = this.protocol.F0();
				
				if (cameraErr > 0L) {
					if (this.callback.dataListener != null) {
						this.callback.dataListener.onConnected(this.protocol.c);
					}
					
					cameraErr = this.protocol.z(channel, alarmProbe);

					this.protocol.J0();
					this.protocol.d3();
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return (int)cameraErr;
	}
	
	/**
	 * Like setAlarmProbeAt, but logs in through W3 for the given channel instead of opening by
	 * deviceId.
	 */
	@Override
	public int setChannelAlarmProbe(int channel, TAlarmProbe alarmProbe) {
	    long cameraErr = -1L;
	    try {
            if (this.protocol == null) {
                this.protocol = new SLinkLibProtocol();
            }
            
            cameraErr = this.protocol.W3(this.deviceType, this.address ,this.userName,this.password,channel, this.streamNo);
            if (cameraErr != 0L) {
                cameraErr = this.protocol.F0();
                
                if (cameraErr > 0L) {
                	// 事件通知回调
        			if (this.callback.dataListener != null) {
        				this.callback.dataListener.onConnected(this.protocol.c);
        			}

        			cameraErr = this.protocol.z(channel, alarmProbe);
        			this.protocol.J0();
        			this.protocol.d3();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
	    
	    return (int)cameraErr;
	}
	
	/**
	 * Logs in through W3 for channel like setChannelAlarmProbe, but passes only alarmProbe to n1,
	 * the call setAlarmProbe makes, so channel affects only the login.
	 */
	@Override
	public int setNetworkCode(int channel, TAlarmProbe alarmProbe) {
	    long cameraErr = -1L;
	    try {
            if (this.protocol == null) {
                this.protocol = new SLinkLibProtocol();
            }
            
            cameraErr = this.protocol.W3(this.deviceType, this.address ,this.userName,this.password,channel, this.streamNo);
            if (cameraErr != 0L) {
                cameraErr = this.protocol.F0();
                
                if (cameraErr > 0L) {
                	// 事件通知回调
        			if (this.callback.dataListener != null) {
        				this.callback.dataListener.onConnected(this.protocol.c);
        			}

        			cameraErr = this.protocol.n1(alarmProbe);
        			this.protocol.J0();
        			this.protocol.d3();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
	    
	    return (int)cameraErr;
	}
	
	// 取最后四个字节按大端序组成整数，不足四字节时高位补零
	public static int bytesToInt(byte[] b) {
		byte[] bt = new byte[4];
		
        // i fills bt from its last slot while c walks b from its end; once c drops below 0 the
        // remaining high slots get 0.
        for (int i = 3, c = b.length - 1; i >= 0; --i, --c) {
            bt[i] = ((c >= 0) ? b[c] : 0);
        }
        
		// Masking with 0xff stops a byte of 0x80 or more from sign-extending, though a top byte of
		// 0x80 or more still makes the result negative.
		return ((bt[0] & 0xff) << 24) + ((bt[1] & 0xff) << 16) + ((bt[2] & 0xff) << 8) + (bt[3] & 0xff);
	}
	
	/**
	 * Takes the low 8 bits of each of the first four characters as big-endian bytes. For example
	 * "ABCDEFGH" gives 0x41424344 = 1094861636, and characters above 0xFF lose their high bits.
	 */
	public int parseFirstCode(String cmd) {
		int cmdCode = 0;
		byte[] cVal = new byte[4];
		cVal[0] = (byte)cmd.charAt(0);
		cVal[1] = (byte)cmd.charAt(1);
		cVal[2] = (byte)cmd.charAt(2);
		cVal[3] = (byte)cmd.charAt(3);
		cmdCode = bytesToInt(cVal);
		return cmdCode;
	}
	
	/**
	 * Counts the significant bytes of number plus room for a sign bit: for 258,
	 * numberOfLeadingZeros is 23, so (32 + 8 - 23) / 8 = 2 and the result is {0, 0, 1, 2}. For 0
	 * the count is 1 and all four bytes stay 0.
	 */
	public byte[] intToBytes(int number) {
        int highdigit = (Integer.SIZE + 8 - Integer.numberOfLeadingZeros(number < 0 ? ~number : number)) / 8;
        byte[] bytes = new byte[4];

        for (int i = 0; i < highdigit; i++) {
            // >>> shifts in zeros and the byte cast keeps the low 8 bits, filling the array from
            // its last slot backwards.
            bytes[4 - 1 - i] = (byte) (number >>> (i * 8));
        }
        return bytes;
    }

	/**
	 * Same as parseFirstCode for characters 4 to 7; "ABCDEFGH" gives 0x45464748.
	 */
	public int parseSecondCode(String cmd) {
		int cmdCode = 0;
		byte[] cVal = new byte[4];
		cVal[0] = (byte)cmd.charAt(4);
		cVal[1] = (byte)cmd.charAt(5);
		cVal[2] = (byte)cmd.charAt(6);
		cVal[3] = (byte)cmd.charAt(7);
		cmdCode = bytesToInt(cVal);
		return cmdCode;
	}
	
	/**
	 * Returns null unless a protocol and an open file handle exist, otherwise O0's result for that
	 * handle.
	 */
	@Override
	public TDevChannelInfo getChannelInfo() {
	    TDevChannelInfo channelInfo = null;
	    if (this.protocol != null && this.fileHandle != 0L) {
            channelInfo = this.protocol.O0(this.fileHandle);
        }
	    
	    return channelInfo;
	}
	
	/**
	 * Returns C4's result on the instance from getProtocol.
	 */
	@Override
	public int takeSnapshot(TDevSnapShot snapshot) {
	    int retCond = -0x1;
	    
	    SLinkLibProtocol protocol = this.getProtocol();
	    if (protocol != null) {
	        retCond = protocol.C4(snapshot);
	    }
	    
		return retCond;
	}
	
	/**
	 * Always returns null.
	 */
	@Override
	public TMp4FileInfo getMp4Info(String s) {
		return null;
	}
	
	/**
	 * Runs on the calling thread; no thread is started. Logs in through V3 on a new instance and
	 * passes videoFile to a1. A zero V3 result or an a1 result of zero or less sets status 3, and
	 * false comes only from an exception.
	 */
	@Override
	public boolean playVideoAsync(TVideoFile videoFile) {
		boolean stat = true;
		
		try {
			long hMonClient = 0;
			long PCamera = 0;
			
			// Any previous session is closed before a new protocol instance replaces the member.
			if (this.protocol != null) {
				this.protocol.u1();
				this.protocol.J0();
				this.protocol.d3();
			}
			this.protocol = new SLinkLibProtocol();
			hMonClient = this.protocol.V3(this.deviceType,this.deviceName,this.devicePort,this.userName,this.password,this.channelNo,this.streamNo);
			
			if (hMonClient != 0) {
				PCamera = this.protocol.F0();
				
				if (PCamera > 0) {
					if (this.callback.dataListener != null) {
						this.callback.dataListener.onConnected(this.protocol.c);
					}
					
					long playErr = this.protocol.a1(videoFile,this.streamIndex);
					if (playErr <= 0) {
						this.setStatus(3);
					}
				}
			}
			else {
				this.setStatus(3);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			stat = false;
		}
		
		return stat;
	}
	
	/**
	 * Same contract as openFileByPath, with I0 in place of q.
	 */
	@Override
	public int openRecordByName(String fileName) {
	    if (this.protocol == null) {
	        return 1;
	    }
	    
	    if (this.fileHandle != 0L) {
	        this.protocol.f1(this.fileHandle);
	        this.fileHandle = 0L;
	    }
	    
	    this.fileHandle = this.protocol.I0(fileName);
	    if (this.fileHandle == 0L) {
	        return 2;
	    }
	    
	    if (this.protocol == null) {
	        return 1;
	    }
	    
	    this.protocol.U0(this.fileHandle);
	    
		return 0;
	}
	
	/**
	 * Returns 140 without a protocol, otherwise C0's result.
	 */
	@Override
	public int setParam(int param, int extra) {
	    int retCond = 0x8c;
	    
	    if (this.protocol != null) {
	        retCond = this.protocol.C0(param, extra);
	    }
	    
		return retCond;
	}
	
	/**
	 * Works on a new local instance, leaving the shared protocol alone: W3 logs in with channelNo,
	 * and p1 is called after a positive F0, followed by J0. d3 runs once the login attempt ends
	 * unless an exception intervenes.
	 */
	@Override
	public int setAlarmMotionParam(TAlarmMotionDetect motionDetect) {
	    long cameraErr = -1L;
	    
	    try {
	        SLinkLibProtocol protocol = new SLinkLibProtocol();
	        cameraErr = protocol.W3(this.deviceType,this.address,this.userName,this.password,this.channelNo,this.streamNo);
	        
	        if (cameraErr != 0L) {
	            cameraErr = protocol.F0();
	            
	            if (cameraErr > 0L) {
	            	// 事件通知回调
	    			if (this.callback.dataListener != null) {
	    				this.callback.dataListener.onConnected(protocol.c);
	    			}
	    			
	    			cameraErr = protocol.p1(motionDetect);
	    			protocol.J0();
	            }
	        }
	        protocol.d3();
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	    }
	    
		return (int)cameraErr;
	}
}
