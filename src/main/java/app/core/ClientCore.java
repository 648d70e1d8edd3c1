/*
 * Drives the client's traffic with the platform server. Each public call stores its inputs in
 * instance or static fields, then on a worker thread asks ServerClient to locate the user's server
 * (queryServer) and sends the command, reporting back through an Android Handler. Setter methods
 * fill the fields that buildRequest reads when it turns a command code into request text, and
 * handleResponse maps the reply text back to a typed response by the same code. Static fields such
 * as userName, serverConnection and appKey are shared by every instance and every worker thread,
 * so a login or session clear on one path changes what later requests use. Replies whose header
 * carries 405 or 451 make checkSession drop the session and tell the logout listener.
 */
package app.core;

import app.core2.ApiCallbacks;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.log.Logger;
import app.settings.DebugFlags;

import com.Player.web.request.P2pConnectInfo;
import com.Player.web.request.RequestDevListBody;
import com.Player.web.request.RequestGetDeviceCloudStorageBody;
import com.Player.web.request.SenceRoom;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDeleteDeviceCloudStorageMsg;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevListBody;
import com.Player.web.response.ResponseDeviceHtmlMsg;
import com.Player.web.response.ResponseDeviceLastVersion;
import com.Player.web.response.ResponseGetDeviceCloudStorageMsg;
import com.Player.web.response.ResponseGetDevicePayMsg;
import com.Player.web.response.ResponseGetRooms;
import com.Player.web.response.ResponseGetSences;
import com.Player.web.response.ResponseGetShareDeviceList;
import com.Player.web.response.ResponseLogin;
import com.Player.web.response.ResponseLoginThirdParty;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.ResponseQueryUserInfo;
import com.Player.web.response.ResponseResetPwd;
import com.Player.web.response.ResponseServer;
import com.Player.web.response.ResponseServerBody;
import com.Player.web.response.UserInfo;
import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tool.websocket.WebSocket;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 客户端核心类
 * 负责应用的核心业务逻辑，包括登录、设备管理、实时推送等
 */
public class ClientCore {
	/**
	 * Supplies initialization, the Android app context, stored settings and connection state to
	 * every method. Most network methods call ensureInitialized on it before doing anything else,
	 * and setContext can swap it after construction.
	 */
	public ClientApi context;
	/**
	 * Written by resolveHost's worker thread. It is reset to null when a lookup starts and stays
	 * null if the host can't be resolved, so a reader woken by the handler must check for null
	 * before using it.
	 */
	public InetAddress[] resolvedAddresses = null;
	
	//==============================================================================
	// 静态常量定义
	//==============================================================================
	
	// 消息结果码
	public static final int STATUS_OK = 200;
	/**
	 * Sent as Message.what, with the authentication server address as obj, when
	 * ClientApi.loginHandlerBackServer is on. It arrives on the same handler before the STATUS_OK
	 * result of that login, registration or code request, so one call can produce two messages.
	 */
	public static final int STATUS_REDIRECT = 201;
	/**
	 * Sent as an empty message straight from the caller's thread when serverHost is empty; no
	 * worker thread is started in that case.
	 */
	public static final int ERR_ADDRESS_EMPTY = -100;
	/**
	 * Used for two cases: an empty HTTP reply, where obj is null, and a failed server lookup,
	 * where obj is a response whose header e holds ServerClient.errorCode.
	 */
	public static final int ERR_NO_RESPONSE = -101;
	public static final int ERR_SERVER_BUSY = -102;
	public static final int ERR_LOGIN_FAILED = -102;
	/**
	 * Sent, with a null obj, when parsing the reply text throws JSONException inside the request
	 * paths that catch it.
	 */
	public static final int ERR_PARSE = -103;
	public static final int ERR_NOT_LOGGED_IN = -104;
	
	// 协议前缀
	public static String HTTP_PREFIX = "http://";
	public static String HTTPS_PREFIX = "https://";
	public static boolean useHttps = true;
	
	// 命令类型常量
	public static final int CMD_LOGIN = 100;
	/**
	 * These CMD values are the numeric codes that buildRequest and handleResponse switch on, and
	 * that the worker-thread methods pass to ServerClient as literals. For example, deleteScenes
	 * sends 243, which is CMD_DELETE_SCENES.
	 */
	public static final int CMD_LOGOUT = 101;
	public static final int CMD_GET_USER_INFO = 103;
	
	// 用户与设备管理
	public static final int CMD_GET_BASE_INFO = 201;
	public static final int CMD_SET_SESSION = 202;
	public static final int CMD_LOGIN_THIRD = 203;
	public static final int CMD_CHECK_LOGIN = 204;
	public static final int CMD_NOOP = 206;
	public static final int CMD_USER_UPDATE = 208;
	public static final int CMD_MODIFY_USER_INFO = 209;
	public static final int CMD_ADD_DEVICE = 210;
	public static final int CMD_RESET_PWD = 211;
	public static final int CMD_REGISTER = 212;
	public static final int CMD_SEND_SMS = 213;
	public static final int CMD_GET_DEVICE_LIST = 215;
	public static final int CMD_SET_DEVICE_NAME = 216;
	public static final int CMD_DELETE_DEVICE = 217;
	public static final int CMD_GET_DEVICE_DETAIL = 230;
	public static final int CMD_DEV_LIST = 231;
	public static final int CMD_SAVE_DEVICE = 232;
	public static final int CMD_SAVE_CAMERA = 233;
	public static final int CMD_SAVE_DEVICE_PARAMS = 234;
	public static final int CMD_QUERY_DEVICE_STATE = 235;
	public static final int CMD_QUERY_DEVICE_STATE_EX = 237;
	public static final int CMD_GET_SHARE_INFO = 238;
	
	// 分享、场景与房间
	public static final int CMD_GET_SHARE_DEVICE_LIST = 239;
	public static final int CMD_SHARE_DEVICES = 240;
	public static final int CMD_GET_SCENES = 241;
	public static final int CMD_ADD_SCENE = 242;
	public static final int CMD_DELETE_SCENES = 243;
	public static final int CMD_MODIFY_SCENE = 244;
	public static final int CMD_GET_ROOMS = 245;
	public static final int CMD_ADD_ROOM = 246;
	public static final int CMD_DELETE_ROOMS = 247;
	public static final int CMD_MODIFY_ROOM = 248;
	
	// P2P相关
	public static final int CMD_QUERY_P2P = 261;
	public static final int CMD_QUERY_P2P_B = 262;
	public static final int CMD_GET_SERVER_TIME = 271;
	public static final int CMD_GET_STREAM = 272;
	
	// 推送与云存储
	public static final int CMD_QUERY_PUSH_STATE = 278;
	public static final int CMD_PUSH_CONFIG = 279;
	public static final int CMD_GET_CLOUD_STORAGE = 280;
	public static final int CMD_DELETE_CLOUD_STORAGE = 281;
	
	// 账号与设备信息
	public static final int CMD_SET_ACCOUNT_ATTR = 302;
	public static final int CMD_QUERY_ACCOUNT_ATTR = 303;
	public static final int CMD_GET_DEVICE_LAST_VERSION = 304;
	public static final int CMD_QUERY_ACCOUNT_CONFIG = 312;
	/**
	 * Codes 401 to 404 share one request builder, buildPublicQuery, which receives only the code.
	 * Each of them has its own parser in handleResponse.
	 */
	public static final int CMD_PUBLIC_QUERY_401 = 401;
	public static final int CMD_PUBLIC_QUERY_402 = 402;
	public static final int CMD_PUBLIC_QUERY_403 = 403;
	public static final int CMD_PUBLIC_QUERY_404 = 404;
	public static final int CMD_NODE_QUERY = 2301;
	public static final int CMD_REPORT_DEVICE_INFO = 2302;
	public static final int CMD_GET_DEVICE_HTML = 3008;
	public static final int CMD_GET_DEVICE_PAY_INFO = 3014;
	
	// 服务器
	public static final int CMD_GET_SERVER_LIST = 164;
	public static final int CMD_QUERY_DEVICE = 221;
	
	// 实时推送
	public static final int CMD_PUSH_A = 20002;
	public static final int CMD_PUSH_B = 20001;
	public static final int CMD_PUSH_C = 20003;
	
	//==============================================================================
	// 实例字段
	//==============================================================================
	
	// 用户相关
	public String password = "";
	/**
	 * The instance's password. Login and register read it through passwordOf, and buildRequest
	 * puts it into the 201 and 202 bodies.
	 */
	public String phone = "";
	public String email = "";
	public String region = "";
	public int loginMode = 0;
	public String deviceCode = "";
	public String userIcon = "";
	public String userTag = "";
	public String userTagB = "";
	public String cookie;
	public String dictValue = "";
	/**
	 * Sent in the 203 logout body that buildRequest builds.
	 */
	public int logoutType;
	
	// 设备列表
	public RequestDevListBody devListBody;
	public String parentNodeId;
	public int pageIndex;
	/**
	 * Read again when the 231 reply comes back. The node list is written to the cache path only
	 * when this is 0.
	 */
	public int pageSize;
	public int devListMode;
	/**
	 * Holds the most recent parsed 231 reply, the same object sent to the handler. It becomes null
	 * when parsing yields nothing.
	 */
	public ResponseDevList devListResponse;
	
	// 设备节点
	public String nodeName;
	public int connMode;
	public int vendorId;
	public String devAddress;
	public String devUser;
	public String devPassword;
	public int devPort;
	public String devExtra;
	public int channelCount;
	public int recordMode;
	public int audioMode;
	public int ptzMode;
	public int alarmMode;
	public int nodeFlag;
	public List<String> channelIds;
	public int nodeType;
	public String modifyKey;
	public String modifyValue;
	public String nodeId;
	/**
	 * When non-empty, buildRequest sends the multi-node form of 233 and ignores nodeId.
	 * setNodeModify and setNodeModifyWithValues don't clear it, so a non-empty array left by an
	 * earlier setNodesModify call still takes precedence.
	 */
	public String[] nodeIds;
	public int sortIndex;
	public String devRemark;
	public int[] devCapabilities;
	public String devSerial;
	public int devGroup;
	public int devStatus;
	public int queryMode;
	public int extraFlag;
	/**
	 * When set, the 232 request is built from this object alone and all the separate node fields
	 * are ignored. Pass null to setDevItemInfo to go back to the field-based form.
	 */
	public DevItemInfo devItemInfo;
	
	// 报警查询
	public String alarmDevId;
	public String alarmKey;
	public String devId;
	/**
	 * Passed unchanged into the 271 request body.
	 */
	public Object extraParam;
	public String[] devIds;
	public int[] alarmTypes;
	public String beginTime;
	public String endTime;
	public String alarmNodeId;
	public String[] alarmNodeIds;
	
	// 流媒体
	public String streamToken;
	/**
	 * Set to 0 for stream type 1 and to 1 for any other type by setStreamQuery;
	 * setStreamQueryWithOption sets it directly.
	 */
	public int streamOption;
	public int streamType;
	public int[] streamChannels;
	public String[] streamDevIds;
	
	// 推送配置
	public int pushType;
	public int pushFlag;
	public String pushToken;
	public int pushLanguage;
	public String pushDeviceName;
	public String pushDeviceModel;
	public int pushVersion;
	
	// 设备信息上报
	public int reportType;
	public String reportName;
	public String reportModel;
	public String reportVersion;
	public String reportMac;
	public String reportIp;
	
	// 服务器列表
	public String regionCode;
	public String languageCode;
	public String appVersion;
	public String serverListId;
	
	// 设备状态查询
	public List<String> stateDevIds;
	public List<String> stateDevIdsEx;
	/**
	 * Both the 235 and the 237 requests send this mode. setStateQuery forces it to 0, while
	 * setStateQueryEx sets it to any value.
	 */
	public int stateQueryMode;
	
	// 实时推送查询
	public String realtimeTarget;
	public String realtimeValue;
	public int realtimePage;
	public int realtimeSize;
	public String[] realtimeTargets;
	public int realtimeType;
	public String realtimeKey;
	public int realtimeChannel;
	
	//==============================================================================
	// 静态全局字段
	//==============================================================================
	
