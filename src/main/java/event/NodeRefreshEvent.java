package event;

import com.LanroNor.LiveView.VMyCam1214PlayNode;

/**
 * EventBus event: one device/channel node changed (name, password, stream, alarm push, smart
 * track). Subscribers copy the node's data into their own copy of it.
 */
public class NodeRefreshEvent {
    private final VMyCam1214PlayNode node;

    /** Set with the alarm push state (1 on, 0 off). */
    public boolean alarmChanged;
    public int alarmState;

    /** Set with the smart-track state. */
    public boolean stateChanged;
    public int state;

    public NodeRefreshEvent(VMyCam1214PlayNode node) {
        this.node = node;
    }

    public VMyCam1214PlayNode getNode() {
        return node;
    }

    public NodeRefreshEvent setAction(int alarmState) {
        this.alarmChanged = true;
        this.alarmState = alarmState;
        return this;
    }

    public NodeRefreshEvent setSmartTrack(int state) {
        this.stateChanged = true;
        this.state = state;
        return this;
    }
}
