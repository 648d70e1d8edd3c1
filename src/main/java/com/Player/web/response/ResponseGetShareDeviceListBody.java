package com.Player.web.response;

import java.io.Serializable;
import java.util.List;

public class ResponseGetShareDeviceListBody implements Serializable {
    public List<com.LanroNor.DataBeans.ShareDeviceBean1> devs;
}