	public static String userName = "";
	public static String serverHost;
	public static int serverPort;
	public static String appKey = "";
	public static int deviceType;
	public static String appSecret = "";
	public static String apiKey = "";
	public static String clientVersion = "";
	public static String serverToken = "";
	/**
	 * Sent with every server lookup and most bodies. setMobilePush and queryUserInfo pass the
	 * literal 3 to their ServerClient calls instead of reading this field.
	 */
	public static int protocolVersion = 3;
	public static String authToken = "";
	/**
	 * The single shared ServerClient. A null value, or one with an empty serverAddress, makes the
	 * ensure methods build a fresh one from serverHost and serverToken. checkSession sets it to
	 * null when a session ends, and the login methods always replace it.
	 */
	public static ServerClient serverConnection;
	/**
	 * Selects lookup mode 1 instead of 0 in the queryServer calls made by request,
	 * requestWithBody, requestOnServer, queryDictionary and resetPassword. It is also passed into
	 * several request bodies.
	 */
	public static boolean localLogin;
	public static int defaultPort = 8300;
	public static int clientType;
	/**
	 * Included in every 272 stream request built by buildRequest.
	 */
	public static P2pConnectInfo[] p2pInfos;
	
	//==============================================================================
	// 构造函数
	//==============================================================================
	
	public ClientCore(ClientApi context) {
		this.context = context;
	}
	
	//==============================================================================
	// 静态方法
	//==============================================================================
	
	public static void setAuthToken(String authToken) {
		ClientCore.authToken = authToken;
	}
	
	/**
	 * Must run before any network method. Each of them reads serverHost and serverToken to build
	 * the ServerClient, and the methods that check it report ERR_ADDRESS_EMPTY while serverHost is
	 * empty.
	 */
	public static void initServerInfo(String serverHost, int serverPort, String appKey, int deviceType, String appSecret,
			String apiKey, String clientVersion, String serverToken) {
		ClientCore.serverHost = serverHost;
		ClientCore.serverPort = serverPort;
		ClientCore.appKey = appKey;
		ClientCore.deviceType = deviceType;
		ClientCore.appSecret = appSecret;
		ClientCore.apiKey = apiKey;
		ClientCore.clientVersion = clientVersion;
		ClientCore.serverToken = serverToken;
	}
	
	public static String passwordOf(ClientCore core) {
		return core.password;
	}
	
	/**
	 * Static wrapper around resolveCacheKey. setMobilePush and queryUserInfo discard the returned
	 * key. They call it only so that a stale or unreachable cached server entry is cleared before
	 * the lookup.
	 */
	public static String resolveCacheKeyOf(ClientCore core, String user, ResponseServer server) {
		return core.resolveCacheKey(user, server);
	}
	
	public static void setP2pInfos(P2pConnectInfo[] p2pInfos) {
		ClientCore.p2pInfos = p2pInfos;
	}
	
	//==============================================================================
	// 主要功能方法
	//==============================================================================
	
