/*
 * Runs recording-file searches on a device and hands out the found files one at a time. Every
 * search method first tears down any earlier session (j1 on the open handle, then u1, J0, d3) and
 * builds a new protocol object. It applies mode through U3 when mode is 0 or more, opens the
 * device by address, id or parameters, and requires F0 to return 1. It then opens a search handle
 * and calls h1 on it. The getNextRecFile methods read from that shared handle until they return
 * null, and close runs the same teardown and drops the protocol. Results are 1 for success, the F0
 * result or U() on failure, and -1 otherwise.
 */
package app.playback;

import android.content.Context;
import android.widget.ImageView;

import app.log.Logger;
import com.Player.Source.Date_Time;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TVideoFile;
import com.stream.SLinkLibProtocol;

public class RecordSearchController {

    public static final int codeZero = 0;
    public static final int codeOne = 1;
    public static final int codeTwo = 2;
    public static final int codeThree = 3;
    public static final int codeFour = 4;
    public static final int codeFive = 5;
    public static final int codeSix = 6;
    public static final int codeSeven = 7;
    public static final int codeEight = 8;
    public static final int codeNine = 9;
    public static final int codeTen = 10;
    public static final int codeEleven = 11;
    public static final int codeTwelve = 12;
    public static final int codeThirteen = 13;
    public static final int codeFourteen = 14;

    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;
    // Masks and single bits over the low and the high byte
    public static final int LOW_BYTE_MASK = 255;
    public static final int BIT_0 = 1;
    public static final int BIT_1 = 2;
    public static final int BIT_2 = 4;
    public static final int BIT_3 = 8;
    /**
     * 65280 is 0xFF00, the high byte, and BIT_8 to BIT_11 (256 to 2048) are its lowest four bits,
     * matching BIT_0 to BIT_3 in the low byte.
     */
    public static final int HIGH_BYTE_MASK = 65280;
    public static final int BIT_8 = 256;
    public static final int BIT_9 = 512;
    public static final int BIT_10 = 1024;
    public static final int BIT_11 = 2048;
    /**
     * 254 is 0xFE, that is LOW_BYTE_MASK with BIT_0 cleared (255 & ~1).
     */
    public static final int LOW_BYTE_MASK_WITHOUT_BIT_0 = 254;
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;

    public static final int codeTwoB = 2;
    public static final int codeThreeB = 3;
    public static final int codeZeroC = 0;
    public static final int codeOneC = 1;
    public static final int codeTwoC = 2;

    public static final int limit = 15;
    public Context context;
    public String address;
    /**
     * Set only by the two-argument constructor; the search methods pass their own channel
     * parameter instead.
     */
    public int channel = 0;
    public String tag = "";
    public SLinkLibProtocol protocol = null;
    /**
     * Search handle from the last successful search, 0 when none is open; the next search and
     * close release it with j1 before anything else.
     */
    public long handle = 0;
    /**
     * At -1, U3 is skipped. Any value of 0 or more is applied to each newly built protocol object,
     * so setMode must come before the search it should affect.
     */
    public int mode = -1;
    public int index = 1;

    public void setAddress(String addr, ImageView imageView) {
        address = addr;
    }

    public RecordSearchController(Context ctx, int ch) {
        channel = ch;
    }

    public RecordSearchController(Context ctx) {
        context = ctx;
    }

    /**
     * Trace of the return value: c3 returning 0 gives -1, an F0 result other than 1 (such as 0 or
     * -3) is returned as is, a zero handle from i1 returns U(), and otherwise the result is 1. The
     * -1 passed to i1 is a fixed event type, where searchRecFileByTime passes the caller's value.
     */
    public long searchRecFile(String addr, Date_Time startTime, Date_Time endTime) {
        address = addr;
        if (protocol != null) {
            if (handle != 0) {
                protocol.j1(handle);
                handle = 0;
            }
            // The old protocol is torn down in this order and the field is then replaced, so no
            // earlier session survives a new search even if the new one fails.
            protocol.u1();
            protocol.J0();
            protocol.d3();
        }

        protocol = new SLinkLibProtocol();
        if (mode >= 0) {
            protocol.U3(mode);
        }

        long connected = protocol.c3(address);
        if (connected != 0) {
            long result = protocol.F0();
            if (result == 1) {
                handle = protocol.i1(startTime, endTime, -1);
                if (handle != 0) {
                    protocol.h1(handle);
                    return 1;
                } else {
                    return protocol.U();
                }
            } else {
                return result;
            }
        }
        return -1;
    }

