package com.Player.web.request;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the cloud-storage list request (cmd 280): the cameras and channels asked for.
 */
public class RequestGetDeviceCloudStorageBody implements Serializable {
    public List<camera> cameras;

    public static class camera implements Serializable {
        public String dev_id;
        public int channel;
    }
}
