package com.LanroNor.LiveView;

/**
 * Local app configuration, kept as JSON in a file (CommonUtils.readConfig / saveConfig). The
 * code reads no setting of it yet.
 */
public class VMyCam1214NativeConfig {
}
