package app.log;

import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevRecordType;

import java.util.List;

/**
 * The file-list description of a device: its channels, record types and alarm types.
 */
public class FileListResult {
    public List<TDevChannelInfo> channels;
    public List<TDevAlarmEvent> alarmTypes;
    public List<TDevRecordType> recordTypes;
}