    public long searchRecFileDefault(String addr, Date_Time startTime, Date_Time endTime,
            int mask, int eventType, int codecid) {
        return searchRecFileByChannel(addr, startTime, endTime, -1, mask, eventType, codecid);
    }

    public long searchRecFileByChannel(String addr, Date_Time startTime, Date_Time endTime, int channel,
            int mask, int eventType, int codecid) {
        address = addr;
        if (protocol != null) {
            if (handle != 0) {
                protocol.j1(handle);
                handle = 0;
            }
            protocol.u1();
            protocol.J0();
            protocol.d3();
        }

        protocol = new SLinkLibProtocol();
        if (mode >= 0) {
            protocol.U3(mode);
        }

        long connected = protocol.c3(address);
        if (connected != 0) {
            long result = protocol.F0();
            if (result == 1) {
                // The device's iChNo from c0 goes to g0 alongside the caller's channel. If c0
                // returns null, -1 is returned and the session stays open until the next search or
                // close.
                TDevNodeInfor nodeInfo = protocol.c0();
                if (nodeInfo != null) {
                    handle = protocol.g0(startTime, endTime, nodeInfo.iChNo, channel, mask, eventType, codecid);
                    if (handle != 0) {
                        int moveResult = protocol.h1(handle);
                        return 1;
                    } else {
                        return protocol.U();
                    }
                }
                return -1;
            } else {
                return result;
            }
        }
        return -1;
    }

    /**
     * Identical to searchRecFileByChannel except that f0 opens the handle instead of g0.
     */
    public long searchRecFileByDate(String addr, Date_Time startTime, Date_Time endTime, int channel,
            int mask, int eventType, int codecid) {
        address = addr;
        if (protocol != null) {
            if (handle != 0) {
                protocol.j1(handle);
                handle = 0;
            }
            protocol.u1();
            protocol.J0();
            protocol.d3();
        }

        protocol = new SLinkLibProtocol();
        if (mode >= 0) {
            protocol.U3(mode);
        }

        long connected = protocol.c3(address);
        if (connected != 0) {
            long result = protocol.F0();
            if (result == 1) {
                TDevNodeInfor nodeInfo = protocol.c0();
                if (nodeInfo != null) {
                    handle = protocol.f0(startTime, endTime, nodeInfo.iChNo, channel, mask, eventType, codecid);
                    if (handle != 0) {
                        int moveResult = protocol.h1(handle);
                        return 1;
                    } else {
                        return protocol.U();
                    }
                }
                return -1;
            } else {
                return result;
            }
        }
        return -1;
    }

    /**
     * Reads with P0 from the handle of the last search. A null result is logged as the end, so
     * callers loop until null.
     */
    public TVideoFile getNextRecFile() {
        if (protocol == null) {
            return null;
        }
        TVideoFile videoFile = protocol.P0(handle);
        if (videoFile != null) {
            Logger.info("GetNextRecFile", "GetNextRecFile:" + videoFile.toString());
        } else {
            Logger.info("GetNextRecFile", "GetNextRecFile:End");
        }
        return videoFile;
    }

    /**
     * Opens the device with V3 from raw parameters instead of by address, so address is left
     * unchanged; the long F0 result is cast to int for the return.
     */
    public int searchRecFileByParams(int vendorId, String ip, int port, String username, String password,
            int devType, int channel, Date_Time startTime, Date_Time endTime, int eventType) {
        if (protocol != null) {
            if (handle != 0) {
                protocol.j1(handle);
                handle = 0;
            }
            protocol.u1();
            protocol.J0();
            protocol.d3();
        }

        protocol = new SLinkLibProtocol();
        if (mode >= 0) {
            protocol.U3(mode);
        }

        long camId = protocol.V3(vendorId, ip, port, username, password, devType, channel);
        if (camId != 0) {
            long result = protocol.F0();
            if (result == 1) {
                handle = protocol.i1(startTime, endTime, eventType);
                if (handle != 0) {
                    protocol.h1(handle);
                    return 1;
                } else {
                    return protocol.U();
                }
            } else {
                return (int) result;
            }
        }
        return -1;
    }

