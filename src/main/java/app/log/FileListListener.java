package app.log;

/**
 * Receives the channels, record types and alarm types gathered for a device.
 */
public interface FileListListener {
    void onFileList(String key, FileListResult result);
}
