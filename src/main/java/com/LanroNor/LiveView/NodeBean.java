/*
 * Mutable record of a node's connection settings: identity, credentials, address or UMID, channel
 * and stream numbers, connection mode, route type and parent. Three setup methods fill it for a
 * direct address, a UMID link or a forced remote link. Each one overwrites the connection fields
 * it owns and blanks the others. fillFrom copies the same set from a VMyCam1214PlayNode.
 * setDeviceType also rewrites nodeType and, for most types, the channel fields, so call it before
 * any setter whose channel values must survive.
 */
package com.LanroNor.LiveView;

/**
 * 节点实体
 * 
 */
public class NodeBean {
	/**
	 * Connection-mode values: setupDirect stores LINK_TYPE_ZERO, while setupUmid and setupRemote
	 * store LINK_TYPE_TWO.
	 */
	public final static int LINK_TYPE_FIVE = 5;
	public final static int LINK_TYPE_TEN = 10;
	public final static int LINK_TYPE_EIGHT = 8;
	public final static int LINK_TYPE_ZERO = 0;
	public final static int LINK_TYPE_TWO = 2;

	public final static int STATE_OFFLINE = 0;
	public final static int STATE_ONLINE  = 1;


	/**
	 * Route values for nodeType. ROUTE_P2P below has the same value 2 as ROUTE_DIRECT, so a check
	 * against one also matches the other.
	 */
	public final static int ROUTE_LOCAL = 1;
	public final static int ROUTE_DIRECT = 2;
	public final static int ROUTE_PROXY = 3;

	public final static int ROUTE_P2P = 2;
	public final int initialMode = 1;
	public final int initialLevel = 3;
	public final int initialStatus = STATE_OFFLINE;
	public final int initialFlag = 1;
	
    // 服务器信息
    public String nodeId;// 节点ID(表字段)
    public int    nodeType;// 节点类型
    public String nodeName;// 节点名称
    public int    idType;  //ID类型
    public String serialNo;//序列号
    public String devAddr;// 服务器地址(表字段)
    public int    devPort;// 服务器端口
	public String devUser;
	public String devPasswd;
	public int     connMode;  //连接模式
	public int deviceType;
	public String alias;
	public String remark; // 节点备注
    public String parentNodeId;// 父节点ID(表字段)
    public int onlyUmid; //强制只使用UMID
    
    /**
     * Starts at 1009 on every new instance until setVendorId replaces it.
     */
    public int vendorId = 1009;
    public String devUmid;
    public int devChNum;
    public int devChNo;
    public int devStreamNo;//码流类型

    /**
     * Only onlyUmid is set explicitly here. The other fields keep Java defaults (null strings and
     * zero numbers), apart from vendorId and the final constants.
     */
    public NodeBean() {

		onlyUmid = 0;
	}
	public void setDevAddr(String devAddr) {
		this.devAddr = devAddr;
	}

	public void setDevChNo(int devChNo) {
		this.devChNo = devChNo;
	}

	public void setDevChNum(int devChNum) {
		this.devChNum = devChNum;
	}

	public void setDevPasswd(String devPasswd) {
		this.devPasswd = devPasswd;
	}

	public void setDevPort(int devPort) {
		this.devPort = devPort;
	}

	public void setDevStreamNo(int devStreamNo) {
		this.devStreamNo = devStreamNo;
	}

