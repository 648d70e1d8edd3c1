/*
 * Describes one channel of a node: the node id, a type, a display name, a channel number and extra
 * text. All of these are public and can be changed freely through the setters.
 */
package com.LanroNor.LiveView;

/**
 * 通道实体
 * 
 */
public class ChannelItem {
	public String nodeId;// 设备ID
	public String name;// 通道标识名
	public int channel;// 通道号
	public int type;
	public String extra; //扩展信息

	public ChannelItem(String nodeId, int type, String name, int channel, String extra) {
		super();
		this.nodeId = nodeId;
		this.type = type;
		this.name = name;
		this.channel = channel;
		this.extra = extra;
	}
	/**
	 * The short form leaves channel at 0 and extra at null. It sets name to an empty string, so
	 * name starts empty rather than null.
	 */
	public ChannelItem(String nodeId, int type) {
		super();
		this.name = "";
		this.nodeId = nodeId;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public int getChannel() {
		return channel;
	}

	public int getType() {
		return type;
	}

	public String getNodeId() {
		return nodeId;
	}

	public String getExtra(){ return extra;}

	public void setName(String name) {
		this.name = name;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public void setExtra(String extra){ this.extra = extra;}
}