	public void deleteScenes(Handler handler, List<String> sceneIds) {
		// ensureServerClient(false) runs on the caller's thread, so the worker always starts with
		// a non-null serverConnection. It keeps the current request URL.
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				// The user's server must be located before any command. On success, command 243
				// goes out with the scene ids. Otherwise a blank ResponseCommon whose header e is
				// the client's errorCode is sent as ERR_NO_RESPONSE, so the receiver always has a
				// header to read.
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseCommon common = ClientCore.serverConnection.sendUserCommand(243, sceneIds);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * Clears serverListId to an empty string, unlike setServerListQueryWithId. Both fill the
	 * fields that the 164 server list request reads.
	 */
	public void setServerListQuery(String regionCode, String devAddress, String languageCode, String reportName,
			String appVersion) {
		this.regionCode = regionCode;
		this.devAddress = devAddress;
		serverListId = "";
		this.languageCode = languageCode;
		this.reportName = reportName;
		this.appVersion = appVersion;
	}
	
	/**
	 * Same lookup-then-command flow as deleteScenes. It sends 248 with the room id, name,
	 * description and device ids.
	 */
	public void modifyRoom(Handler handler, String roomId, String roomName, String roomDesc, List<String> devIds) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseCommon common = ClientCore.serverConnection.sendKeyedCommand(248, roomId, roomName, roomDesc, devIds);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	public void setServerListQueryWithId(String serverListId, String regionCode, String devAddress,
			String languageCode, String reportName, String appVersion) {
		this.regionCode = regionCode;
		this.serverListId = serverListId;
		this.devAddress = devAddress;
		this.languageCode = languageCode;
		this.reportName = reportName;
		this.appVersion = appVersion;
	}
	
	/**
	 * Same flow as deleteScenes. It sends 244 with the scene id, name, description and its
	 * SenceRoom list.
	 */
	public void modifyScene(Handler handler, String sceneId, String sceneName, String sceneDesc, List<SenceRoom> rooms) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseCommon common = ClientCore.serverConnection.sendSceneCommand(244, sceneId, sceneName, sceneDesc, rooms);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	public void setContext(ClientApi context) {
		this.context = context;
	}
	
	/**
	 * Forwards the nine strings in order, after appKey, protocolVersion and appSecret, as command
	 * 209. Their meaning is fixed by ServerClient.sendExtendedCommand, not here.
	 */
	public void modifyUserInfo(Handler handler, String first, String second, String third, String fourth, String fifth,
			String sixth, String seventh, String eighth, String ninth) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseCommon common = ClientCore.serverConnection.sendExtendedCommand(209, ClientCore.appKey,
							ClientCore.protocolVersion, ClientCore.appSecret, first, second, third, fourth, fifth, sixth,
							seventh, eighth, ninth);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * Fills the fields read by the 20001 realtime request.
	 */
	public void setRealtimeQuery(String realtimeTarget, String realtimeValue, int realtimePage, int realtimeSize) {
		this.realtimeTarget = realtimeTarget;
		this.realtimeValue = realtimeValue;
		this.realtimePage = realtimePage;
		this.realtimeSize = realtimeSize;
	}
	
	/**
	 * 按命令类型组装请求并发送到服务器
	 */
	public void request(int cmd, Handler handler) {
		this.context.ensureInitialized();
		// An empty host stops here with ERR_ADDRESS_EMPTY, before any thread is started.
		if (TextUtils.isEmpty(serverHost)) {
			Logger.error("ClientCore_error",
					DebugFlags.useEnglish ? "The server address is empty" : "\u670d\u52a1\u5668\u5730\u5740\u4e3a\u7a7a");
			handler.sendEmptyMessage(ERR_ADDRESS_EMPTY);
			return;
		}
		// The client is rebuilt when it is missing or its serverAddress is empty. An existing one
		// is reused without clearing its URL.
		ServerClient current = ClientCore.serverConnection;
		if (current == null) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		} else if (TextUtils.isEmpty(current.serverAddress)) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		}
		// With auto-login stored, the account name is taken from UserInfo. The lookup below then
		// targets the stored user even if userName was changed in between.
		UserInfo userInfo = UserInfo.getUserInfo(this.context.getAppContext());
		if (userInfo != null && userInfo.isAuto()) {
			userName = userInfo.getFullName();
		}
		// The client is captured here. If checkSession sets serverConnection to null while this
		// runs, the thread keeps using the object it started with.
		ServerClient client = ClientCore.serverConnection;
		new Thread() {
			@Override
			public void run() {
				// Code 100 is answered by pickBestServer alone. Its returned text goes straight to
				// handleResponse, which parses it as a server response; no request body is built
				// and no lookup is done.
				if (cmd == 100) {
					String result = client.pickBestServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
							ClientCore.protocolVersion, 0);
					if (TextUtils.isEmpty(result)) {
						handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, null));
					} else {
						ClientCore.this.handleResponse(cmd, result, handler);
					}
					return;
				}
				// For every other code the lookup must succeed first. The body comes from the
				// fields the setters filled, and it is posted to the shared static
				// ServerClient.serverUrl.
				if (client.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, ClientCore.localLogin ? 1 : 0)) {
					String body = ClientCore.this.buildRequest(cmd);
					String result = ServerClient.postRequest(ServerClient.serverUrl, body);
					try {
						if (TextUtils.isEmpty(result)) {
							handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, null));
						} else {
							ClientCore.this.handleResponse(cmd, result, handler);
						}
					} catch (JSONException ex) {
						handler.sendMessage(Message.obtain(handler, ERR_PARSE, null));
					}
					return;
				}
				// A failed lookup with a non-zero errorCode becomes an error reply from
				// ResponseParser.errorJson(-10000), which is parsed like a real one. The command's
				// parser and the session check still run. With errorCode 0, only ERR_NO_RESPONSE
				// is sent.
				if (client.errorCode != 0) {
					String result = ResponseParser.errorJson(-10000);
					if (TextUtils.isEmpty(result)) {
						handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, null));
					} else {
						ClientCore.this.handleResponse(cmd, result, handler);
					}
				} else {
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, null));
				}
			}
		}.start();
	}
	
	/**
	 * Fills the fields read by the 20003 record request. beginTime and endTime are shared with the
	 * alarm queries 261 and 262, so this overwrites their range too.
	 */
	public void setRealtimeRecordQuery(String realtimeTarget, int realtimeType, String realtimeKey, int realtimeChannel,
			int realtimePage, String beginTime, String endTime, int realtimeSize) {
		this.realtimeTarget = realtimeTarget;
		this.realtimeType = realtimeType;
		this.realtimeKey = realtimeKey;
		this.realtimeChannel = realtimeChannel;
		this.realtimePage = realtimePage;
		this.realtimeSize = realtimeSize;
		this.beginTime = beginTime;
		this.endTime = endTime;
	}
	
	/**
	 * 使用调用方给定的请求体发送请求，raw为true时回传原始文本
	 */
	public void requestWithBody(int cmd, String body, Handler handler, boolean raw) {
		this.context.ensureInitialized();
		if (TextUtils.isEmpty(serverHost)) {
			Logger.error("ClientCore_error",
					DebugFlags.useEnglish ? "The server address is empty" : "\u670d\u52a1\u5668\u5730\u5740\u4e3a\u7a7a");
			handler.sendEmptyMessage(ERR_ADDRESS_EMPTY);
			return;
		}
		ServerClient current = ClientCore.serverConnection;
		if (current == null) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		} else if (TextUtils.isEmpty(current.serverAddress)) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		}
		UserInfo userInfo = UserInfo.getUserInfo(this.context.getAppContext());
		if (userInfo != null && userInfo.isAuto()) {
			userName = userInfo.getFullName();
		}
		ServerClient client = ClientCore.serverConnection;
		new Thread() {
			@Override
			public void run() {
				// Code 100 is not posted anywhere. After a successful lookup, the client's
				// serverInfo is serialized with fastjson and handed to handleRawResponse as if it
				// were a reply.
				boolean queryOnly = cmd == 100;
				if (client.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, ClientCore.localLogin ? 1 : 0)) {
					if (queryOnly) {
						ClientCore.this.handleRawResponse(cmd, JSON.toJSONString(client.serverInfo), handler, raw);
						return;
					}
					// The caller's body is wrapped by RequestBuilder.buildWithBody together with
					// the code. buildRequest and the instance fields play no part in this path.
					String request = RequestBuilder.buildWithBody(cmd, body);
					String result = ServerClient.postRequest(ServerClient.serverUrl, request);
					try {
						if (TextUtils.isEmpty(result)) {
							handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, null));
						} else {
							ClientCore.this.handleRawResponse(cmd, result, handler, raw);
						}
					} catch (JSONException ex) {
						handler.sendMessage(Message.obtain(handler, ERR_PARSE, null));
					}
					return;
				}
				// Unlike request, the error reply here goes to handleRawResponse without an empty
				// check. With raw set, the handler receives the error JSON text itself.
				if (client.errorCode != 0) {
					String result = ResponseParser.errorJson(-10000);
					ClientCore.this.handleRawResponse(cmd, result, handler, raw);
				} else {
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, null));
				}
			}
		}.start();
	}
	
	public void setMobilePush(String user, String token, int type, String extra, int enable, Handler handler) {
		this.context.ensureInitialized();
		if (TextUtils.isEmpty(serverHost)) {
			Logger.error("setMobilePush",
					DebugFlags.useEnglish ? "The server address is empty" : "\u670d\u52a1\u5668\u5730\u5740\u4e3a\u7a7a");
			handler.sendEmptyMessage(ERR_ADDRESS_EMPTY);
			return;
		}
		// pushType is stored only for a later 279 request. This call sends through
		// ServerClient.setMobilePush with the type passed directly.
		pushType = type;
		// When a client already exists, this clears the static request URL before the worker
		// thread looks up the server.
		prepareServerClient();
		new Thread() {
			@Override
			public void run() {
				// Called only to clear a stale or unreachable cached server for this user; the key
				// is not used.
				ClientCore.resolveCacheKeyOf(ClientCore.this, user, new ResponseServer());
				// The lookup uses the user argument rather than the static userName, so the push
				// setting goes to that account's server.
				if (ClientCore.serverConnection.queryServer(user, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					// The literal 3 takes the place where other calls pass protocolVersion. token,
					// extra and enable are passed through as given.
					ResponseCommon common = ClientCore.serverConnection.setMobilePush(type, ClientCore.appSecret, 3,
							ClientCore.appKey, 0, token, extra, enable);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * 向认证服务器地址发送请求
	 */
	public void requestOnServer(int cmd, Handler handler) {
		this.context.ensureInitialized();
		if (TextUtils.isEmpty(serverHost)) {
			Logger.error("ClientCore_error",
					DebugFlags.useEnglish ? "The server address is empty" : "\u670d\u52a1\u5668\u5730\u5740\u4e3a\u7a7a");
			handler.sendEmptyMessage(ERR_ADDRESS_EMPTY);
			return;
		}
		ServerClient current = ClientCore.serverConnection;
		if (current == null) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		} else if (TextUtils.isEmpty(current.serverAddress)) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		}
		ServerClient client = ClientCore.serverConnection;
		new Thread() {
			@Override
			public void run() {
				if (client.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, ClientCore.localLogin ? 1 : 0)) {
					String body = ClientCore.this.buildRequest(cmd);
					// Posts to this client's cloudServerUrl rather than the static serverUrl.
					// Otherwise the flow matches request, including the synthetic -10000 error
					// reply below.
					String result = ServerClient.postRequest(client.cloudServerUrl, body);
					try {
						if (TextUtils.isEmpty(result)) {
							handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, null));
						} else {
							ClientCore.this.handleResponse(cmd, result, handler);
						}
					} catch (JSONException ex) {
						handler.sendMessage(Message.obtain(handler, ERR_PARSE, null));
					}
				} else if (client.errorCode != 0) {
					String result = ResponseParser.errorJson(-10000);
					ClientCore.this.handleResponse(cmd, result, handler);
				} else {
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, null));
				}
			}
		}.start();
	}
	
	public void queryDictionary(String type, String path, String key, String language, String version,
			Handler handler) {
		this.context.ensureInitialized();
		if (TextUtils.isEmpty(serverHost)) {
			Logger.error("ClientCore_error",
					DebugFlags.useEnglish ? "The server address is empty" : "\u670d\u52a1\u5668\u5730\u5740\u4e3a\u7a7a");
			handler.sendEmptyMessage(ERR_ADDRESS_EMPTY);
			return;
		}
		ServerClient current = ClientCore.serverConnection;
		if (current == null) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		} else if (TextUtils.isEmpty(current.serverAddress)) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		}
		ServerClient client = ClientCore.serverConnection;
		new Thread() {
			@Override
			public void run() {
				if (client.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, ClientCore.localLogin ? 1 : 0)) {
					// The URL is plain concatenation of cloudServerUrl and path. path is not part
					// of the body, which is built from type, key, language and version.
					String body = RequestBuilder.buildDictionary(type, key, language, version);
					String result = ServerClient.postRequest(client.cloudServerUrl + path, body);
					try {
						if (TextUtils.isEmpty(result)) {
							handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, null));
						} else {
							// handleDictionaryResponse reads the dictionary's own code field for
							// the session check, not a ResponseCommon header.
							ClientCore.this.handleDictionaryResponse(result, handler);
						}
					} catch (JSONException ex) {
						handler.sendMessage(Message.obtain(handler, ERR_PARSE, null));
					}
				} else if (client.errorCode != 0) {
					String result = ResponseParser.errorJson(-10000);
					if (TextUtils.isEmpty(result)) {
						handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, null));
					} else {
						ClientCore.this.handleDictionaryResponse(result, handler);
					}
				} else {
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, null));
				}
			}
		}.start();
	}
	
	/**
	 * Overwrites the static deviceType and authToken as well. Every later request that reads them,
	 * on any instance, sees the new values.
	 */
	public void setPushConfig(int pushType, int deviceType, String authToken, int pushFlag, int pushLanguage,
			String pushDeviceName, String pushDeviceModel, String pushToken, int pushVersion) {
		this.pushType = pushType;
		this.pushToken = pushToken;
		ClientCore.deviceType = deviceType;
		ClientCore.authToken = authToken;
		this.pushFlag = pushFlag;
		this.pushLanguage = pushLanguage;
		this.pushDeviceName = pushDeviceName;
		this.pushDeviceModel = pushDeviceModel;
		this.pushVersion = pushVersion;
	}
	
	/**
	 * 解析主机地址，最多等待5秒后通知
	 */
	public void resolveHost(String host, Handler handler) {
		resolvedAddresses = null;
		new Thread() {
			@Override
			public void run() {
				// The delayed post makes sure what 0 reaches the handler within five seconds even
				// if getAllByName blocks. When resolution ends sooner, 0 is sent at once and the
				// delayed one still arrives later. The handler can therefore see 0 twice, and
				// resolvedAddresses tells the outcome.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						handler.sendEmptyMessage(0);
					}
				}, 5000L);
				try {
					// On UnknownHostException the field keeps the null set at the start of the
					// call.
					ClientCore.this.resolvedAddresses = InetAddress.getAllByName(host);
				} catch (UnknownHostException ex) {
					ex.printStackTrace();
				}
				handler.sendEmptyMessage(0);
				super.run();
			}
		}.start();
	}
	
	public ClientApi getContext() {
		return context;
	}
	
	public List<ValueHolder> createTasks(Handler handler) {
		context.ensureInitialized();
		// Returns null instead of sending a message when serverHost is empty. Otherwise
		// ServerClient.registerWithRetry is called directly on the caller's thread and its list is
		// returned.
		if (TextUtils.isEmpty(serverHost)) {
			Logger.error("queryUserInfo",
					DebugFlags.useEnglish ? "The server address is empty" : "\u670d\u52a1\u5668\u5730\u5740\u4e3a\u7a7a");
			return null;
		}
		ServerClient current = ClientCore.serverConnection;
		if (current == null) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		} else if (TextUtils.isEmpty(current.serverAddress)) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		}
		return ClientCore.serverConnection.registerWithRetry(handler);
	}
	
	public void setDevId(String devId) {
		this.devId = devId;
	}
	
	public void setUserName(String userName) {
		ClientCore.userName = userName;
	}
	
	/**
	 * Fills the fields read by the 237 request; 235 reads stateDevIds instead.
	 */
	public void setStateQueryEx(int stateQueryMode, List<String> stateDevIdsEx) {
		this.stateQueryMode = stateQueryMode;
		this.stateDevIdsEx = stateDevIdsEx;
	}
	
	public void setStateQuery(List<String> stateDevIds) {
		stateQueryMode = 0;
		this.stateDevIds = stateDevIds;
	}
	
	/**
	 * Same lookup-then-command flow as deleteScenes, sending 280 with the camera list, paging,
	 * order and time range.
	 */
	public void getCloudStorage(Handler handler, List<RequestGetDeviceCloudStorageBody.camera> cameras, int mode,
			int page, int size, int order, String begin, String end) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseGetDeviceCloudStorageMsg msg = ClientCore.serverConnection.getCloudStorage(280, cameras, mode,
							page, size, order, begin, end);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, msg));
				} else {
					// The failure placeholder is a ResponseGetDeviceCloudStorageMsg, the same type
					// as on success. A receiver can cast obj to that type for either what.
					ResponseCommon common = new ResponseGetDeviceCloudStorageMsg();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * Same flow, sending 3008. Both outcomes carry a ResponseDeviceHtmlMsg.
	 */
	public void getDeviceHtml(Handler handler, String devSn, String model, String version, String language, int type,
			int channel, int flag) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseDeviceHtmlMsg msg = ClientCore.serverConnection.getDeviceHtml(3008, devSn, model, version,
							language, type, channel, flag);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, msg));
				} else {
					ResponseCommon common = new ResponseDeviceHtmlMsg();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * Same flow, sending 304. Both outcomes carry a ResponseDeviceLastVersion.
	 */
	public void getDeviceLastVersion(Handler handler, String devSn, String version, int type) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseDeviceLastVersion lastVersion = ClientCore.serverConnection.getDeviceLastVersion(304, devSn,
							version, type);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, lastVersion));
				} else {
					ResponseCommon common = new ResponseDeviceLastVersion();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * Same flow, sending 3014 with the device serials. Both outcomes carry a
	 * ResponseGetDevicePayMsg.
	 */
	public void getDevicePayInfo(Handler handler, List<String> devSns) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseGetDevicePayMsg msg = ClientCore.serverConnection.getDevicePay(3014, devSns);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, msg));
				} else {
					ResponseCommon common = new ResponseGetDevicePayMsg();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * Fills the fields read by the 2302 report request. reportName is also read by the 164 server
	 * list request, so either setter changes both.
	 */
	public void setReportInfo(int reportType, String reportName, String reportModel, String reportVersion,
			String reportMac, String reportIp) {
		this.reportType = reportType;
		this.reportName = reportName;
		this.reportModel = reportModel;
		this.reportVersion = reportVersion;
		this.reportMac = reportMac;
		this.reportIp = reportIp;
	}
	
	/**
	 * Fills the fields read by the 231 request when devListBody is null. pageSize also decides
	 * whether the reply is cached.
	 */
	public void setDevListQuery(String parentNodeId, int pageIndex, int pageSize, int devListMode) {
		this.devListMode = devListMode;
		this.parentNodeId = parentNodeId;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}
	
	/**
	 * Sends 245. On success obj is a ResponseGetRooms, but on failure it is a plain
	 * ResponseCommon, so receivers must check what before casting.
	 */
	public void getRooms(Handler handler) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseGetRooms rooms = ClientCore.serverConnection.getRooms(245);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, rooms));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * Sends 241. The success type is ResponseGetSences and the failure type a plain
	 * ResponseCommon, as in getRooms.
	 */
	public void getScenes(Handler handler) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseGetSences scenes = ClientCore.serverConnection.getScenes(241);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, scenes));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * Sends 239 with the given type. The failure placeholder is a plain ResponseCommon, not a
	 * ResponseGetShareDeviceList.
	 */
	public void getShareDeviceList(Handler handler, int type) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseGetShareDeviceList list = ClientCore.serverConnection.getShareDeviceList(239, type);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, list));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * 账号登录，local为true时走本地登录
	 */
	public void loginServerAtUserId(boolean local, String areaCode, String account, String pwd, String terminalId,
			int terminalType, Handler handler) {
		this.context.ensureInitialized();
		if (TextUtils.isEmpty(serverHost)) {
			Logger.error("loginServerAtUserId",
					DebugFlags.useEnglish ? "The server address is empty" : "\u670d\u52a1\u5668\u5730\u5740\u4e3a\u7a7a");
			handler.sendEmptyMessage(ERR_ADDRESS_EMPTY);
			return;
		}
		// The account name is area code and account joined with no separator. For example, "86"
		// and "13800000000" give "8613800000000".
		userName = areaCode + account;
		this.password = pwd;
		localLogin = local;
		// Always replaces the shared client, so any earlier lookup result and URL are dropped.
		serverConnection = new ServerClient(serverHost, serverToken);
		new Thread() {
			@Override
			public void run() {
				// In local mode the name is cleared inside the worker. The lookup then runs with
				// an empty user and mode 1.
				if (local) {
					ClientCore.userName = "";
				}
				ResponseServer server = new ResponseServer();
				// With a fixed server configured, the configured host and port are probed before
				// the lookup.
				if (ClientApi.appointServer) {
					Logger.info("isAppointServer",
							DebugFlags.useEnglish ? "Specify server connection"
							: "\u6307\u5b9a\u7a7f\u900f\u670d\u52a1\u5668\u8fde\u63a5\uff1a" + ClientCore.serverHost + ":" + ClientCore.serverPort);
					ClientCore.serverConnection.probeServer(ClientCore.serverHost, ClientCore.serverPort);
				}
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, local ? 1 : 0)) {
					ServerClient client = ClientCore.serverConnection;
					ResponseServer serverInfo = client.serverInfo;
					ResponseServerBody serverBody;
					// A lookup result is cached only when it has a body and header code 200. Its
					// addresses are pushed into ClientApi, and the entry is stamped with the
					// current month, day and hour and saved under the key from resolveCacheKey.
					// That method treats the entry as fresh only within the same clock hour.
					if (serverInfo != null && (serverBody = serverInfo.b) != null && serverInfo.h.e == 200) {
						ClientApi.ustIp = serverBody.ust_ip;
						ClientApi.ustPort = ClientCore.serverConnection.serverInfo.b.ust_port;
						ClientApi.authIp = ClientCore.serverConnection.serverInfo.b.auth_ip;
						ClientApi.serverZone = ClientCore.serverConnection.serverInfo.b.srv_zone;
						String cacheKey = ClientCore.resolveCacheKeyOf(ClientCore.this, ClientCore.userName, server);
						ClientCore.serverConnection.serverInfo.userName = ClientCore.userName;
						ClientApi api = ClientCore.this.context;
						ResponseServerBody info = ClientCore.serverConnection.serverInfo.b;
						api.setServerInfo(info.auth_ip, info.http_port, info.ust_ip, info.ust_port, info.open_ip,
								info.open_port, info.pay_ip, info.pay_port, false);
						// For example, a login at 09:40 on 5 July formats as "07-05-09", which
						// splits into month 7, day 5 and hour 9.
						String[] parts = new SimpleDateFormat("MM-dd-HH").format(new Date(System.currentTimeMillis()))
								.split("-");
						if (parts != null && parts.length == 3) {
							ClientCore.serverConnection.serverInfo.month = Integer.parseInt(parts[0]);
							ClientCore.serverConnection.serverInfo.day = Integer.parseInt(parts[1]);
							ClientCore.serverConnection.serverInfo.hour = Integer.parseInt(parts[2]);
						}
						LocalConfigStore.saveServer(ClientCore.this.context.getAppContext(), cacheKey,
								ClientCore.serverConnection.serverInfo);
					} else {
						// Otherwise the lookup result is replaced by a blank ResponseServer. Later
						// readers then find an empty body rather than a failed reply.
						client.serverInfo = server;
					}
					// Only remote logins send the redirect. The address goes out as
					// STATUS_REDIRECT, and the login below still runs.
					if (!local && ClientApi.loginHandlerBackServer) {
						ResponseServer current = ClientCore.serverConnection.serverInfo;
						if (current != null) {
							ResponseServerBody currentBody = current.b;
							if (currentBody != null) {
								String authIp = currentBody.auth_ip;
								Logger.info("isLoginHandlerBackServer",
										ClientCore.userName + "\u6240\u5728\u8ba4\u8bc1\u670d\u52a1\u5668\u8fde\u63a5\uff1a"
										+ authIp);
								Logger.print("handler.sendMessage1");
								handler.sendMessage(Message.obtain(handler, STATUS_REDIRECT, authIp));
							}
						}
					}
					// If the P2P protocol isn't connected within the wait, it is dropped and
					// reconnected to the looked-up ust host and port, which are then recorded on
					// ClientApi.
					if (ClientApi.autoConnectP2p && !ClientApi.loginHandlerBackServer) {
						ResponseServer current = ClientCore.serverConnection.serverInfo;
						if (current != null && current.b != null && !ClientCore.this.waitP2pServerConnected()) {
							ClientCore.this.context.disconnectProtocol();
							ClientApi api = ClientCore.this.context;
							ResponseServerBody info = ClientCore.serverConnection.serverInfo.b;
							api.connectServerByHost(info.ust_ip, info.ust_port);
							ClientApi.ustIp = ClientCore.serverConnection.serverInfo.b.ust_ip;
							ClientApi.ustPort = ClientCore.serverConnection.serverInfo.b.ust_port;
						}
					}
					ResponseCommon common;
					// A local login needs no server reply: a ResponseLogin with code 200 and
					// isLocalLogin is made up and stored with empty user fields.
					if (local) {
						Logger.print("locallogin true");
						common = new ResponseLogin();
						Header header = common.h = new Header();
						common.isLocalLogin = true;
						header.e = 200;
						// The server key joins host, port and token with dashes. For example, host
						// "h", port 8300 and token "t" give "h-8300-t".
						String serverKey = ClientCore.serverHost + "-" + ClientCore.serverPort + "-" + ClientCore.serverToken;
						UserInfo info = new UserInfo("", "", "", "", ClientCore.appKey, true, true, "", serverKey);
						UserInfo.setUserInfo(ClientCore.this.context.getAppContext(), info);
						ClientCore.this.context.loggedIn = true;
					} else {
						Logger.print("locallogin false");
						common = ClientCore.serverConnection.login(ClientCore.userName, ClientCore.passwordOf(ClientCore.this),
								ClientCore.appSecret, ClientCore.protocolVersion, ClientCore.appKey, ClientCore.apiKey,
								areaCode, terminalId, terminalType);
						// Only a 200 reply with a non-empty session string s records the session
						// and saves UserInfo. Any other reply, or none, clears sessionId, and the
						// result is still sent as STATUS_OK.
						if (common != null) {
							Header header = common.h;
							if (header != null && header.e == 200 && !TextUtils.isEmpty(header.s)) {
								ClientApi.sessionId = common.h.s;
								String serverKey = ClientCore.serverHost + "-" + ClientCore.serverPort + "-"
										+ ClientCore.serverToken;
								UserInfo info = new UserInfo("", areaCode, account, "", ClientCore.appKey, false, true,
										ClientApi.sessionId, serverKey);
								UserInfo.setUserInfo(ClientCore.this.context.getAppContext(), info);
								ClientCore.this.context.loggedIn = true;
							} else {
								ClientApi.sessionId = "";
							}
						} else {
							ClientApi.sessionId = "";
						}
					}
					Logger.print("handler.sendMessage2");
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
				} else if (local) {
					ResponseCommon common = new ResponseLogin();
					Header header = common.h = new Header();
					common.isLocalLogin = true;
					header.e = 200;
					Logger.print("handler.sendMessage3");
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					String serverKey = ClientCore.serverHost + "-" + ClientCore.serverPort + "-" + ClientCore.serverToken;
					UserInfo info = new UserInfo("", "", "", "", ClientCore.appKey, true, true, "", serverKey);
					UserInfo.setUserInfo(ClientCore.this.context.getAppContext(), info);
					ClientCore.this.context.loggedIn = true;
				} else {
					// A remote login whose lookup failed reports ERR_NO_RESPONSE with the client's
					// errorCode in the header.
					ResponseCommon common = new ResponseLogin();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					Logger.print("handler.sendMessage4 ret=" + common.h.e);
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * 第三方账号登录
	 */
	public void loginThirdParty(String thirdId, String thirdToken, int thirdType, String thirdPlatform,
			Handler handler) {
		this.context.ensureInitialized();
		if (TextUtils.isEmpty(serverHost)) {
			Logger.error("loginServerAtUserId",
					DebugFlags.useEnglish ? "The server address is empty" : "\u670d\u52a1\u5668\u5730\u5740\u4e3a\u7a7a");
			handler.sendEmptyMessage(ERR_ADDRESS_EMPTY);
			return;
		}
		// Third-party login starts with no account name. The lookup below runs with an empty user
		// and mode 0.
		userName = "";
		serverConnection = new ServerClient(serverHost, serverToken);
		new Thread() {
			@Override
			public void run() {
				ResponseServer server = new ResponseServer();
				if (ClientApi.appointServer) {
					Logger.info("isAppointServer",
							DebugFlags.useEnglish ? "Specify server connection"
							: "\u6307\u5b9a\u7a7f\u900f\u670d\u52a1\u5668\u8fde\u63a5\uff1a" + ClientCore.serverHost + ":" + ClientCore.serverPort);
					ClientCore.serverConnection.probeServer(ClientCore.serverHost, ClientCore.serverPort);
				}
				if (ClientCore.serverConnection.queryServer("", ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseServer serverInfo = ClientCore.serverConnection.serverInfo;
					// Cache key and server addresses are set up only after a 200 lookup with a
					// body; the cache key here comes from the still-empty userName.
					if (serverInfo != null && serverInfo.b != null && serverInfo.h.e == 200) {
						String cacheKey = ClientCore.resolveCacheKeyOf(ClientCore.this, ClientCore.userName, server);
						ClientApi api = ClientCore.this.context;
						ResponseServerBody info = ClientCore.serverConnection.serverInfo.b;
						api.setServerInfo(info.auth_ip, info.http_port, info.ust_ip, info.ust_port, info.open_ip,
								info.open_port, info.pay_ip, info.pay_port, true);
						Logger.print("locallogin false");
						// Asks for the best server for this platform and third-party id, passing
						// the app's package name.
						ResponseServer thirdServer = ClientCore.serverConnection.getBestServer(ClientCore.appKey,
								ClientCore.protocolVersion, ClientCore.appSecret, thirdPlatform, thirdId, 1,
								ClientCore.localLogin, ClientCore.this.context.getAppContext().getPackageName());
						ResponseLoginThirdParty party = null;
						Header header;
						if (thirdServer != null && (header = thirdServer.h) != null) {
							String loginUrl;
							// A 200 reply with a body reapplies the server addresses. Code 406 is
							// let through with the same URL, so login still proceeds. Any other
							// code ends the thread with ERR_NO_RESPONSE and a null obj.
							if (thirdServer.b != null && header.e == 200) {
								ClientApi thirdApi = ClientCore.this.context;
								ResponseServerBody thirdInfo = ClientCore.serverConnection.serverInfo.b;
								thirdApi.setServerInfo(thirdInfo.auth_ip, thirdInfo.http_port, thirdInfo.ust_ip,
										thirdInfo.ust_port, thirdInfo.open_ip, thirdInfo.open_port, thirdInfo.pay_ip,
										thirdInfo.pay_port, true);
								loginUrl = ServerClient.serverUrl;
							} else {
								if (header.e != 406) {
									handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, null));
									return;
								}
								loginUrl = ServerClient.serverUrl;
							}
							if (ClientApi.loginHandlerBackServer) {
								ResponseServer current = ClientCore.serverConnection.serverInfo;
								if (current != null) {
									ResponseServerBody currentBody = current.b;
									if (currentBody != null) {
										String authIp = currentBody.auth_ip;
										Logger.info("isLoginHandlerBackServer",
												ClientCore.userName + "\u6240\u5728\u8ba4\u8bc1\u670d\u52a1\u5668\u8fde\u63a5\uff1a"
												+ authIp);
										Logger.print("handler.sendMessage1");
										handler.sendMessage(Message.obtain(handler, STATUS_REDIRECT, authIp));
									}
								}
							}
							if (ClientApi.autoConnectP2p && !ClientApi.loginHandlerBackServer) {
								ResponseServer current = ClientCore.serverConnection.serverInfo;
								if (current != null && current.b != null && !ClientCore.this.waitP2pServerConnected()) {
									ClientCore.this.context.disconnectProtocol();
									ClientApi p2pApi = ClientCore.this.context;
									ResponseServerBody p2pInfo = ClientCore.serverConnection.serverInfo.b;
									p2pApi.connectServerByHost(p2pInfo.ust_ip, p2pInfo.ust_port);
									ClientApi.ustIp = ClientCore.serverConnection.serverInfo.b.ust_ip;
									ClientApi.ustPort = ClientCore.serverConnection.serverInfo.b.ust_port;
								}
							}
							if (!TextUtils.isEmpty(loginUrl)) {
								Logger.print("locallogin false");
								party = ClientCore.serverConnection.loginThirdParty(loginUrl, ClientCore.appKey,
										ClientCore.protocolVersion, "", ClientCore.appSecret, thirdType, thirdId, thirdToken,
										thirdPlatform, ClientCore.apiKey);
								Header partyHeader;
								// Success needs code 200 and a non-empty session string. The
								// account name then becomes the user id from the reply, and
								// UserInfo is saved with the third-party id, platform and type.
								if (party != null && (partyHeader = party.h) != null && partyHeader.e == 200
										&& !TextUtils.isEmpty(partyHeader.s)) {
									ClientApi.sessionId = party.h.s;
									String serverKey = ClientCore.serverHost + "-" + ClientCore.serverPort + "-"
											+ ClientCore.serverToken;
									String userId = ClientCore.userName = party.b.user_id;
									UserInfo userInfo = new UserInfo("", "", userId, "", ClientCore.appKey, false, true,
											ClientApi.sessionId, thirdId, thirdPlatform, thirdType, serverKey);
									UserInfo.setUserInfo(ClientCore.this.context.getAppContext(), userInfo);
									ClientApi loginApi = ClientCore.this.context;
									loginApi.loggedIn = true;
									// The shared client's server info is replaced by the record
									// stored under "loginInfo", then stamped with the current
									// month, day and hour and saved under the cache key.
									ClientCore.serverConnection.serverInfo = LocalConfigStore.readServer(loginApi.getAppContext(),
											"loginInfo");
									ClientCore.serverConnection.serverInfo.userName = ClientCore.userName;
									String[] parts = new SimpleDateFormat("MM-dd-HH")
											.format(new Date(System.currentTimeMillis())).split("-");
									if (parts != null && parts.length == 3) {
										ClientCore.serverConnection.serverInfo.month = Integer.parseInt(parts[0]);
										ClientCore.serverConnection.serverInfo.day = Integer.parseInt(parts[1]);
										ClientCore.serverConnection.serverInfo.hour = Integer.parseInt(parts[2]);
									}
									LocalConfigStore.saveServer(ClientCore.this.context.getAppContext(), cacheKey,
											ClientCore.serverConnection.serverInfo);
								} else {
									ClientApi.sessionId = "";
								}
								Logger.print("handler.sendMessage2");
								handler.sendMessage(Message.obtain(handler, STATUS_OK, party));
							}
						} else {
							// When the best-server reply or its header is missing, the server info
							// is reset to a blank one. The message below then carries a null
							// party.
							ClientCore.serverConnection.serverInfo = server;
						}
						handler.sendMessage(Message.obtain(handler, STATUS_OK, party));
					}
				} else {
					// A failed first lookup reports ERR_NO_RESPONSE with a ResponseLoginThirdParty
					// carrying the client's errorCode.
					ResponseCommon common = new ResponseLoginThirdParty();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					Logger.print("handler.sendMessage4");
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	public void setLogoutType(int logoutType) {
		this.logoutType = logoutType;
	}
	
	public void setNodeQuery(String nodeId, int queryMode) {
		this.nodeId = nodeId;
		this.queryMode = queryMode;
	}
	
	/**
	 * 确保服务器连接对象可用，已有连接时清空请求地址
	 */
	public final void prepareServerClient() {
		// Behaves like ensureServerClient(true): a missing or addressless client is rebuilt, and
		// an existing one has the static request URL cleared.
		ServerClient current = ClientCore.serverConnection;
		if (current == null) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		} else if (TextUtils.isEmpty(current.serverAddress)) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		} else {
			ServerClient.serverUrl = "";
		}
	}
	
	public void setShareInfo(String nodeId, String devId, int channelCount) {
		this.nodeId = nodeId;
		this.devId = devId;
		this.channelCount = channelCount;
	}
	
	/**
	 * 确保服务器连接对象可用，resetUrl为true时清空请求地址
	 */
	public final void ensureServerClient(boolean resetUrl) {
		// A missing client, or one with an empty serverAddress, is rebuilt from serverHost and
		// serverToken. Otherwise the static request URL is cleared only when resetUrl is true.
		ServerClient current = ClientCore.serverConnection;
		if (current == null) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		} else if (TextUtils.isEmpty(current.serverAddress)) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		} else if (resetUrl) {
			ServerClient.serverUrl = "";
		}
	}
	
	/**
	 * Fills the fields read by the 234 request but not devSerial or devStatus. Values left by an
	 * earlier setDeviceParamsFull call are still sent.
	 */
	public void setDeviceParams(String nodeId, String nodeName, int nodeType, int sortIndex, int vendorId,
			String devAddress, String devUser, int devPort, String devPassword, String devExtra, int recordMode,
			int audioMode, String devRemark, int devGroup) {
		this.nodeId = nodeId;
		this.nodeName = nodeName;
		this.nodeType = nodeType;
		this.sortIndex = sortIndex;
		this.vendorId = vendorId;
		this.devAddress = devAddress;
		this.devUser = devUser;
		this.devPort = devPort;
		this.devPassword = devPassword;
		this.devExtra = devExtra;
		this.recordMode = recordMode;
		this.audioMode = audioMode;
		this.devRemark = devRemark;
		this.devGroup = devGroup;
	}
	
	public void setDeviceParamsFull(String nodeId, String nodeName, int nodeType, int sortIndex, int vendorId,
			String devAddress, String devUser, int devPort, String devPassword, String devExtra, int recordMode,
			int audioMode, String devRemark, int devGroup, String devSerial, int devStatus) {
		this.nodeId = nodeId;
		this.nodeName = nodeName;
		this.nodeType = nodeType;
		this.sortIndex = sortIndex;
		this.vendorId = vendorId;
		this.devAddress = devAddress;
		this.devUser = devUser;
		this.devPort = devPort;
		this.devPassword = devPassword;
		this.devExtra = devExtra;
		this.recordMode = recordMode;
		this.audioMode = audioMode;
		this.devRemark = devRemark;
		this.devGroup = devGroup;
		this.devStatus = devStatus;
		this.devSerial = devSerial;
	}
	
	public void setContact(String phone, String email) {
		this.phone = phone;
		this.email = email;
	}
	
	/**
	 * A non-null info makes buildRequest build 232 from it alone.
	 */
	public void setDevItemInfo(DevItemInfo info) {
		devItemInfo = info;
	}
	
	/**
	 * userName is static, so this changes the account name for every instance.
	 */
	public void setUserContact(String userName, String phone, String email) {
		ClientCore.userName = userName;
		this.phone = phone;
		this.email = email;
	}
	
	/**
	 * Fills the fields read by the 232 save request when devItemInfo is null. devRemark, devSerial
	 * and devCapabilities keep their earlier values unless the longer variants are used.
	 */
	public void setDeviceInfo(String nodeName, String parentNodeId, int nodeType, int connMode, int vendorId,
			String devAddress, String devUser, int devPort, String devPassword, String devExtra, int channelCount,
			int recordMode, int audioMode, int nodeFlag, List<String> channelIds, int ptzMode, int alarmMode) {
		this.parentNodeId = parentNodeId;
		this.nodeType = nodeType;
		this.nodeName = nodeName;
		this.connMode = connMode;
		this.vendorId = vendorId;
		this.devAddress = devAddress;
		this.devUser = devUser;
		this.devPort = devPort;
		this.devPassword = devPassword;
		this.devExtra = devExtra;
		this.channelCount = channelCount;
		this.recordMode = recordMode;
		this.audioMode = audioMode;
		this.nodeFlag = nodeFlag;
		this.channelIds = channelIds;
		this.ptzMode = ptzMode;
		this.alarmMode = alarmMode;
	}
	
	/**
	 * Fills the fields read by the 210 profile request and overwrites the static userName.
	 */
	public void setUserProfile(String userName, String phone, String region, String email, int loginMode) {
		ClientCore.userName = userName;
		this.phone = phone;
		this.region = region;
		this.email = email;
		this.loginMode = loginMode;
	}
	
	public void setDeviceInfoWithRemark(String nodeName, String parentNodeId, int nodeType, int connMode, int vendorId,
			String devAddress, String devUser, int devPort, String devPassword, String devExtra, int channelCount,
			int recordMode, int audioMode, int nodeFlag, List<String> channelIds, int ptzMode, int alarmMode,
			String devRemark) {
		this.parentNodeId = parentNodeId;
		this.nodeType = nodeType;
		this.nodeName = nodeName;
		this.connMode = connMode;
		this.vendorId = vendorId;
		this.devAddress = devAddress;
		this.devUser = devUser;
		this.devPort = devPort;
		this.devPassword = devPassword;
		this.devExtra = devExtra;
		this.channelCount = channelCount;
		this.recordMode = recordMode;
		this.audioMode = audioMode;
		this.nodeFlag = nodeFlag;
		this.channelIds = channelIds;
		this.ptzMode = ptzMode;
		this.alarmMode = alarmMode;
		this.devRemark = devRemark;
	}
	
	/**
	 * 会话失效（405/451）或强制时清除登录状态
	 */
	public void checkSession(ResponseCommon response, Handler handler, boolean force) {
		boolean expired = false;
		if (response != null) {
			Header header = response.h;
			if (header != null) {
				int code = header.e;
				// Only header codes 405 and 451 mark the session as ended. A null response or
				// header counts as still valid.
				if (code == 405 || code == 451) {
					expired = true;
				}
			}
		}
		if (!expired && !force) {
			return;
		}
		// The clean-up runs on the handler's thread, after any messages already queued there,
		// including the result that was just sent.
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					ClientApi.sessionId = "";
					// Dropping the shared client makes the next ensure call build a new one.
					ClientCore.serverConnection = null;
					ClientApi api = ClientCore.this.context;
					api.loggedIn = false;
					UserInfo userInfo = UserInfo.getUserInfo(api.getAppContext());
					// The stored user keeps its other fields, but its session id is emptied and
					// auto-login is turned off, so request no longer takes the name from it.
					if (userInfo != null) {
						userInfo.setSessionId("");
						userInfo.setAuto(false);
						UserInfo.setUserInfo(ClientCore.this.context.getAppContext(), userInfo);
					}
					// The listener is told only on a real expiry, with the 405 or 451 code. A
					// forced clear, as after logout 203, stays silent.
					if (!force) {
						LogoutListener listener = ClientCore.this.context.logoutListener;
						if (listener != null) {
							listener.onLogout(response.h.e);
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}
	
	public void setDeviceInfoWithSerial(String nodeName, String parentNodeId, int nodeType, int connMode, int vendorId,
			String devAddress, String devUser, int devPort, String devPassword, String devExtra, int channelCount,
			int recordMode, int audioMode, int nodeFlag, List<String> channelIds, int ptzMode, int alarmMode,
			String devRemark, String devSerial) {
		this.parentNodeId = parentNodeId;
		this.nodeType = nodeType;
		this.nodeName = nodeName;
		this.connMode = connMode;
		this.vendorId = vendorId;
		this.devAddress = devAddress;
		this.devUser = devUser;
		this.devPort = devPort;
		this.devPassword = devPassword;
		this.devExtra = devExtra;
		this.channelCount = channelCount;
		this.recordMode = recordMode;
		this.audioMode = audioMode;
		this.nodeFlag = nodeFlag;
		this.channelIds = channelIds;
		this.ptzMode = ptzMode;
		this.alarmMode = alarmMode;
		this.devRemark = devRemark;
		this.devSerial = devSerial;
	}
	
	/**
	 * 字典接口的会话检查，会话失效（405/451）或强制时清除登录状态
	 */
	public void checkDictionarySession(ResponseNewBaseDictionary response, Handler handler, boolean force) {
		// Same clean-up as checkSession, but the expiry code is read from the dictionary's code
		// field.
		boolean expired = false;
		if (response != null) {
			int code = response.code;
			if (code == 405 || code == 451) {
				expired = true;
			}
		}
		if (!expired && !force) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					ClientApi.sessionId = "";
					ClientCore.serverConnection = null;
					ClientApi api = ClientCore.this.context;
					api.loggedIn = false;
					UserInfo userInfo = UserInfo.getUserInfo(api.getAppContext());
					if (userInfo != null) {
						userInfo.setSessionId("");
						userInfo.setAuto(false);
						UserInfo.setUserInfo(ClientCore.this.context.getAppContext(), userInfo);
					}
					if (!force) {
						LogoutListener listener = ClientCore.this.context.logoutListener;
						if (listener != null) {
							listener.onLogout(response.code);
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}
	
	public void setDeviceInfoWithCapabilities(String nodeName, String parentNodeId, int nodeType, int connMode,
			int vendorId, String devAddress, String devUser, int devPort, String devPassword, String devExtra,
			int channelCount, int recordMode, int audioMode, int nodeFlag, List<String> channelIds, int ptzMode,
			int alarmMode, String devRemark, String devSerial, int[] devCapabilities) {
		this.parentNodeId = parentNodeId;
		this.nodeType = nodeType;
		this.nodeName = nodeName;
		this.connMode = connMode;
		this.vendorId = vendorId;
		this.devAddress = devAddress;
		this.devUser = devUser;
		this.devPort = devPort;
		this.devPassword = devPassword;
		this.devExtra = devExtra;
		this.channelCount = channelCount;
		this.recordMode = recordMode;
		this.audioMode = audioMode;
		this.nodeFlag = nodeFlag;
		this.channelIds = channelIds;
		this.ptzMode = ptzMode;
		this.alarmMode = alarmMode;
		this.devRemark = devRemark;
		this.devSerial = devSerial;
		this.devCapabilities = devCapabilities;
	}
	
	public void sendRequest(int cmd, WebSocket socket) {
		// Codes that buildRequest doesn't know give an empty string. Nothing is sent over the
		// socket then, and an error is logged instead.
		String body = buildRequest(cmd);
		if (!TextUtils.isEmpty(body)) {
			socket.sendTextMessage(body);
		} else {
			Logger.error("Error", "\u8bf7\u6c42\u6587\u672c\u4e3a\u7a7a");
		}
	}
	
	/**
	 * Same lookup-then-command flow as deleteScenes, sending 302 with one key and value.
	 */
	public void setAccountAttr(Handler handler, String key, String value) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseCommon common = ClientCore.serverConnection.sendCommand(302, key, value);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * Reports through the callback instead of a Handler, so onSuccess and onError run on the
	 * worker thread. An empty reply becomes onError(-10000), and a failed lookup becomes onError
	 * with the client's errorCode.
	 */
	public void postRequest(String path, String body, ApiCallbacks.ResultCallback<String, Integer> callback) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					String result = ServerClient.postToBaseUrl(path, body);
					if (TextUtils.isEmpty(result)) {
						callback.onError(-10000);
					} else {
						callback.onSuccess(result);
					}
				} else {
					callback.onError(ClientCore.serverConnection.errorCode);
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * Same flow, sending 246 with the room name, description and device serials.
	 */
	public void addRoom(Handler handler, String roomName, String roomDesc, List<String> devSns) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseCommon common = ClientCore.serverConnection.sendListCommand(246, roomName, roomDesc, devSns);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * devIdOrIds为String时作为单个设备ID，否则作为设备ID数组
	 */
	public void setAlarmQuery(int pageIndex, int pageSize, String alarmDevId, String alarmKey, Object devIdOrIds,
			int[] alarmTypes, String beginTime, String endTime) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.alarmDevId = alarmDevId;
		this.alarmKey = alarmKey;
		// A String sets devId, and anything else is cast to String[]. Any other type throws
		// ClassCastException here. A null goes to the array branch and sets devIds to null,
		// leaving devId as it was.
		if (devIdOrIds instanceof String) {
			devId = (String) devIdOrIds;
		} else {
			devIds = (String[]) devIdOrIds;
		}
		this.alarmTypes = alarmTypes;
		this.beginTime = beginTime;
		this.endTime = endTime;
	}
	
	/**
	 * Same flow, sending 242 with the scene name, description and its SenceRoom list.
	 */
	public void addScene(Handler handler, String sceneName, String sceneDesc, List<SenceRoom> rooms) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseCommon common = ClientCore.serverConnection.sendRoomCommand(242, sceneName, sceneDesc, rooms);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	public void setExtraParam(Object extraParam) {
		this.extraParam = extraParam;
	}
	
	/**
	 * Delegates to shareDevicesEx with begin and end both 0.
	 */
	public void shareDevices(Handler handler, int type, int flag, List<String> users, String note, List<Integer> rights) {
		shareDevicesEx(handler, type, flag, users, note, rights, 0, 0);
	}
	
	public void queryServerByUser(String user, Handler handler) {
		this.context.ensureInitialized();
		if (TextUtils.isEmpty(serverHost)) {
			Logger.error("queryServerByUser",
					DebugFlags.useEnglish ? "The server address is empty" : "\u670d\u52a1\u5668\u5730\u5740\u4e3a\u7a7a");
			handler.sendEmptyMessage(ERR_ADDRESS_EMPTY);
			return;
		}
		// Always replaces the shared client, discarding the current session's lookup state.
		serverConnection = new ServerClient(serverHost, serverToken);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(user, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					// On success the handler gets the client's ResponseServer itself. On failure
					// it gets a blank ResponseServer carrying the errorCode.
					handler.sendMessage(Message.obtain(handler, STATUS_OK, ClientCore.serverConnection.serverInfo));
				} else {
					ResponseCommon common = new ResponseServer();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	public void shareDevicesEx(Handler handler, int type, int flag, List<String> users, String note,
			List<Integer> rights, int begin, int end) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					// Sends 240 with the share type, flag, users, note, rights and the begin and
					// end values.
					ResponseCommon common = ClientCore.serverConnection.sendPagedCommand(240, type, flag, users, note, rights,
							begin, end);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	public void queryUserInfo(String user, Handler handler) {
		this.context.ensureInitialized();
		if (TextUtils.isEmpty(serverHost)) {
			Logger.error("queryUserInfo",
					DebugFlags.useEnglish ? "The server address is empty" : "\u670d\u52a1\u5668\u5730\u5740\u4e3a\u7a7a");
			handler.sendEmptyMessage(ERR_ADDRESS_EMPTY);
			return;
		}
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				// Clears a stale or unreachable cached server for this user before the lookup. The
				// key is not used.
				ClientCore.resolveCacheKeyOf(ClientCore.this, user, new ResponseServer());
				if (ClientCore.serverConnection.queryServer(user, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					// Queries by the user argument with the literal 3, after a lookup for that
					// same user.
					ResponseQueryUserInfo info = ClientCore.serverConnection.queryUserInfo(user, ClientCore.appSecret, 3,
							ClientCore.appKey);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, info));
				} else {
					ResponseCommon common = new ResponseQueryUserInfo();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	public void setStreamQuery(int streamType, String streamToken, int[] streamChannels, String... streamDevIds) {
		this.streamType = streamType;
		this.streamToken = streamToken;
		this.streamChannels = streamChannels;
		this.streamDevIds = streamDevIds;
		// Type 1 gets option 0 and every other type option 1. For example, setStreamQuery(2, ...)
		// leaves streamOption at 1.
		if (streamType == 1) {
			streamOption = 0;
		} else {
			streamOption = 1;
		}
	}
	
	/**
	 * 生成用户缓存键，缓存过期（按月日时判断）或服务器不可用时清除缓存
	 */
	public final String resolveCacheKey(String user, ResponseServer server) {
		// The key is "userInfo-" followed by the user. For example, user "abc" gives
		// "userInfo-abc".
		String cacheKey = "userInfo-" + user;
		ResponseServer cached = LocalConfigStore.readServer(context.getAppContext(), cacheKey);
		// The current time is formatted as "MM-dd-HH" and split. For example, 14:05 on 3 March
		// gives "03-03-14", which becomes month 3, day 3 and hour 14.
		String[] parts = new SimpleDateFormat("MM-dd-HH").format(new Date(System.currentTimeMillis())).split("-");
		int month = 0;
		int day;
		int hour;
		if (parts != null && parts.length == 3) {
			month = Integer.parseInt(parts[0]);
			day = Integer.parseInt(parts[1]);
			hour = Integer.parseInt(parts[2]);
		} else {
			hour = 0;
			day = 0;
		}
		// A cached entry counts as fresh only if it was stamped in the same month, day and hour.
		// An entry saved at 14:59 is stale at 15:00. A missing or stale entry clears the store.
		if (cached != null && month == cached.month && day == cached.day && hour == cached.hour) {
			ResponseServerBody cachedBody = cached.b;
			// A fresh entry is checked further only when it has an auth address and belongs to
			// this user. If either condition fails, nothing is cleared.
			if (cachedBody != null && !TextUtils.isEmpty(cachedBody.auth_ip) && user.equals(cached.userName)) {
				ServerClient client = ClientCore.serverConnection;
				ResponseServerBody body = cached.b;
				// The cached auth server is probed on its HTTP port, and the store is cleared when
				// it doesn't answer. This needs serverConnection to be non-null, which the callers
				// make sure of first.
				if (!client.probeServer(body.auth_ip, body.http_port)) {
					LocalConfigStore.clear(context.getAppContext());
				}
			}
		} else {
			LocalConfigStore.clear(context.getAppContext());
		}
		// The key is returned whether or not anything was cleared, so callers can save a new entry
		// under it.
		return cacheKey;
	}
	
	public void handleRawResponse(int cmd, String json, Handler handler, boolean raw) throws JSONException {
		// Logout (203) forces the session to be cleared whatever the reply says.
		boolean force = cmd == 203;
		ResponseCommon parsed = ResponseParser.parseCommon(json);
		ResponseCommon result;
		if (parsed != null) {
			// The copy holds only the parsed header and is used for the session check. The handler
			// gets either the raw JSON text or the parsed object, depending on raw.
			result = new ResponseCommon();
			result.h = parsed.h;
			if (raw) {
				handler.sendMessage(Message.obtain(handler, STATUS_OK, json));
			} else {
				handler.sendMessage(Message.obtain(handler, STATUS_OK, parsed));
			}
		} else {
			// When parsing yields null, nothing is sent to the handler. A 203 still clears the
			// session, because force ignores the missing response.
			result = null;
		}
		checkSession(result, handler, force);
	}
	
	public void setStreamQueryWithOption(int streamType, String streamToken, int[] streamChannels, int streamOption,
			String... streamDevIds) {
		this.streamType = streamType;
		this.streamToken = streamToken;
		this.streamChannels = streamChannels;
		this.streamDevIds = streamDevIds;
		this.streamOption = streamOption;
	}
	
	/**
	 * 按命令类型解析响应并发送给handler
	 */
	public void handleResponse(int cmd, String json, Handler handler) throws JSONException {
		// force stays true only on the 203 path, which returns early. Every other case reaches the
		// reset below, so its session check runs only on a 405 or 451 code.
		boolean force = true;
		ResponseCommon common;
		switch (cmd) {
			// 100 and 103 are parsed as a server lookup response.
			case 100:
			case 103:
				{
					common = ResponseParser.parseServer(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 101:
				{
					common = ResponseParser.parseInfomation(cmd, json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 164:
				{
					common = ResponseParser.parseCommon(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 201:
				{
					common = ResponseParser.parseCommon(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 202:
				{
					common = ResponseParser.parseLogin(json);
					Header header;
					// A 200 reply with a non-empty session string records the session id, and any
					// other reply clears it.
					if (common != null && (header = common.h) != null && header.e == 200 && !TextUtils.isEmpty(header.s)) {
						ClientApi.sessionId = common.h.s;
					} else {
						ClientApi.sessionId = "";
					}
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 203:
				{
					common = ResponseParser.parseCommon(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					// After a logout the session is always cleared, on the handler's thread, once
					// the result has been queued.
					checkSession(common, handler, force);
					return;
				}
			default:
				{
					// Codes with no case of their own are parsed generically. The header-only copy
					// is what the session check reads. Though placed among the cases, default runs
					// only for unmatched codes. When parsing gives null, it falls into case 206,
					// and nothing is sent.
					ResponseCommon parsed = ResponseParser.parseCommon(json);
					if (parsed != null) {
						common = new ResponseCommon();
						common.h = parsed.h;
						handler.sendMessage(Message.obtain(handler, STATUS_OK, parsed));
						break;
					}
				}
			case 206:
				// 206 sends nothing. The session check then sees null and does nothing.
				common = null;
				break;
			case 210:
				{
					common = ResponseParser.parseCommon(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 211:
				{
					common = ResponseParser.parseResetPwd(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 215:
				{
					common = ResponseParser.parseFileList(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 216:
				{
					common = ResponseParser.parseCommon(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 217:
				{
					common = ResponseParser.parseCommon(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 221:
				{
					common = ResponseParser.parseDevShareInfo(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 230:
				{
					common = ResponseParser.parseDevSuperPasswordInfo(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 231:
				{
					// The parsed list is marked as the root directory when parentNodeId is empty
					// or "0".
					if ((devListResponse = ResponseParser.parseDevList(cmd, json)) != null
							&& (TextUtils.isEmpty(parentNodeId) || parentNodeId.equals("0"))) {
						devListResponse.isRootDir = true;
					}
					ResponseDevList list = devListResponse;
					if (list != null) {
						ResponseDevListBody body = list.b;
						// Caching also needs a non-null node list and a configured cache path.
						if (body != null && body.nodes != null && !TextUtils.isEmpty(context.devListCachePath)) {
							ClientApi api = context;
							// 仅缓存第一页的设备列表
							if (api.cacheEnabled && pageSize == 0) {
								api.saveNodeList(api.devListCachePath, devListResponse.b.nodes);
							}
						}
					}
					handler.sendMessage(Message.obtain(handler, STATUS_OK, devListResponse));
					common = devListResponse;
					break;
				}
			case 232:
				{
					common = ResponseParser.parseAddNode(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 233:
				{
					common = ResponseParser.parseCommon(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 234:
				{
					common = ResponseParser.parseCommon(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 235:
				{
					common = ResponseParser.parseDeviceState(cmd, json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 237:
				{
					common = ResponseParser.parseDeviceState(cmd, json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 238:
				{
					common = ResponseParser.parseCommon(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 261:
				{
					common = ResponseParser.parseAlarmList(cmd, json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 262:
				{
					common = ResponseParser.parseCommon(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 271:
				{
					common = ResponseParser.parseQueryAlarmSettings(cmd, json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 272:
				{
					common = ResponseParser.parseCommon(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 278:
				{
					common = ResponseParser.parseQueryUserPush(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 279:
				{
					common = ResponseParser.parseCommon(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 312:
				{
					common = ResponseParser.parseServerList(cmd, json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 401:
				{
					common = ResponseParser.parseBabyInfo(cmd, json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 402:
				{
					common = ResponseParser.parseBanner(cmd, json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 403:
				{
					common = ResponseParser.parseCookbook(cmd, json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 404:
				{
					common = ResponseParser.parseCourses(cmd, json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 2301:
				{
					common = ResponseParser.parseCommon(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 2302:
				{
					common = ResponseParser.parseCommon(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 20001:
				{
					common = ResponseParser.parseBaseDictionary(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 20002:
				{
					common = ResponseParser.parseBatchFileUrl(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
			case 20003:
				{
					common = ResponseParser.parsePublicAccountInfo(json);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
					break;
				}
		}
		// From here the check only clears the session on an expiry code and always informs the
		// logout listener.
		force = false;
		checkSession(common, handler, force);
	}
	
	/**
	 * 等待P2P服务器连接，最多重试5次
	 */
	public boolean waitP2pServerConnected() {
		// If the state is already 2, it returns true at once without sleeping. Otherwise it reads
		// the state up to five more times, sleeping one second after each read. That blocks the
		// calling thread for about five seconds before returning false, unless the last read was
		// 2.
		int state = context.getConnectionState();
		int retries = 0;
		while (state != 2 && retries < 5) {
			state = context.getConnectionState();
			retries++;
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
		return state == 2;
	}
	
	public void handleDictionaryResponse(String json, Handler handler) throws JSONException {
		// A null parse result is sent as ERR_NO_RESPONSE. The session check then does nothing,
		// since a null dictionary isn't treated as expired.
		ResponseNewBaseDictionary dictionary = ResponseParser.parseNewBaseDictionary(json);
		if (dictionary != null) {
			handler.sendMessage(Message.obtain(handler, STATUS_OK, dictionary));
		} else {
			handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, null));
		}
		checkDictionarySession(dictionary, handler, false);
	}
	
	public void handleSocketResponse(int cmd, String json, WebSocket socket, Handler handler) throws JSONException {
		// The socket is disconnected only after the reply has been handled. A JSONException from
		// handleResponse propagates and skips the disconnect.
		handleResponse(cmd, json, handler);
		socket.disconnect();
	}
	
	public ValueHolder createTask(Handler handler) {
		context.ensureInitialized();
		// Returns null instead of sending a message when serverHost is empty. Otherwise
		// ServerClient.probeAndRegister runs on the caller's thread.
		if (TextUtils.isEmpty(serverHost)) {
			Logger.error("queryUserInfo",
					DebugFlags.useEnglish ? "The server address is empty" : "\u670d\u52a1\u5668\u5730\u5740\u4e3a\u7a7a");
			return null;
		}
		ServerClient current = ClientCore.serverConnection;
		if (current == null) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		} else if (TextUtils.isEmpty(current.serverAddress)) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		}
		return ClientCore.serverConnection.probeAndRegister(handler);
	}
	
	/**
	 * Fills the fields read by the 262 node alarm query. devId, alarmKey, alarmTypes and the time
	 * range are shared with 261 and other requests.
	 */
	public void setAlarmNodeQuery(String alarmNodeId, String[] alarmNodeIds, String alarmKey, String devId,
			int[] alarmTypes, String beginTime, String endTime) {
		this.alarmNodeId = alarmNodeId;
		this.alarmNodeIds = alarmNodeIds;
		this.alarmKey = alarmKey;
		this.devId = devId;
		this.alarmTypes = alarmTypes;
		this.beginTime = beginTime;
		this.endTime = endTime;
	}
	
	public void register(String userName, String password, String deviceCode, String userIcon, String userTag,
			String userTagB, String cookie, String dictValue, Handler handler) {
		this.context.ensureInitialized();
		// The credentials and profile fields are stored first, so the 201 body from buildRequest
		// would also carry them.
		ClientCore.userName = userName;
		this.password = password;
		this.deviceCode = deviceCode;
		this.userIcon = userIcon;
		this.userTag = userTag;
		this.userTagB = userTagB;
		this.cookie = cookie;
		this.dictValue = dictValue;
		ServerClient current = ClientCore.serverConnection;
		if (current == null) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		} else if (TextUtils.isEmpty(current.serverAddress)) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		}
		// With a fixed server configured, the probe runs on the caller's thread before the worker
		// starts.
		if (ClientApi.appointServer) {
			Logger.info("isAppointServer",
					DebugFlags.useEnglish ? "Specify server connection"
					: "\u6307\u5b9a\u7a7f\u900f\u670d\u52a1\u5668\u8fde\u63a5\uff1a" + serverHost + ":" + serverPort);
			ClientCore.serverConnection.probeServer(serverHost, serverPort);
		}
		new Thread() {
			@Override
			public void run() {
				// Registration looks up a server with an empty user name, not the new account.
				if (ClientCore.serverConnection.queryServer("", ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					if (ClientApi.loginHandlerBackServer) {
						ResponseServer current = ClientCore.serverConnection.serverInfo;
						if (current != null) {
							ResponseServerBody currentBody = current.b;
							if (currentBody != null) {
								String authIp = currentBody.auth_ip;
								Logger.info("isLoginHandlerBackServer",
										new StringBuilder().append(ClientCore.userName)
										.append(DebugFlags.useEnglish ? "Connection to the authentication server"
										: "\u6240\u5728\u8ba4\u8bc1\u670d\u52a1\u5668\u8fde\u63a5\uff1a")
										.append(authIp).toString());
								handler.sendMessage(Message.obtain(handler, STATUS_REDIRECT, authIp));
							}
						}
					}
					ResponseCommon common = ClientCore.serverConnection.register(ClientCore.userName,
							ClientCore.passwordOf(ClientCore.this), deviceCode, userIcon, userTag, userTagB,
							ClientCore.clientType, ClientCore.deviceType, cookie, dictValue);
					Header header;
					// A 200 reply with a non-empty session string records the session id, and any
					// other reply clears it; the reply goes out as STATUS_OK either way.
					if (common != null && (header = common.h) != null && header.e == 200 && !TextUtils.isEmpty(header.s)) {
						ClientApi.sessionId = common.h.s;
					} else {
						ClientApi.sessionId = "";
					}
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	public void deleteCloudStorage(Handler handler, List<Integer> ids) {
		// Unlike the other cloud storage call, this skips ensureInitialized and looks up the
		// server with an empty user name.
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer("", ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseDeleteDeviceCloudStorageMsg msg = ClientCore.serverConnection.deleteCloudStorage(281, ids);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, msg));
				} else {
					ResponseDeleteDeviceCloudStorageMsg msg = new ResponseDeleteDeviceCloudStorageMsg();
					(msg.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, msg));
				}
				super.run();
			}
		}.start();
	}
	
	public void setUserAndDeviceType(String userName, int deviceType) {
		ClientCore.userName = userName;
		ClientCore.deviceType = deviceType;
	}
	
	public void setNodeModify(String nodeId, int nodeType, int sortIndex, int nodeFlag) {
		this.nodeId = nodeId;
		this.nodeType = nodeType;
		this.sortIndex = sortIndex;
		this.nodeFlag = nodeFlag;
		// The key and value are reset to empty strings, so the next 233 request sends empty ones.
		modifyKey = "";
		modifyValue = "";
	}
	
	public void resetPassword(String userName, int deviceType, Handler handler) {
		this.context.ensureInitialized();
		// The static name and device type are overwritten before the host check. They stay changed
		// even when the call ends with ERR_ADDRESS_EMPTY.
		ClientCore.userName = userName;
		ClientCore.deviceType = deviceType;
		if (TextUtils.isEmpty(serverHost)) {
			Logger.error("ClientCore_error",
					DebugFlags.useEnglish ? "The server address is empty" : "\u670d\u52a1\u5668\u5730\u5740\u4e3a\u7a7a");
			handler.sendEmptyMessage(ERR_ADDRESS_EMPTY);
			return;
		}
		ServerClient current = ClientCore.serverConnection;
		if (current == null) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		} else if (TextUtils.isEmpty(current.serverAddress)) {
			ClientCore.serverConnection = new ServerClient(serverHost, serverToken);
		}
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, ClientCore.localLogin ? 1 : 0)) {
					String body = ClientCore.this.buildRequest(211);
					String result = ServerClient.postRequest(ServerClient.serverUrl, body);
					try {
						if (TextUtils.isEmpty(result)) {
							handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, null));
						} else {
							// The reply is parsed directly as ResponseResetPwd, bypassing
							// handleResponse, so no session check runs for this request.
							ResponseResetPwd pwd = ResponseParser.parseResetPwd(result);
							handler.sendMessage(Message.obtain(handler, STATUS_OK, pwd));
						}
					} catch (JSONException ex) {
						handler.sendMessage(Message.obtain(handler, ERR_PARSE, null));
					}
				} else {
					// On a failed lookup a ResponseResetPwd placeholder is sent as
					// ERR_NO_RESPONSE, even when errorCode is 0.
					ResponseCommon common = new ResponseResetPwd();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
			}
		}.start();
	}
	
	public void setNodeModifyWithValues(String nodeId, int nodeType, int sortIndex, int nodeFlag, String modifyKey,
			String modifyValue) {
		this.nodeId = nodeId;
		this.nodeType = nodeType;
		this.sortIndex = sortIndex;
		this.nodeFlag = nodeFlag;
		this.modifyKey = modifyKey;
		this.modifyValue = modifyValue;
	}
	
	/**
	 * mode为2时按账号查询所在服务器
	 */
	public void loginWithType(String account, int accountType, int mode, Handler handler) {
		this.context.ensureInitialized();
		serverConnection = new ServerClient(serverHost, serverToken);
		if (ClientApi.appointServer) {
			Logger.info("isAppointServer",
					DebugFlags.useEnglish ? "Specify server connection"
					: "\u6307\u5b9a\u7a7f\u900f\u670d\u52a1\u5668\u8fde\u63a5\uff1a" + serverHost + ":" + serverPort);
			serverConnection.probeServer(serverHost, serverPort);
		}
		new Thread() {
			@Override
			public void run() {
				// Mode 2 looks up the server for the given account; any other mode uses an empty
				// user.
				if (ClientCore.serverConnection.queryServer(mode == 2 ? account : "", ClientCore.appSecret,
						ClientCore.appKey, ClientCore.protocolVersion, 0)) {
					if (ClientApi.loginHandlerBackServer) {
						ResponseServer current = ClientCore.serverConnection.serverInfo;
						if (current != null) {
							ResponseServerBody currentBody = current.b;
							if (currentBody != null) {
								String authIp = currentBody.auth_ip;
								Logger.info("isLoginHandlerBackServer",
										ClientCore.userName + "\u6240\u5728\u8ba4\u8bc1\u670d\u52a1\u5668\u8fde\u63a5\uff1a"
										+ authIp);
								handler.sendMessage(Message.obtain(handler, STATUS_REDIRECT, authIp));
							}
						}
					}
					// The account, its type and the mode go to ServerClient.sendSms. A 200 reply
					// with a session string records it, and any other reply clears sessionId.
					ResponseCommon common = ClientCore.serverConnection.sendSms(account, accountType, mode);
					Header header;
					if (common != null && (header = common.h) != null && header.e == 200 && !TextUtils.isEmpty(header.s)) {
						ClientApi.sessionId = common.h.s;
					} else {
						ClientApi.sessionId = "";
					}
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	public void setNodesModifyWithValues(String[] nodeIds, int nodeType, int sortIndex, int nodeFlag, String modifyKey,
			String modifyValue) {
		this.nodeIds = nodeIds;
		this.nodeType = nodeType;
		this.sortIndex = sortIndex;
		this.nodeFlag = nodeFlag;
		this.modifyKey = modifyKey;
		this.modifyValue = modifyValue;
	}
	
	/**
	 * 按命令类型组装请求文本，未知命令返回空串
	 */
	public String buildRequest(int cmd) {
		String result;
		switch (cmd) {
			case 100:
				result = RequestBuilder.buildQueryServer(cmd, userName, appSecret, appKey, protocolVersion, 0);
				break;
			case 101:
				result = RequestBuilder.buildAppInfo(cmd, appSecret, deviceType);
				break;
			case 164:
				result = RequestBuilder.buildServerList(cmd, serverListId, regionCode, devAddress, languageCode,
						reportName, appVersion);
				break;
			case 201:
				result = RequestBuilder.buildRegister(cmd, userName, password, appSecret, protocolVersion, appKey,
						deviceCode, userIcon, userTag, userTagB, clientType, deviceType, cookie, dictValue);
				break;
			// The login body built here passes empty area code and terminal id and terminal type
			// 0, unlike loginServerAtUserId, which sends its own.
			case 202:
				result = RequestBuilder.buildLogin(cmd, userName, password, appSecret, protocolVersion, appKey, apiKey,
						"", "", 0);
				break;
			case 203:
				// Logout carries the static authToken and the logoutType set by setLogoutType.
				result = RequestBuilder.buildLogout(cmd, appSecret, protocolVersion, appKey, authToken, logoutType);
				break;
			case 210:
				result = RequestBuilder.buildUserProfile(cmd, userName, appSecret, protocolVersion, appKey, phone, region,
						email, loginMode);
				break;
			case 211:
				result = RequestBuilder.buildResetPwd(cmd, userName, deviceType);
				break;
			case 215:
				result = RequestBuilder.buildGetDeviceList(cmd);
				break;
			case 216:
				result = RequestBuilder.buildSetDeviceName(cmd);
				break;
			case 221:
				result = RequestBuilder.buildQueryDevice(cmd, appSecret);
				break;
			case 230:
				result = RequestBuilder.buildDeviceDetail(cmd, devId);
				break;
			case 231:
				{
					// A preset request body takes precedence over the paging fields.
					RequestDevListBody body = devListBody;
					result = body != null ? RequestBuilder.buildDevListFromBody(cmd, body)
							: RequestBuilder.buildDevList(cmd, parentNodeId, pageIndex, pageSize, devListMode);
					break;
				}
			case 232:
				{
					DevItemInfo info = devItemInfo;
					result = info != null ? RequestBuilder.buildSaveDeviceFromItem(cmd, info)
							: RequestBuilder.buildSaveDevice(cmd, parentNodeId, nodeType, nodeName, connMode, vendorId,
									devAddress, devUser, devPort, devPassword, devExtra, channelCount, recordMode,
									audioMode, nodeFlag, channelIds, ptzMode, alarmMode, devRemark, devSerial,
									devCapabilities);
					break;
				}
			case 233:
				{
					String[] ids = nodeIds;
					// An empty array falls back to the single-node form, the same as a null one.
					result = ids != null && ids.length > 0
							? RequestBuilder.buildModifyNodes(cmd, ids, nodeType, sortIndex, nodeFlag, modifyKey, modifyValue)
							: RequestBuilder.buildModifyNode(cmd, nodeId, nodeType, sortIndex, nodeFlag, modifyKey,
									modifyValue);
					break;
				}
			case 234:
				result = RequestBuilder.buildDeviceParams(cmd, nodeId, nodeName, nodeType, sortIndex, vendorId,
						devAddress, devUser, devPort, devPassword, devExtra, recordMode, audioMode, devRemark, devGroup,
						devSerial, devStatus);
				break;
			case 235:
				result = RequestBuilder.buildDeviceState(cmd, appSecret, stateQueryMode, stateDevIds);
				break;
			case 237:
				result = RequestBuilder.buildDeviceState(cmd, appSecret, stateQueryMode, stateDevIdsEx);
				break;
			case 238:
				result = RequestBuilder.buildShareInfo(cmd, nodeId, devId, channelCount);
				break;
			case 261:
				result = RequestBuilder.buildAlarmQuery(cmd, pageIndex, pageSize, alarmDevId, alarmKey, devId, devIds,
						alarmTypes, beginTime, endTime, appSecret, protocolVersion, appKey, localLogin);
				break;
			case 262:
				result = RequestBuilder.buildAlarmNodeQuery(cmd, alarmNodeId, alarmNodeIds, alarmKey, devId, alarmTypes,
						beginTime, endTime, appSecret, protocolVersion, appKey, localLogin);
				break;
			case 271:
				result = RequestBuilder.buildServerTime(cmd, appKey, protocolVersion, extraParam, appSecret, localLogin);
				break;
			case 272:
				// 未指定时使用全局令牌
				if (TextUtils.isEmpty(streamToken)) {
					streamToken = authToken;
				}
				result = RequestBuilder.buildStream(cmd, userName, streamType, appKey, protocolVersion, 1, streamToken,
						streamChannels, streamOption, appSecret, localLogin, p2pInfos, streamDevIds);
				break;
			case 278:
				result = RequestBuilder.buildPushState(cmd, appKey, protocolVersion, appSecret, authToken, localLogin);
				break;
			case 279:
				result = RequestBuilder.buildPushConfig(cmd, pushType, appKey, protocolVersion, deviceType, authToken,
						appSecret, pushFlag, pushLanguage, localLogin, pushDeviceName, pushDeviceModel, pushToken,
						pushVersion);
				break;
			case 312:
				result = RequestBuilder.buildAccountConfig(cmd, appKey, protocolVersion, appSecret);
				break;
			case 401:
				result = RequestBuilder.buildPublicQuery(cmd);
				break;
			case 402:
				result = RequestBuilder.buildPublicQuery(cmd);
				break;
			case 403:
				result = RequestBuilder.buildPublicQuery(cmd);
				break;
			case 404:
				result = RequestBuilder.buildPublicQuery(cmd);
				break;
			case 2301:
				result = RequestBuilder.buildNodeQuery(cmd, nodeId, queryMode);
				break;
			case 2302:
				result = RequestBuilder.buildReport(cmd, reportType, reportName, reportModel, reportVersion, reportMac,
						reportIp, deviceType);
				break;
			case 20001:
				result = RequestBuilder.buildRealtime(cmd, realtimeTarget, realtimeValue, realtimePage, realtimeSize);
				break;
			case 20002:
				result = RequestBuilder.buildRealtimeMulti(cmd, realtimeTarget, realtimeTargets, realtimePage,
						realtimeSize);
				break;
			case 20003:
				result = RequestBuilder.buildRealtimeRecord(cmd, realtimeTarget, realtimeType, realtimeKey,
						realtimeChannel, realtimePage, beginTime, endTime, realtimeSize);
				break;
			default:
				// Unknown codes give an empty string, which sendRequest refuses to send and which
				// request would post as an empty body.
				result = "";
				break;
		}
		return result;
	}
	
	public void setNodesModify(String[] nodeIds, int nodeType, int sortIndex, int nodeFlag) {
		// Sets the multi-node target for 233 and resets the key and value to empty strings.
		this.nodeIds = nodeIds;
		this.nodeType = nodeType;
		this.sortIndex = sortIndex;
		this.nodeFlag = nodeFlag;
		modifyKey = "";
		modifyValue = "";
	}
	
	/**
	 * type为1时按区号加手机号查询所在服务器
	 */
	public void loginWithCode(int type, String phoneNumber, String areaCode, Handler handler) {
		this.context.ensureInitialized();
		serverConnection = new ServerClient(serverHost, serverToken);
		if (ClientApi.appointServer) {
			Logger.info("isAppointServer",
					DebugFlags.useEnglish ? "Specify server connection"
					: "\u6307\u5b9a\u7a7f\u900f\u670d\u52a1\u5668\u8fde\u63a5\uff1a" + serverHost + ":" + serverPort);
			serverConnection.probeServer(serverHost, serverPort);
		}
		new Thread() {
			@Override
			public void run() {
				// Type 1 looks up the server for area code plus phone number, for example "86" and
				// "13800000000" giving "8613800000000". Any other type uses an empty user.
				if (ClientCore.serverConnection.queryServer(type == 1 ? areaCode + phoneNumber : "", ClientCore.appSecret,
						ClientCore.appKey, ClientCore.protocolVersion, 0)) {
					if (ClientApi.loginHandlerBackServer) {
						ResponseServer current = ClientCore.serverConnection.serverInfo;
						if (current != null) {
							ResponseServerBody currentBody = current.b;
							if (currentBody != null) {
								String authIp = currentBody.auth_ip;
								Logger.info("isLoginHandlerBackServer",
										ClientCore.userName + "\u6240\u5728\u8ba4\u8bc1\u670d\u52a1\u5668\u8fde\u63a5\uff1a"
										+ authIp);
								handler.sendMessage(Message.obtain(handler, STATUS_REDIRECT, authIp));
							}
						}
					}
					ResponseCommon common = ClientCore.serverConnection.sendSmsCode(type, phoneNumber, areaCode);
					// The session id is set only on a 200 reply with a session string. Unlike
					// loginWithType, a failed reply keeps any earlier session id.
					if (common != null) {
						Header header = common.h;
						if (header != null && header.e == 200 && !TextUtils.isEmpty(header.s)) {
							ClientApi.sessionId = common.h.s;
						}
					}
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * Same lookup-then-command flow as deleteScenes, sending 247 with the room ids.
	 */
	public void deleteRooms(Handler handler, List<String> roomIds) {
		this.context.ensureInitialized();
		ensureServerClient(false);
		new Thread() {
			@Override
			public void run() {
				if (ClientCore.serverConnection.queryServer(ClientCore.userName, ClientCore.appSecret, ClientCore.appKey,
						ClientCore.protocolVersion, 0)) {
					ResponseCommon common = ClientCore.serverConnection.sendQueryCommand(247, roomIds);
					handler.sendMessage(Message.obtain(handler, STATUS_OK, common));
				} else {
					ResponseCommon common = new ResponseCommon();
					(common.h = new Header()).e = ClientCore.serverConnection.errorCode;
					handler.sendMessage(Message.obtain(handler, ERR_NO_RESPONSE, common));
				}
				super.run();
			}
		}.start();
	}
	
	/**
	 * Fills the fields read by the 20002 multi-target realtime request.
	 */
	public void setRealtimeMultiQuery(String realtimeTarget, String[] realtimeTargets, int realtimePage,
			int realtimeSize) {
		this.realtimeTarget = realtimeTarget;
		this.realtimeTargets = realtimeTargets;
		this.realtimePage = realtimePage;
		this.realtimeSize = realtimeSize;
	}
}