	/**
	 * Device types 3, 0 and 8 become nodeType 1 and keep their channel settings. Any other value
	 * becomes nodeType 2 with a single channel numbered 0. For example, setDeviceType(5) forces
	 * devChNum to 1 and devChNo to 0.
	 */
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
		if(deviceType == 3
				|| deviceType == 0
				|| deviceType == 8) {
			this.nodeType = 1;
		}else {
			this.nodeType = 2;
			this.devChNum = 1;
			this.devChNo = 0;
		}
	}

	public void setDevUmid(String devUmid) {
		this.devUmid = devUmid;
	}

	public void setDevUser(String devUser) {
		this.devUser = devUser;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setIdType(int idType) {
		this.idType = idType;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public void setNodeType(int nodeType) {
		this.nodeType = nodeType;
	}

	public void setOnlyUmid(int onlyUmid) {
		this.onlyUmid = onlyUmid;
	}
	public void setParentNodeId(String parentNodeId) {
		this.parentNodeId = parentNodeId;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setVendorId(int vendorId) {
		this.vendorId = vendorId;
	}

	/**
	 * Copies the fields one by one. deviceType, alias, remark, serialNo, vendorId and onlyUmid
	 * keep whatever they held before.
	 */
	public void fillFrom(VMyCam1214PlayNode other) {
		nodeId = other.getNodeId();
		idType = other.getIdType();
		nodeName = other.getName();
		devUser = other.getDev_user();
		devPasswd = other.getDev_passaword();
		devUmid = other.getUmid();
		devChNum = other.getDev_ch_num();
		devChNo = other.getDev_ch_no();
		devStreamNo = other.getDev_stream_no();
		connMode = other.getConnMode();
		devAddr = other.getIp();
		devPort  = other.getPort();
		nodeType = other.getNode_type();
		parentNodeId = other.getParentId();
	}


	/**
	 * Sets up an address-and-port connection and clears devUmid and parentNodeId to empty strings.
	 * connMode is always LINK_TYPE_ZERO, while nodeType comes from the caller.
	 */
	public void setupDirect(int nodeType,
							String nodeName,
							String user,
							String passwd,
							int chNum, int chNo, int steamNo, String address, int port) {
		// 设备信息
		this.nodeName = nodeName;
		devUser = user;
		devPasswd = passwd;
		devUmid = "";
		devChNum = chNum;
		// When nodeType equals ROUTE_P2P (2), the channel number is forced to 0, so a chNo of 3 is
		// stored as 0. Other types keep chNo as given.
		devChNo = (nodeType == NodeBean.ROUTE_P2P) ? 0 : chNo;
		devStreamNo = steamNo;
		this.connMode = NodeBean.LINK_TYPE_ZERO;
		this.nodeType = nodeType;
		devAddr      = address;
		devPort      = port;
		this.parentNodeId     = "";
	}

	/**
	 * UMID counterpart of setupDirect: it stores the umid, sets connMode to LINK_TYPE_TWO and
	 * clears the address, leaving devAddr empty and devPort 0. The same ROUTE_P2P rule zeroes
	 * ch_no.
	 */
	public void setupUmid(int nodeType,        String nodeName, String user,
			String passwd,
			String umid, int chNum, int ch_no,int stream_no) {
		// 设备信息
		this.nodeName = nodeName;
		devUser = user;
		devPasswd = passwd;
		devUmid = umid;
		devChNum = chNum;
		devChNo = (nodeType == NodeBean.ROUTE_P2P) ? 0 : ch_no;
		devStreamNo = stream_no;
		connMode = NodeBean.LINK_TYPE_TWO;
		this.nodeType = nodeType;
		devAddr = "";
		devPort = 0;
		parentNodeId = "";
	}

	/**
	 * Unlike setupUmid, this fixes nodeType to ROUTE_P2P but stores ch_no unchanged rather than
	 * forcing it to 0.
	 */
	public void setupRemote(String name,
							String user,
							String passwd,
							String umid,
							int chNum, int ch_no,int stream_no) {
		// 设备信息
		this.nodeName = name;
		this.devUser = user;
		this.devPasswd = passwd;
		this.devUmid = umid;
		this.devChNum = chNum;
		this.devChNo = ch_no;
		this.devStreamNo = stream_no;
		// 连接信息, 强制设置如下
		this.connMode = NodeBean.LINK_TYPE_TWO;
		this.nodeType = NodeBean.ROUTE_P2P;
		devAddr = "";
		devPort = 0;
		parentNodeId = "";
	}

	public int getConnMode() {
		return connMode;
	}

	public String getRemark() {
		return remark;
	}

	public String getDevAddr() {
		return devAddr;
	}

	public int getDevChNo() {
		return devChNo;
	}

	public int getDevChNum() {
		return devChNum;
	}

	public String getDevPasswd() {
		return devPasswd;
	}

	public int getDevPort() {
		return devPort;
	}

	public int getDevStreamNo() {
		return devStreamNo;
	}

	public int getDeviceType() {
		return deviceType;
	}
	
	public String getDevUmid() {
		return devUmid;
	}

	public String getDevUser() {
		return devUser;
	}

	public String getAlias() {
		return alias;
	}

	public int getIdType() {
		return idType;
	}

	public String getNodeId() {
		return nodeId;
	}

	public String getNodeName() {
		return nodeName;
	}

	public int getNodeType() {
		return nodeType;
	}

	public int getOnlyUmid() {
		return onlyUmid;
	}
	public String getParentNodeId() {
		return parentNodeId;
	}

	public String getSerialNo() {
		return serialNo;
	}


	public int getVendorId() {
		return vendorId;
	}

	public void setConnMode(int mode) {
		this.connMode = mode;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Lists the fields in a fixed order. deviceType, alias, remark and serialNo are left out.
	 */
	@Override
	public String toString() {
		return "NodeBean{" +
				"node_id='" + nodeId + '\'' +
				", id_type=" + idType +
				", node_name='" + nodeName + '\'' +
				", dev_user='" + devUser + '\'' +
				", dev_passwd='" + devPasswd + '\'' +
				", dev_umid='" + devUmid + '\'' +
				", dev_ch_num=" + devChNum +
				", dev_ch_no=" + devChNo +
				", dev_stream_no=" + devStreamNo +
				", conn_mode=" + connMode +
				", parent_node_id='" + parentNodeId + '\'' +
				", node_type=" + nodeType +
				", vendor_id=" + vendorId +
				", dev_addr='" + devAddr + '\'' +
				", dev_port=" + devPort +
				", only_umid=" + onlyUmid +
				'}';
	}
}