    public int searchRecFileByTime(String addr, Date_Time startTime, Date_Time endTime, int eventType) {
        address = addr;
        if (protocol != null) {
            if (handle != 0) {
                protocol.j1(handle);
                handle = 0;
            }
            protocol.u1();
            protocol.J0();
            protocol.d3();
        }

        protocol = new SLinkLibProtocol();
        if (mode >= 0) {
            protocol.U3(mode);
        }

        long connected = protocol.c3(address);
        if (connected != 0) {
            long result = protocol.F0();
            if (result == 1) {
                handle = protocol.i1(startTime, endTime, eventType);
                if (handle != 0) {
                    int moveResult = protocol.h1(handle);
                    return 1;
                } else {
                    return protocol.U();
                }
            } else {
                return (int) result;
            }
        }
        return -1;
    }

    /**
     * The uid is checked only after the old session is gone and a new protocol is built. A uid of
     * two characters or fewer therefore returns -1 with that fresh protocol in place and no
     * handle.
     */
    public int searchRecFileByDeviceId(String uid, String username, String password, int port,
            Date_Time startTime, Date_Time endTime, int eventType) {
        if (protocol != null) {
            if (handle != 0) {
                protocol.j1(handle);
                handle = 0;
            }
            protocol.u1();
            protocol.J0();
            protocol.d3();
        }

        protocol = new SLinkLibProtocol();
        if (mode >= 0) {
            protocol.U3(mode);
        }

        int vendorId;
        if (uid.length() <= 2) {
            return -1;
        }

        // Ids starting with "xm" in any letter case use the other vendor id
        if (uid.substring(0, 2).contains("xm") || uid.substring(0, 2).contains("XM")
                || uid.substring(0, 2).contains("Xm") || uid.substring(0, 2).contains("xM")) {
            vendorId = Constants.VENDOR_ID_XM;
        } else {
            vendorId = Constants.VENDOR_ID_DEFAULT;
        }

        // W3 receives the chosen vendor id with a fixed 1 as its last argument; for example "XM8a"
        // gives VENDOR_ID_XM and "ab12" gives VENDOR_ID_DEFAULT.
        long camId = protocol.W3(vendorId, uid, username, password, port, 1);
        if (camId != 0) {
            long result = protocol.F0();
            if (result == 1) {
                handle = protocol.i1(startTime, endTime, eventType);
                if (handle != 0) {
                    protocol.h1(handle);
                    return 1;
                } else {
                    return protocol.U();
                }
            } else {
                return (int) result;
            }
        }
        return -1;
    }

    /**
     * Same as getNextRecFile but reads with Q0.
     */
    public TVideoFile getNextRecFileDate() {
        if (protocol == null) {
            return null;
        }
        TVideoFile videoFile = protocol.Q0(handle);
        if (videoFile != null) {
            Logger.info("GetNextRecFileDate", "GetNextRecFileDate:" + videoFile.toString());
        } else {
            Logger.info("GetNextRecFileDate", "GetNextRecFileDate:结束");
        }
        return videoFile;
    }

    /**
     * Same as getNextRecFile but reads with S0, and logs under the GetNextRecFile tag.
     */
    public TVideoFile getNextRecFileExt() {
        if (protocol == null) {
            return null;
        }
        TVideoFile videoFile = protocol.S0(handle);
        if (videoFile != null) {
            Logger.info("GetNextRecFile", "GetNextRecFile:" + videoFile.toString());
        } else {
            Logger.info("GetNextRecFile", "GetNextRecFile:End");
        }
        return videoFile;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Runs the same teardown as the search methods, then sets protocol to null, so a second call
     * returns at once and the getNext methods return null.
     */
    public void close() {
        if (protocol == null) {
            return;
        }
        if (handle != 0) {
            protocol.j1(handle);
            handle = 0;
        }
        protocol.u1();
        protocol.J0();
        protocol.d3();
        protocol = null;
    }
}
