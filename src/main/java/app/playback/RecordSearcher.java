/*
 * Runs recording-file searches like RecordSearchController but with a different set of native
 * calls: v releases the old handle, e0 opens the search with record-type, event-type and
 * user-value masks, and u is called on the new handle. Each search tears down the earlier session
 * and builds a new protocol object, with mode applied when it is 0 or more. It then opens the
 * device by parameters, address or id and requires F0 to return 1. Results are 1 for success, the
 * F0 result when it is not 1, and -1 for every other failure, including a zero handle from e0.
 * getNextRecFile and getNextRecFileAlt then read from the shared handle until null.
 */
package app.playback;

import app.log.Logger;
import com.Player.Source.Date_Time;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TVideoFile;
import com.stream.SLinkLibProtocol;

public class RecordSearcher {

    public static int codeZero = 0;
    public static int codeOne = 1;
    public static int codeTwo = 2;
    public static int codeZeroB = 0;
    public static int codeOneB = 1;
    public static int codeTwoB = 2;
    public static int codeThree = 3;
    public static int codeZeroC = 0;
    public static int codeOneC = 1;
    public static int codeTwoC = 2;
    public static int codeThreeB = 3;
    public static int codeFour = 4;
    public static int codeFive = 5;
    public static int codeSix = 6;
    public static int codeSeven = 7;
    public static int codeEight = 8;
    public static int codeNine = 9;
    public static int codeTen = 10;
    public static int codeEleven = 11;
    public static int codeTwelve = 12;
    public static int codeThirteen = 13;
    public static int codeFourteen = 14;

    public static int limit = 15;

    public SLinkLibProtocol protocol = null;
    public String address;
    public long handle = 0;
    /**
     * At -1, U3 is left uncalled; set it before a search to apply it to that search's new protocol
     * object.
     */
    public int mode = -1;

    public long searchRecFileByParams(int vendorId, String ip, int port, String username, String password,
            int devType, int channel, Date_Time startTime, Date_Time endTime,
            int recTypeMask, int eventTypeMask, int userValue) {
        // Releases the earlier search handle and tears down the earlier session first, so repeated
        // searches do not leave native handles or sessions open.
        if (protocol != null) {
            if (handle != 0) {
                protocol.v(handle);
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

        // The caller's devType and channel go both to V3 and, in the same positions, to e0.
        long camId = protocol.V3(vendorId, ip, port, username, password, devType, channel);
        if (camId != 0) {
            long connResult = protocol.F0();
            if (connResult == 1) {
                handle = protocol.e0(startTime, endTime, devType, channel, recTypeMask, eventTypeMask, userValue);
                if (handle != 0) {
                    int moveResult = protocol.u(handle);
                    return 1;
                } else {
                    return -1;
                }
            } else {
                return connResult;
            }
        }
        return -1;
    }

    /**
     * addr1 is the address opened by c3, and addr2 is passed to e0 after the device's iChNo from
     * c0. A null c0 result gives -1 and leaves the session open.
     */
    public long searchRecFileByAddress(String addr1, int addr2, Date_Time startTime,
            Date_Time endTime, int recTypeMask, int eventTypeMask, int userValue) {
        address = addr1;
        if (protocol != null) {
            if (handle != 0) {
                protocol.v(handle);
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

        long camId = protocol.c3(address);
        if (camId != 0) {
            long connResult = protocol.F0();
            if (connResult == 1) {
                TDevNodeInfor nodeInfo = protocol.c0();
                if (nodeInfo != null) {
                    handle = protocol.e0(startTime, endTime, nodeInfo.iChNo, addr2, recTypeMask, eventTypeMask, userValue);
                    if (handle != 0) {
                        int moveResult = protocol.u(handle);
                        return 1;
                    } else {
                        return -1;
                    }
                }
                return -1;
            } else {
                return connResult;
            }
        }
        return -1;
    }

    /**
     * As in RecordSearchController, a uid of two characters or fewer returns -1 only after the old
     * session is torn down and a new protocol is built.
     */
    public long searchRecFileByDeviceId(String uid, String username, String password, int port, int channel,
            Date_Time startTime, Date_Time endTime, int recTypeMask, int eventTypeMask, int userValue) {
        if (protocol != null) {
            if (handle != 0) {
                protocol.v(handle);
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

        long camId = protocol.W3(vendorId, uid, username, password, port, channel);
        if (camId != 0) {
            long connResult = protocol.F0();
            if (connResult == 1) {
                // Unlike the other two searches, e0 gets a fixed 0 where they pass devType or the
                // device's iChNo; the caller's channel goes to both W3 and e0.
                handle = protocol.e0(startTime, endTime, 0, channel, recTypeMask, eventTypeMask, userValue);
                if (handle != 0) {
                    int moveResult = protocol.u(handle);
                    return 1;
                } else {
                    return -1;
                }
            } else {
                return connResult;
            }
        }
        return -1;
    }

    /**
     * Reads with P0 from the current handle and returns null once no more files come, which the
     * log records as End. If no search has run or close was called, protocol is null and so is the
     * result.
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
     * Same as getNextRecFile but reads with Q0.
     */
    public TVideoFile getNextRecFileAlt() {
        if (protocol == null) {
            return null;
        }
        TVideoFile videoFile = protocol.Q0(handle);
        if (videoFile != null) {
            Logger.info("GetNextRecFile", "GetNextRecFile:" + videoFile.toString());
        } else {
            Logger.info("GetNextRecFile", "GetNextRecFile:End");
        }
        return videoFile;
    }

    /**
     * Only sets the field; searchRecFileByAddress overwrites it with its own argument.
     */
    public void setAddress(String addr) {
        address = addr;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Releases the search handle before tearing the session down, then clears both fields, so a
     * second call does nothing.
     */
    public void close() {
        if (protocol == null) {
            return;
        }
        if (handle != 0) {
            protocol.v(handle);
        }
        protocol.u1();
        protocol.J0();
        protocol.d3();
        protocol = null;
        handle = 0;
    }
}
