package app.core;

import app.core2.ApiCallbacks;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Player.web.request.ConnectInfo;
import com.Player.web.request.P2pConnectInfo;
import com.Player.web.request.RequestDevListBody;
import com.Player.web.request.RequestGetDeviceCloudStorageBody;
import com.Player.web.request.SenceRoom;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseAddNode;
import com.Player.web.response.ResponseAddNodeBody;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevListBody;
import com.Player.web.response.ResponseServer;
import com.Player.web.response.ResponseServerBody;
import com.Player.web.response.UserInfo;
import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;
import com.stream.SLinkLibProtocol;
import com.stream.SLinkLibRtc;

import app.log.Logger;
import app.settings.DebugFlags;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

@SuppressLint({"HandlerLeak", "SimpleDateFormat"})
public class ClientApi {
    public static boolean useCustomHostnameVerifier;
    public static int defaultPort = 8000;
    public static final String WEB_SDK_ERROR_TAG = "WebSdkApi_Error";
    public static final int INVALID_VALUE = -1;
    public static final String CLIENT_CORE_ERROR_TAG = "ClientCore_error";
    public static String cachedHost;
    public static ClientApi instance;
    public static boolean allowInLocalMode;
    public static boolean cloudHandlingEnabled;
    public static boolean registerDeviceIds;
    // 是否鉴权主UM码
    public static boolean strictUmidCheck = true;
    public static final int MAX_RETRY = 4;
    public static String sessionId = "";
    public static String ustIp = "";
    public static String serverZone = "";
    public static String authIp = "";
    public static int ustPort = 8300;
    public static int maxUmidLength = 32;
    public static boolean rtsEnabled = true;
    public static boolean localMode;
    public static boolean appointServer;
    public static String lastServerAddress = "";
    public static boolean externalNetwork;
    public static boolean externalConnection;
    public static boolean localFinish;
    public static boolean certInstalled;
    public static boolean encryptEnabled;
    public static boolean lastServerAddressFlag;
    public static boolean loginHandlerBackServer;
    public static boolean autoConnectP2p;
    public static final String OPTION_KEY = "Umeye_Option";
    // 查询UST服务器
    public static final int TYPE_CONNECT_STATE_UST = 0;
    // 连接当前最优UST状态
    public static final int TYPE_CONNECT_STATE_CURRENT = 1;
    public static String apiVersion = "1.0.1";
    public static boolean rtcEnabled;
    public static int bmpLowSize = 4;
    public static volatile boolean lanModeForced;
    public static HostnameVerifier hostnameVerifier;
    public static String[] serverList;
    public static boolean debugEnabled;

    private static final String DEFAULT_UST_IP = "1.1.1.1";

    // Captured at class load, before installCaCertificate or initSslTrust can replace the default.
    // The null fallback below therefore restores the platform verifier, not a previously installed
    // one.
    private static final HostnameVerifier PLATFORM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    public String host;
    public int port;
    public String appId;
    public int appType;
    public String accessKey;
    public String appVersion;
    public String appChannel;
    public int retryCount;
    public Context context;
    public StatusCallback statusCallback;
    public LogoutListener logoutListener;
    public String localFilePath = "";
    public boolean cacheEnabled = false;
    public String devListCachePath = "";
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public SLinkLibProtocol protocol = null;
    public String selectedDeviceId = "";
    public String cloudId = "";
    public boolean localLogin = false;
    public boolean initialized = false;
    public boolean loggedIn;
    public int startedState = 0;
    public int activeActivityCount = 0;
    public String currentServerHost = "";
    public int currentServerPort = 0;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Intent launchIntent = activity.getPackageManager()
                    .getLaunchIntentForPackage(activity.getPackageName());
            // A missing launch intent or component throws here, which is only logged. startedState
            // is then set to 1 anyway.
            try {
                // Fires when the created activity is not the launcher activity and init() has not
                // set startedState to 1, for example a fresh instance in a recreated process. The
                // app is then sent back through its launch flow: by a direct restart, or by
                // StatusCallback.onRelaunch() when a callback is registered.
                if (!launchIntent.getComponent().getClassName().equals(activity.getClass().getName())) {
                    // 进程被回收后从非启动页恢复，重新走启动流程
                    if (startedState != 1) {
                        if (statusCallback == null) {
                            launchIntent.setFlags(268468224);
                            activity.startActivity(launchIntent);
                        } else {
                            statusCallback.onRelaunch();
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Once this is 1, later activities never trigger a relaunch.
            startedState = 1;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

        @Override
        public void onActivityStarted(Activity activity) {
            // Started/stopped pairs keep this equal to the number of visible activities; 0 means
            // the app is in the background.
            activeActivityCount++;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activeActivityCount--;
        }
    };

    public ClientApi() {
        if (!rtsEnabled) {
            Logger.w("createClient", "disable RTS_client");
        }
        protocol = new SLinkLibProtocol();
        SLinkLibProtocol.enabled = true;
    }

    public static String getSdkVersion() {
        return "1.2";
    }

    public static void setProtocolOptions(String optionName, int optionValue) {
        SLinkLibProtocol.optionName = optionName;
        SLinkLibProtocol.optionValue = optionValue;
    }

    public static String[] getServerList() {
        return serverList;
    }

    public static boolean installCaCertificate(InputStream inputStream, HostnameVerifier hostnameVerifier) {
        try {
            // An empty or null stream returns false and leaves the global HTTPS settings
            // untouched.
            if (inputStream != null && inputStream.available() > 0) {
                SSLContext sslcontext = SSLContext.getInstance("TLS");

                //信用管理器
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

                //生成证书
                Certificate certificate = certificateFactory.generateCertificate(inputStream);
                // The key store holds only this one certificate, so the default HttpsURLConnection
                // factory trusts certificates that chain to it.
                keyStore.setCertificateEntry("ca", certificate);

                //信用管理器
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                sslcontext.init(null, trustManagerFactory.getTrustManagers(), null);

                // set ssl factory
                HttpsURLConnection.setDefaultSSLSocketFactory(sslcontext.getSocketFactory());
                if (hostnameVerifier == null) {
                    hostnameVerifier = PLATFORM_HOSTNAME_VERIFIER;
                }
                HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
                certInstalled = true;
                return true;
            }
            return false;
        } catch (NoSuchAlgorithmException | KeyManagementException | IOException | CertificateException | KeyStoreException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean initSslTrust(HostnameVerifier inputHostnameVerifier) {
        try {
            // With the custom flag on, the verifier is only stored; the HTTPS defaults are not
            // changed, yet certInstalled still becomes true.
            if (useCustomHostnameVerifier) {
                hostnameVerifier = inputHostnameVerifier;
            } else {
                SSLContext sslcontext = SSLContext.getInstance("TLS");
                sslcontext.init(null, new TrustManager[]{new KeyStoreTrustManager(null)}, new SecureRandom());

                // set ssl factory
                HttpsURLConnection.setDefaultSSLSocketFactory(sslcontext.getSocketFactory());
                if (inputHostnameVerifier == null) {
                    inputHostnameVerifier = PLATFORM_HOSTNAME_VERIFIER;
                }
                HttpsURLConnection.setDefaultHostnameVerifier(inputHostnameVerifier);
            }
            certInstalled = true;
            return true;
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setRegisterDeviceIds(boolean enabled) {
        registerDeviceIds = enabled;
    }

    public static void setRtcEnabled(boolean enabled) {
        rtcEnabled = enabled;
        SLinkLibRtc.rtcStarted = enabled;
    }

    public static void setStrictUmidCheck(boolean strictCheck) {
        strictUmidCheck = strictCheck;
        SLinkLibProtocol.strictUmidCheck = strictCheck;
    }

    public static void setServerList(String[] servers) {
        serverList = servers;
    }

    public static synchronized ClientApi getInstance() {
        if (instance == null) {
            instance = new ClientApi();
        }
        return instance;
    }

    public void addSceneDevices(Handler handler, String sceneId, String sceneName, List<String> deviceIds) {
        new ClientCore(this).addRoom(handler, sceneId, sceneName, deviceIds);
    }

    public void queryDeviceShares(Handler handler) {
        new ClientCore(this).request(221, handler);
    }

    public void bindThirdParty(String account, String password, String platform, String extra, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        // Without a saved user the call returns without notifying the handler.
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return;
        }
        String fullName = userInfo.getFullName();
        try {
            clientCore.queryDictionary(account, password, platform,
                    SignUtils.sign(accessKey, fullName, ClientCore.protocolVersion, ClientCore.appKey), extra, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addSceneRooms(Handler handler, String sceneId, String sceneName, List<SenceRoom> rooms) {
        new ClientCore(this).addScene(handler, sceneId, sceneName, rooms);
    }

    public void queryUserInfo(Handler handler) {
        new ClientCore(this).queryUserInfo(ClientCore.userName, handler);
    }

    public void sendVerifyCode(int type, String account, Handler handler) {
        new ClientCore(this).requestWithBody(type, account, handler, false);
    }

    public void queryRecordList(Handler handler, int start, int count, List<String> ids, String date, List<Integer> types) {
        new ClientCore(this).shareDevices(handler, start, count, ids, date, types);
    }

    public String getSelectedDeviceId() {
        return selectedDeviceId;
    }

    public void sendVerifyCodeEx(int type, String account, Handler handler) {
        new ClientCore(this).requestWithBody(type, account, handler, true);
    }

    public void queryRecordList(Handler handler, int start, int count, List<String> ids, String date, List<Integer> types,
            int pageNo, int pageSize) {
        new ClientCore(this).shareDevicesEx(handler, start, count, ids, date, types, pageNo, pageSize);
    }

    public void sendCheckCode(String account, int type, int flag, Handler handler) {
        new ClientCore(this).loginWithType(account, type, flag, handler);
    }

    public void sendCommand(int cmd, String target, int[] channels, Handler handler, String... args) {
        ClientCore clientCore = new ClientCore(this);
        // In local mode, unless allowInLocalMode is set, network calls skip the request and send
        // what 4.
        if (!allowInLocalMode && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            clientCore.setStreamQuery(cmd, target, channels, args);
            clientCore.request(272, handler);
        }
    }

    public void queryStorageInfo(Handler handler) {
        new ClientCore(this).setAccountAttr(handler, "account", "unregister");
    }

    public void updateNodeConfig(int type, String account, String password, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        // Empty account or password replies what 0 and sends nothing.
        if (TextUtils.isEmpty(account)) {
            handler.sendEmptyMessage(0);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            handler.sendEmptyMessage(0);
            return;
        }
        clientCore.loginWithCode(type, account, password, handler);
    }

    public void registerP2pDevices(P2pConnectInfo[] connectInfos) {
        ClientCore.setP2pInfos(connectInfos);
    }

    public ResponseServer getLoginInfo() {
        return LocalConfigStore.readServer(context, "loginInfo");
    }

    public void sendCommand(int cmd, String target, int[] channels, int flag, Handler handler, String... args) {
        ClientCore clientCore = new ClientCore(this);
        if (!allowInLocalMode && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            clientCore.setStreamQueryWithOption(cmd, target, channels, flag, args);
            clientCore.request(272, handler);
        }
    }

    public void queryLoginStatus(Handler handler) {
        new ClientCore(this).request(101, handler);
    }

    public final void initPaths(Context context) {
        this.context = context.getApplicationContext();
        // Fixed path inside the app's private data directory. It is also used as the key for
        // LocalConfigStore.
        localFilePath = "//data//data//" + context.getPackageName() + "//localFile.data";
    }

    public void fetchBestServer(String userName, Handler handler) {
        queryServerInfo(userName, "", new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseServer obj = (ResponseServer) msg.obj;
                ResponseServerBody body;
                // Fallback order: use a fresh server answer; otherwise the last saved "loginInfo";
                // otherwise LAN mode at the default address. The handler gets what 200 in all
                // three cases.
                if (obj != null && (body = obj.b) != null) {
                    ustIp = body.ust_ip;
                    ustPort = body.ust_port;
                    authIp = body.auth_ip;
                    serverZone = body.srv_zone;
                    setServerInfo(authIp, body.http_port, ustIp, ustPort, body.open_ip, body.open_port, body.pay_ip,
                            body.pay_port, false);
                    // With RTS on, the connect runs on the single-thread executor, and the handler
                    // is told only after connectBestServer returns.
                    if (rtsEnabled) {
                        // 存在外网链接，启动一次rts连接
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                long client = connectBestServer(obj);
                                Logger.i("getCurrentBestServer",
                                        "\u83b7\u53d6\u5230\u65b0\u7684UST\u670d\u52a1\u5668\uff1a" + obj.b.ust_ip
                                        + ",\u542f\u52a8\u5ba2\u6237\u7aef\uff1a" + client);
                                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, obj));
                            }
                        });
                    } else {
                        handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, obj));
                    }
                } else {
                    // 获取上次登录成功的信息
                    ResponseServer loginInfo = LocalConfigStore.readServer(context, "loginInfo");
                    ResponseServerBody cachedBody;
                    if (loginInfo != null && (cachedBody = loginInfo.b) != null) {
                        ustIp = cachedBody.ust_ip;
                        ustPort = cachedBody.ust_port;
                        authIp = cachedBody.auth_ip;
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                connectBestServer(loginInfo);
                                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, loginInfo));
                            }
                        });
                    } else {
                        // 既没有收到服务器信息，也没有缓存信息，连上局域网
                        ustPort = 8300;
                        Logger.e("getCurrentBestServer",
                                "\u83b7\u53d6\u5230\u65b0\u7684ust\u670d\u52a1\u5668\u5931\u8d25,\u542f\u52a8\u5c40\u57df\u7f51\u8fde\u63a5\uff0c\u5916\u7f51\u4e0d\u53ef\u8bbf\u95ee\uff01\uff01\uff01");
                        startLanMode(handler);
                    }
                }
                super.handleMessage(msg);
            }
        });
    }

    public void queryMessages(Handler handler, int type) {
        new ClientCore(this).getShareDeviceList(handler, type);
    }

    public boolean saveServerInfo(String serverIp, int serverPort) {
        ensureInitialized();
        ResponseServer serverListBean = LocalConfigStore.readServer(context, "loginInfo");
        if (serverListBean == null) {
            serverListBean = new ResponseServer();
            Header header = new Header();
            header.e = 200;
            serverListBean.h = header;
            ResponseServerBody serverListBody = new ResponseServerBody();
            serverListBody.ust_ip = serverIp;
            serverListBody.ust_port = serverPort;
            serverListBody.auth_ip = "";
            serverListBody.http_port = 0;
            serverListBean.b = serverListBody;
            serverListBean.isSelect = true;
            serverListBean.userName = "";
            serverListBean.host = host;
        } else {
            // The existing branch assumes the saved record has a body; only the UST address and
            // host are replaced.
            ResponseServerBody serverListBody = serverListBean.b;
            serverListBody.ust_ip = serverIp;
            serverListBody.ust_port = serverPort;
            serverListBean.host = host;
        }

        // "MM-dd-HH" always splits into three numeric parts, e.g. "07-14-09" gives month 7, day
        // 14, hour 9.
        String selectTime = new SimpleDateFormat("MM-dd-HH").format(new Date(System.currentTimeMillis()));
        String[] timeSplit = selectTime.split("-");
        if (timeSplit != null && timeSplit.length == 3) {
            serverListBean.month = Integer.parseInt(timeSplit[0]);
            serverListBean.day = Integer.parseInt(timeSplit[1]);
            serverListBean.hour = Integer.parseInt(timeSplit[2]);
        }
        JSON.toJSONString(serverListBean);
        return LocalConfigStore.saveServer(context, "loginInfo", serverListBean);
    }

    public void queryServerInfo(String userName, String sign, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        ClientCore.userName = userName;
        clientCore.request(100, handler);
    }

    public UserInfo getUserInfo() {
        return UserInfo.getUserInfo(context);
    }

    public boolean setServerInfo(String authIp, int httpPort, String ipAddress, int port, String openIp, int openPort,
                                 String payIp, int payPort, boolean isThirdPartyLogin) {
        ensureInitialized();

        ResponseServer serverListBean = LocalConfigStore.readServer(context, "loginInfo");
        if (serverListBean == null) {
            serverListBean = new ResponseServer();
            Header header = new Header();
            header.e = 200;
            serverListBean.h = header;
            ResponseServerBody serverListBody = new ResponseServerBody();
            serverListBody.auth_ip = authIp;
            serverListBody.http_port = httpPort;
            serverListBody.ust_ip = ipAddress;
            serverListBody.ust_port = port;
            serverListBody.open_ip = openIp;
            serverListBody.open_port = openPort;
            serverListBody.pay_ip = payIp;
            serverListBody.pay_port = payPort;
            serverListBean.b = serverListBody;
            serverListBean.isSelect = true;
            serverListBean.userName = "";
            serverListBean.host = host;
            serverListBean.loginIsThirdParty = isThirdPartyLogin;
        } else {
            // Every address field is overwritten, and loginIsThirdParty is overwritten as well.
            ResponseServerBody serverListBody = serverListBean.b;
            serverListBody.auth_ip = authIp;
            serverListBody.http_port = httpPort;
            serverListBody.ust_ip = ipAddress;
            serverListBody.ust_port = port;
            serverListBody.open_ip = openIp;
            serverListBody.open_port = openPort;
            serverListBody.pay_ip = payIp;
            serverListBody.pay_port = payPort;
            serverListBean.host = host;
            serverListBean.loginIsThirdParty = isThirdPartyLogin;
        }

        String selectTime = new SimpleDateFormat("MM-dd-HH").format(new Date(System.currentTimeMillis()));
        String[] timeSplit = selectTime.split("-");
        if (timeSplit != null && timeSplit.length == 3) {
            serverListBean.month = Integer.parseInt(timeSplit[0]);
            serverListBean.day = Integer.parseInt(timeSplit[1]);
            serverListBean.hour = Integer.parseInt(timeSplit[2]);
        }
        JSON.toJSONString(serverListBean);

        return LocalConfigStore.saveServer(context, "loginInfo", serverListBean);
    }

    @Deprecated
    public void fetchCloudServiceData(String[] deviceIds, int pageNo, int pageSize, String key, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        UserInfo userInfo = UserInfo.getUserInfo(context);
        // 判断是否存在用户
        if (userInfo != null && userInfo.isAuto()) {
            String fullName = userInfo.getFullName();
            try {
                // The signed text joins key, user, protocol version, app key and Unix seconds with
                // CRLF. It is encrypted with the given key if there is one, otherwise with the
                // built-in public key.
                String sign = accessKey + "\r\n" + fullName + "\r\n" + ClientCore.protocolVersion + "\r\n"
                        + ClientCore.appKey + "\r\n" + System.currentTimeMillis() / 1000L;
                clientCore.setRealtimeMultiQuery(!TextUtils.isEmpty(key)
                        ? RsaUtils.encryptWithKey(sign, key)
                        : PublicKeyCipher.encrypt("GetCloudServiceDataRsaPublicKey", "", sign), deviceIds, pageNo, pageSize);
                clientCore.requestOnServer(20002, handler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 修改设备信息
    public void modifyDevice(String umId, String loginPwd, String loginName, String srcLoginPwd, String srcLoginName,
                             Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        clientCore.setServerListQuery(umId, loginPwd, loginName, srcLoginPwd, srcLoginName);
        clientCore.request(164, handler);
    }

    /**
     * 启动客户端
     *
     * @param context 应用上下文
     */
    public void init(Context context) {
        // Runs once per instance. The lifecycle callbacks are registered only on the first call,
        // so they never fire twice.
        if (!initialized) {
            initPaths(context);
            Application application = (Application) context.getApplicationContext();
            // startedState is set before the callbacks are registered, so activities created after
            // init() are not relaunched.
            startedState = 1;
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            initialized = true;
        }
    }

    public void modifyDevice(String umId, String loginPwd, String loginName, String srcLoginPwd, String srcLoginName,
                             String extra, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        clientCore.setServerListQueryWithId(umId, loginPwd, loginName, srcLoginPwd, srcLoginName, extra);
        clientCore.request(164, handler);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setForceLoginListener(LogoutListener clientListener) {
        this.logoutListener = clientListener;
    }

    // Synchronized with getConnectionState() so a connect cannot run while a state query is
    // reading the same protocol.
    public final synchronized long connectToServer(String serverHost, int serverPort) {
        if (!rtsEnabled) {
            Logger.w("createClient", "disable RTS_client");
            return 0L;
        }

        if (protocol != null) {
            // 状态 2 为已连接
            if (currentServerPort == serverPort && currentServerHost.equals(serverHost) && !DEFAULT_UST_IP.equals(currentServerHost)
                    && getConnectionState() == 2) {
                return SLinkLibProtocol.clientHandle;
            }
            if (currentServerPort == serverPort && currentServerHost.equals(serverHost)
                    && DEFAULT_UST_IP.equals(currentServerHost)) {
                return SLinkLibProtocol.clientHandle;
            }
        }

        // Any other target, including a stale client, drops the current protocol first.
        // destroyClient() sets protocol to null, so the next step always builds a fresh
        // SLinkLibProtocol.
        disconnectProtocol();

        if (protocol == null) {
            protocol = new SLinkLibProtocol();
        }

        long client = protocol.createClient(serverHost, serverPort);
        // The target is recorded only after createClient returns. reconnect() and the reuse checks
        // above compare against these values.
        currentServerPort = serverPort;
        currentServerHost = serverHost;

        return client;
    }

    public boolean isLocalMode() {
        return localMode;
    }

    public void queryDeviceByName(String name, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        if (!allowInLocalMode && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            clientCore.setAlarmNodeQuery(name, null, null, null, null, null, null);
            clientCore.request(262, handler);
        }
    }

    public void loadDeviceList(String area, String userName, String token, int loginType, Handler handler) {
        ensureInitialized();
        new ClientCore(this).loginServerAtUserId(false, area, userName, "", token, loginType, handler);
        // The cached device list file is keyed by host and user name. Cached lists from other
        // servers or users are never read.
        devListCachePath = "//data//data//" + context.getPackageName() + "//devlist" + host + userName + ".data";
    }

    public void queryDeviceByIds(String[] ids, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        if (!allowInLocalMode && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            clientCore.setAlarmNodeQuery(null, ids, null, null, null, null, null);
            clientCore.request(262, handler);
        }
    }

    public void loginWithLocal(String area, String userName, String password, Handler handler) {
        ensureInitialized();
        ClientCore clientCore = new ClientCore(this);
        if (!allowInLocalMode && localMode) {
            // Local-mode account is "host-port-cloudId"; no network request is made, and the reply
            // is marked isLocalLogin.
            String localAccount = host + "-" + port + "-" + cloudId;
            UserInfo localUserInfo = new UserInfo("", "", "", "", appId, true, true, "", localAccount);
            UserInfo.setUserInfo(context, localUserInfo);
            localLogin = true;
            ResponseCommon rsp = new ResponseCommon();
            Header header = rsp.h = new Header();
            rsp.isLocalLogin = true;
            header.e = 200;
            handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, rsp));
        } else {
            clientCore.loginServerAtUserId(localMode, area, userName, password, "", 0, handler);
            devListCachePath = "//data//data//" + context.getPackageName() + "//devlist" + host + userName + ".data";
        }
    }

    public void queryDeviceSummary(Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        if (!allowInLocalMode && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            clientCore.setAlarmNodeQuery(null, null, null, null, null, null, null);
            clientCore.request(262, handler);
        }
    }

    public void loginWithType(String userName, String password, int type, String extra, Handler handler) {
        ensureInitialized();
        new ClientCore(this).loginThirdParty(userName, password, type, extra, handler);
    }

    public void setLocalMode(boolean enabled) {
        localMode = enabled;
        ClientCore.localLogin = enabled;
    }

    public void queryDevices(String name, String group, String type, int[] states, String start, String end,
                             Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        if (!allowInLocalMode && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            clientCore.setAlarmNodeQuery(name, null, group, type, states, start, end);
            clientCore.request(262, handler);
        }
    }

    public void exitLocalMode(int type, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        // A local logout clears local data and replies 200 without contacting the server;
        // localMode is then switched off.
        if (localMode) {
            clientCore.checkSession(null, handler, true);
            ResponseCommon rsp = new ResponseCommon();
            (rsp.h = new Header()).e = 200;
            handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, rsp));
            localMode = false;
            return;
        }
        clientCore.setLogoutType(type);
        clientCore.request(203, handler);
    }

    public void setStatusCallback(StatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    public void queryChannelStatus(Handler handler, List<Integer> ids) {
        if (!allowInLocalMode && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            new ClientCore(this).deleteCloudStorage(handler, ids);
        }
    }

    public void queryAlarmSettings(Handler handler) {
        new ClientCore(this).request(216, handler);
    }

    public boolean selectDeviceToPlay(String nodeId) {
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                return false;
            }
            List<DevItemInfo> devItemInfos = loadNodeList(localFilePath);
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo curTar = devItemInfos.get(i);
                if (String.valueOf(curTar.node_id).equals(nodeId)) {
                    curTar.isSelectToPlay = true;
                } else {
                    curTar.isSelectToPlay = false;
                }
            }
            if (!devItemInfos.isEmpty()) {
                return saveNodeList(localFilePath, devItemInfos);
            }
        }
        return false;
    }

    public void deleteNode(String nodeId, int type, int flag, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                handler.sendEmptyMessage(-102);
                return;
            }
            // 读取DevItemInfo列表
            List<DevItemInfo> devItemInfos = loadNodeList(localFilePath);
            // 保存删除的节点
            List<DevItemInfo> delDevices = new ArrayList<>();
            List<DevItemInfo> removeDevices = new ArrayList<>();
            // Removes the matching node and its direct children only. A match that is not a device
            // node is deleted without being passed on in the P2P list.
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo curTar = devItemInfos.get(i);
                if (String.valueOf(curTar.node_id).equals(nodeId)) {
                    delDevices.add(curTar);
                    if (curTar.node_type == NodeKind.DEVICE) {
                        removeDevices.add(curTar);
                    }
                } else if (String.valueOf(curTar.parent_node_id).equals(nodeId)) {
                    delDevices.add(curTar);
                    removeDevices.add(curTar);
                }
            }
            int[] tags = new int[0];
            int size = removeDevices.size();
            P2pConnectInfo[] connectInfos = new P2pConnectInfo[size];
            for (int i = 0; i < size; i++) {
                DevItemInfo remDevice = removeDevices.get(i);
                P2pConnectInfo p2pConnectInfo = new P2pConnectInfo();
                p2pConnectInfo.umid = remDevice.umid;
                p2pConnectInfo.user = remDevice.dev_user;
                p2pConnectInfo.passwd = remDevice.dev_passaword;
                p2pConnectInfo.dev_name = remDevice.node_name;
                p2pConnectInfo.dev_id = remDevice.dev_id;
                p2pConnectInfo.channel = remDevice.dev_ch_no;
                connectInfos[i] = p2pConnectInfo;
            }
            // The removed devices are handed to the P2P layer and command 2 is sent before the
            // list is saved, so the P2P side is updated even if the save fails.
            registerP2pDevices(connectInfos);
            sendCommand(2, "", tags, new Handler(), "");
            devItemInfos.removeAll(delDevices);
            if (saveNodeList(localFilePath, devItemInfos)) {
                ResponseCommon common = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                common.h = header;
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, common));
            } else {
                // A failed save still reports what 200, but without a response object. Callers
                // tell success apart by a non-null obj.
                handler.sendEmptyMessage(ClientCore.STATUS_OK);
            }
            return;
        }
        clientCore.setNodeModify(nodeId, type, flag, type == 1 ? RequestConstant.NODE_TYPE_ENTITY : RequestConstant.NODE_TYPE_CHANNEL);
        clientCore.request(233, handler);
    }

    public void updateNodeOrder(String nodeId, int order, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        // 本地登录
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                handler.sendEmptyMessage(-102);
                return;
            }
            List<DevItemInfo> lans = loadNodeList(localFilePath);
            for (int i = 0; i < lans.size(); i++) {
                DevItemInfo item = lans.get(i);
                // Only the node matching nodeId gets the new order value.
                if (String.valueOf(item.node_id).equals(nodeId)) {
                    item.node_order = order;
                }
            }
            if (saveNodeList(localFilePath, lans)) {
                ResponseCommon registration = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                registration.h = header;
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, registration));
            } else {
                handler.sendEmptyMessage(ClientCore.STATUS_OK);
            }
            return;
        }
        clientCore.setNodeQuery(nodeId, order);
        clientCore.request(2301, handler);
    }

    public void setClientTag(String tag) {
        ClientCore.setAuthToken(tag);
    }

    public void deleteNode(String nodeId, int type, int flag, int retryNum, String cloudAccount, String cloudPassword,
                           Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                handler.sendEmptyMessage(-102);
                return;
            }
            // 读取DevItemInfo列表
            List<DevItemInfo> devItemInfos = loadNodeList(localFilePath);
            // 保存删除的节点
            List<DevItemInfo> delDevices = new ArrayList<>();
            List<DevItemInfo> removeDevices = new ArrayList<>();
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo curTar = devItemInfos.get(i);
                if (String.valueOf(curTar.node_id).equals(nodeId)) {
                    delDevices.add(curTar);
                    if (curTar.node_type == NodeKind.DEVICE) {
                        removeDevices.add(curTar);
                    }
                } else if (String.valueOf(curTar.parent_node_id).equals(nodeId)) {
                    delDevices.add(curTar);
                    removeDevices.add(curTar);
                }
            }
            int[] tags = new int[0];
            int size = removeDevices.size();
            P2pConnectInfo[] connectInfos = new P2pConnectInfo[size];
            for (int i = 0; i < size; i++) {
                DevItemInfo remDevice = removeDevices.get(i);
                P2pConnectInfo p2pConnectInfo = new P2pConnectInfo();
                p2pConnectInfo.umid = remDevice.umid;
                p2pConnectInfo.user = remDevice.dev_user;
                p2pConnectInfo.passwd = remDevice.dev_passaword;
                p2pConnectInfo.dev_name = remDevice.node_name;
                p2pConnectInfo.dev_id = remDevice.dev_id;
                p2pConnectInfo.channel = remDevice.dev_ch_no;
                connectInfos[i] = p2pConnectInfo;
            }
            registerP2pDevices(connectInfos);
            sendCommand(2, "", tags, new Handler(), "");
            devItemInfos.removeAll(delDevices);
            if (saveNodeList(localFilePath, devItemInfos)) {
                ResponseCommon common = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                common.h = header;
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, common));
            } else {
                handler.sendEmptyMessage(ClientCore.STATUS_OK);
            }
            return;
        }
        clientCore.setNodeModifyWithValues(nodeId, type, flag, retryNum, cloudAccount, cloudPassword);
        clientCore.request(233, handler);
    }

    public void updateChannelCount(String nodeId, String umid, int channelCount, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        // 本地登录
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                handler.sendEmptyMessage(-102);
                return;
            }
            // 读取DevItemInfo列表
            List<DevItemInfo> devItemInfos = loadNodeList(localFilePath);
            // 声明目标
            DevItemInfo target = null;
            // 导航到该位置
            int navIndex = 0;
            // 寻找到更改节点通道数的设备
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo curTar = devItemInfos.get(i);
                if (String.valueOf(curTar.node_id).equals(nodeId)) {
                    target = curTar;
                    navIndex = i;
                    break;
                }
            }
            if (target == null) {
                handler.sendEmptyMessage(-103);
                return;
            }
            // 不是设备节点无法执行操作
            if (target.node_type != NodeKind.DEVICE) {
                handler.sendEmptyMessage(-103);
                return;
            }
            // 如果原先通道数大于更改后通道数
            if (target.dev_ch_num > channelCount) {
                // 声明删除列表
                List<DevItemInfo> delNodes = new ArrayList<>();
                // 遍历节点寻找需要删除的节点
                for (int i = 0; i < devItemInfos.size(); i++) {
                    DevItemInfo curTar = devItemInfos.get(i);
                    // 如果是主设备下的子通道数字就大于更改后的通道数就要删除
                    if (String.valueOf(curTar.parent_node_id).equals(nodeId) && curTar.dev_ch_no >= channelCount) {
                        delNodes.add(curTar);
                    }
                }
                // 执行删除动作
                devItemInfos.removeAll(delNodes);
                // 如果原先通道数小于更改后通道数
            } else if (target.dev_ch_num < channelCount) {
                // 声明添加列表
                List<DevItemInfo> addNodes = new ArrayList<>();
                // 从原先通道数开始创建通道
                for (int i = target.dev_ch_num; i < channelCount; i++) {
                    ConnectInfo connectInfo = ConnectInfo.changetoConnectInfo(target.conn_params);
                    // 增加通道
                    DevItemInfo curTar = LocalDeviceList.createDevItem(target.node_name + " " + String.valueOf(i + 1), target.node_id, NodeKind.CHANNEL, target.conn_mode, target.vendor_id,
                            "0", target.umid, target.ip, connectInfo.DevPort, connectInfo.DevUserName, connectInfo.DevUserPwd,
                            i, i, connectInfo.DevStreamNo, target.dev_type, null, target.custom_param);
                    curTar.dev_id = buildDeviceId(String.valueOf(curTar.node_id), target.umid, i);
                    addNodes.add(curTar);
                }
                // 添加到设备列表
                devItemInfos.addAll(navIndex + target.dev_ch_num + 1, addNodes);
            }
            // 替换更新的通道数
            target.dev_ch_num = channelCount;
            // 遍历所有节点检测没有节点ID的节点
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo curDevItem = devItemInfos.get(i);
                // 如果没有nodeid赋值一个
                if (curDevItem.node_id.equals("0") || TextUtils.isEmpty(curDevItem.node_id)) {
                    // The id comes from the clock modulo 2147483647, cast to int, plus the list
                    // index, e.g. a remainder of 1000 at index 3 gives "1003". The index keeps ids
                    // from one pass distinct.
                    String newNodeId = "" + ((int) (System.currentTimeMillis() % 2147483647L) + i);
                    curDevItem.node_id = newNodeId;
                }
            }
            // 更新完成，写入数据
            if (saveNodeList(localFilePath, devItemInfos)) {
                ResponseCommon registration = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                registration.h = header;
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, registration));
            } else {
                handler.sendEmptyMessage(ClientCore.STATUS_OK);
            }
            return;
        }
        clientCore.setShareInfo(nodeId, umid, channelCount);
        clientCore.request(238, handler);
    }

    public void setSelectedDeviceId(String selectedDeviceId) {
        this.selectedDeviceId = selectedDeviceId;
    }

    public void deleteDevices(String[] nodeIds, int delayTime, int retryNum, int flags, String cloudAccount, String cloudPassword, Handler handler) {
        ClientCore clientCore = new ClientCore(this);

        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                handler.sendEmptyMessage(-102);
                return;
            }
            // 读取DevItemInfo列表
            List<DevItemInfo> devItemInfos = loadNodeList(localFilePath);
            // 保存删除的节点
            List<DevItemInfo> delDevices = new ArrayList<>();
            List<DevItemInfo> removeDevices = new ArrayList<>();
            List<String> idList = Arrays.asList(nodeIds);
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo curTar = devItemInfos.get(i);
                if (idList.contains(String.valueOf(curTar.node_id))) {
                    delDevices.add(curTar);

                    if (curTar.node_type == NodeKind.DEVICE) {
                        removeDevices.add(curTar);
                    }

                } else if (idList.contains(String.valueOf(curTar.parent_node_id))) {
                    delDevices.add(curTar);
                    removeDevices.add(curTar);
                }
            }
            int[] tags = new int[]{};
            int size = removeDevices.size();
            P2pConnectInfo[] connectInfos = new P2pConnectInfo[size];
            for (int i = 0; i < size; i++) {
                DevItemInfo remDevice = removeDevices.get(i);
                P2pConnectInfo p2pConnectInfo = new P2pConnectInfo();
                p2pConnectInfo.umid = remDevice.umid;
                p2pConnectInfo.user = remDevice.dev_user;
                p2pConnectInfo.passwd = remDevice.dev_passaword;
                p2pConnectInfo.dev_name = remDevice.node_name;
                p2pConnectInfo.dev_id = remDevice.dev_id;
                p2pConnectInfo.channel = remDevice.dev_ch_no;
                connectInfos[i] = p2pConnectInfo;
            }
            registerP2pDevices(connectInfos);
            sendCommand(2, "", tags, new Handler(), "");

            devItemInfos.removeAll(delDevices);
            if (saveNodeList(localFilePath, devItemInfos)) {
                ResponseCommon common = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                common.h = header;
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, common));
            } else {
                handler.sendEmptyMessage(ClientCore.STATUS_OK);
            }
            return;
        }
        clientCore.setNodesModifyWithValues(nodeIds, delayTime, retryNum, flags, cloudAccount, cloudPassword);
        clientCore.request(233, handler);
    }

    public void updateDeviceConfig(String nodeId, String nodeName, int nodeType, int connMode, int vendorId, String umId,
                                   String devIp, int devPort, String loginName, String loginPwd, int channelCount, int streamNo,
                                   String remark, int renameChannels, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        // 本地登录
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                handler.sendEmptyMessage(-102);
                return;
            }
            List<DevItemInfo> devItemInfos = loadNodeList(localFilePath);
            // 遍历节点
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo curTar = devItemInfos.get(i);
                if (String.valueOf(curTar.node_id).equals(nodeId)) {
                    curTar.node_name = nodeName;
                    // The device itself gets channelCount in both channel fields. Child channels
                    // keep their own channel number from their stored parameters.
                    curTar.conn_params = DevItemInfo.toConnectParams(vendorId, umId, devIp, devPort, loginName, loginPwd, channelCount, channelCount, streamNo);
                } else if (String.valueOf(curTar.parent_node_id).equals(nodeId)) {
                    // renameChannels == 1 renames children as "name N" with a 1-based N.
                    if (renameChannels == 1) {
                        curTar.node_name = nodeName + " " + (curTar.dev_ch_no + 1);
                    }
                    ConnectInfo connectInfo = ConnectInfo.changetoConnectInfo(curTar.conn_params);
                    int devChNo = connectInfo.DevChNo;
                    curTar.conn_params = DevItemInfo.toConnectParams(vendorId, umId, devIp, devPort, loginName, loginPwd, devChNo, devChNo, streamNo);
                }
            }
            if (saveNodeList(localFilePath, devItemInfos)) {
                ResponseCommon registration = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                registration.h = header;
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, registration));
            } else {
                handler.sendEmptyMessage(ClientCore.STATUS_OK);
            }
            return;
        }
        clientCore.setDeviceParams(nodeId, nodeName, nodeType, connMode, vendorId, umId, devIp, devPort, loginName, loginPwd,
                channelCount, streamNo, remark, renameChannels);
        clientCore.request(234, handler);
    }

    public void startPlayback(int connectionType, int fileHandle, String server, int connectType, int port,
                              int ch, Handler handler) {
        startRealtimePlay(connectionType, fileHandle, server, connectType, port, null, null, ch, handler);
    }

    public void removeDevices(String[] nodeIds, int type, int flag, Handler handler) {
        ClientCore clientCore = new ClientCore(this);

        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                handler.sendEmptyMessage(-102);
                return;
            }
            // 读取DevItemInfo列表
            List<DevItemInfo> devItemInfos = loadNodeList(localFilePath);
            // 保存删除的节点
            List<DevItemInfo> delDevices = new ArrayList<>();
            List<DevItemInfo> removeDevices = new ArrayList<>();
            List<String> idList = Arrays.asList(nodeIds);
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo curTar = devItemInfos.get(i);
                if (idList.contains(String.valueOf(curTar.node_id))) {
                    delDevices.add(curTar);

                    if (curTar.node_type == NodeKind.DEVICE) {
                        removeDevices.add(curTar);
                    }
                } else if (idList.contains(String.valueOf(curTar.parent_node_id))) {
                    delDevices.add(curTar);
                    removeDevices.add(curTar);
                }
            }
            int[] tags = new int[]{};
            int size = removeDevices.size();
            P2pConnectInfo[] connectInfos = new P2pConnectInfo[size];
            for (int i = 0; i < size; i++) {
                DevItemInfo remDevice = removeDevices.get(i);
                P2pConnectInfo p2pConnectInfo = new P2pConnectInfo();
                p2pConnectInfo.umid = remDevice.umid;
                p2pConnectInfo.user = remDevice.dev_user;
                p2pConnectInfo.passwd = remDevice.dev_passaword;
                p2pConnectInfo.dev_name = remDevice.node_name;
                p2pConnectInfo.dev_id = remDevice.dev_id;
                p2pConnectInfo.channel = remDevice.dev_ch_no;
                connectInfos[i] = p2pConnectInfo;
            }
            registerP2pDevices(connectInfos);
            sendCommand(2, "", tags, new Handler(), "");

            devItemInfos.removeAll(delDevices);
            if (saveNodeList(localFilePath, devItemInfos)) {
                ResponseCommon common = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                common.h = header;
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, common));
            } else {
                handler.sendEmptyMessage(ClientCore.STATUS_OK);
            }
            return;
        }
        clientCore.setNodesModify(nodeIds, type, flag, type == 1 ? RequestConstant.NODE_TYPE_ENTITY : RequestConstant.NODE_TYPE_CHANNEL);
        clientCore.request(233, handler);
    }

    public void updateDeviceConfigEx(String nodeId, String nodeName, int nodeType, int connMode, int vendorId, String umId,
                                     String devIp, int devPort, String loginName, String loginPwd, int channelCount, int streamNo,
                                     String remark, int renameChannels, String customParam, int flag, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        // 本地登录
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                handler.sendEmptyMessage(-102);
                return;
            }
            List<DevItemInfo> devItemInfos = loadNodeList(localFilePath);
            // 遍历节点
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo curTar = devItemInfos.get(i);
                if (String.valueOf(curTar.node_id).equals(nodeId)) {
                    curTar.node_name = nodeName;
                    curTar.conn_params = DevItemInfo.toConnectParams(vendorId, umId, devIp, devPort, loginName, loginPwd, channelCount, channelCount, streamNo);
                } else if (String.valueOf(curTar.parent_node_id).equals(nodeId)) {
                    if (renameChannels == 1) {
                        curTar.node_name = nodeName + " " + (curTar.dev_ch_no + 1);
                    }
                    ConnectInfo connectInfo = ConnectInfo.changetoConnectInfo(curTar.conn_params);
                    int devChNo = connectInfo.DevChNo;
                    curTar.conn_params = DevItemInfo.toConnectParams(vendorId, umId, devIp, devPort, loginName, loginPwd, devChNo, devChNo, streamNo);
                }
            }
            if (saveNodeList(localFilePath, devItemInfos)) {
                ResponseCommon registration = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                registration.h = header;
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, registration));
            } else {
                handler.sendEmptyMessage(ClientCore.STATUS_OK);
            }
            return;
        }
        clientCore.setDeviceParamsFull(nodeId, nodeName, nodeType, connMode, vendorId, umId, devIp, devPort, loginName, loginPwd,
                channelCount, streamNo, remark, renameChannels, customParam, flag);
        clientCore.request(234, handler);
    }

    public void startRecordPlayback(int connectionType, int fileHandle, String server, int connectType, int port,
                                    String stream, int ch, Handler handler) {
        startRealtimeStream(connectionType, fileHandle, server, connectType, port, null, null, stream, ch, handler);
    }

    public void removeSceneDevices(Handler handler, List<String> ids) {
        new ClientCore(this).deleteScenes(handler, ids);
    }

    public void updateDeviceConfigEx(String nodeId, String nodeName, int nodeType, int connMode, int vendorId, String umId,
                                     String devIp, int devPort, String loginName, String loginPwd, int channelCount, int streamNo,
                                     String remark, int renameChannels, String customParam, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        // 本地登录
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                handler.sendEmptyMessage(-102);
                return;
            }
            List<DevItemInfo> devItemInfos = loadNodeList(localFilePath);
            // 遍历节点
            for (int i = 0; i < devItemInfos.size(); i++) {
                DevItemInfo curTar = devItemInfos.get(i);
                if (String.valueOf(curTar.node_id).equals(nodeId)) {
                    curTar.node_name = nodeName;
                    curTar.conn_params = DevItemInfo.toConnectParams(vendorId, umId, devIp, devPort, loginName, loginPwd, channelCount, channelCount, streamNo);
                } else if (String.valueOf(curTar.parent_node_id).equals(nodeId)) {
                    if (renameChannels == 1) {
                        curTar.node_name = nodeName + " " + (curTar.dev_ch_no + 1);
                    }
                    ConnectInfo connectInfo = ConnectInfo.changetoConnectInfo(curTar.conn_params);
                    int devChNo = connectInfo.DevChNo;
                    curTar.conn_params = DevItemInfo.toConnectParams(vendorId, umId, devIp, devPort, loginName, loginPwd, devChNo, devChNo, streamNo);
                }
            }
            if (saveNodeList(localFilePath, devItemInfos)) {
                ResponseCommon registration = new ResponseCommon();
                Header header = new Header();
                header.e = 200;
                registration.h = header;
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, registration));
            } else {
                handler.sendEmptyMessage(ClientCore.STATUS_OK);
            }
            return;
        }
        clientCore.setDeviceParamsFull(nodeId, nodeName, nodeType, connMode, vendorId, umId, devIp, devPort, loginName, loginPwd,
                channelCount, streamNo, remark, renameChannels, customParam, 0);
        clientCore.request(234, handler);
    }

    public void startRealtimePlay(int nodeId, int connectType, String user, int streamType, int channel,
                                  String realm, String verifyCode, int chnNum, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        // Here the blocked case also carries a response whose header code is 4, not just an empty
        // message.
        if (!allowInLocalMode && localMode) {
            ResponseCommon rsp = new ResponseCommon();
            (rsp.h = new Header()).e = 4;
            handler.sendMessage(Message.obtain(handler, 4, rsp));
        } else {
            clientCore.setPushConfig(nodeId, connectType, user, streamType, channel, realm, verifyCode, null, chnNum);
            clientCore.request(279, handler);
        }
    }

    public void removeSceneRooms(Handler handler, List<String> ids) {
        new ClientCore(this).deleteRooms(handler, ids);
    }

    public void queryDeviceTime(String oldPassword, String newPassword, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        clientCore.setContact(oldPassword, newPassword);
        clientCore.request(210, handler);
    }

    public void startRealtimeStream(int nodeId, int connectType, String user, int streamType, int channel,
                                    String realm, String verifyCode, String stream, int chnNum, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        if (!allowInLocalMode && localMode) {
            ResponseCommon rsp = new ResponseCommon();
            (rsp.h = new Header()).e = 4;
            handler.sendMessage(Message.obtain(handler, 4, rsp));
        } else {
            clientCore.setPushConfig(nodeId, connectType, user, streamType, channel, realm, verifyCode, stream, chnNum);
            clientCore.request(279, handler);
        }
    }

    public void updateSceneDevices(Handler handler, String sceneId, String sceneName, String sceneType, List<String> deviceIds) {
        new ClientCore(this).modifyRoom(handler, sceneId, sceneName, sceneType, deviceIds);
    }

    public void changePassword(String userName, String oldPassword, String newPassword, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        clientCore.setUserContact(userName, oldPassword, newPassword);
        clientCore.request(210, handler);
    }

    public void submitFeedback(int type, String title, String content, String contact, int flag, Handler handler) {
        new ClientCore(this).setMobilePush(title, content, type, contact, flag, handler);
    }

    public void updateSceneRooms(Handler handler, String sceneId, String sceneName, String sceneType, List<SenceRoom> rooms) {
        new ClientCore(this).modifyScene(handler, sceneId, sceneName, sceneType, rooms);
    }

    public void queryDeviceParams(String userName, String oldPassword, String newPassword, String verifyCode, int type,
                               Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        clientCore.setUserProfile(userName, oldPassword, newPassword, verifyCode, type);
        clientCore.request(210, handler);
    }

    // Returns an empty string when there is no protocol or it has been released, instead of
    // calling into it.
    public String getProtocolLog(int type) {
        if (protocol == null) {
            return "";
        } else if (protocol.released) {
            return "";
        }
        return protocol.CLTGetLogData(type);
    }

    public void editScene(Handler handler, String sceneId, String sceneName, String action, String param) {
        new ClientCore(this).modifyUserInfo(handler, sceneId, sceneName, action, param, "", "", "", "", "");
    }

    /**
     * Posts a JSON body of the open/IoT API (version, path) and hands the handler its reply
     * (ResponseNewBaseDictionary).
     */
    public void bindDeviceSimple(String version, String path, String json, Handler handler) {
        new ClientCore(this).queryDictionary(json, path, "", "", version, handler);
    }

    public void queryAccountState(String account, String type, ApiCallbacks.ResultCallback<String, Integer> callback) {
        new ClientCore(this).postRequest(account, type, callback);
    }

    /**
     * 设置SDK服务器，必须调用该方法后才继续才执行下面的操作
     *
     * @param host       服务器地址
     * @param port       服务器端口
     * @param appId
     * @param appType
     * @param accessKey
     * @param appVersion
     * @param appChannel
     * @param cloudId
     */
    public void setupServer(String host, int port, String appId, int appType, String accessKey, String appVersion, String appChannel, String cloudId) {
        ensureInitialized();
        this.host = host;
        // A port of 0 means "use 8888".
        if (port == 0) {
            port = 8888;
        }
        this.port = port;
        this.appId = appId;
        this.appType = appType;
        this.accessKey = accessKey;
        this.appVersion = appVersion;
        this.appChannel = appChannel;
        this.cloudId = cloudId; // 云标识
        // appType 1 switches log text to English for the rest of the process.
        DebugFlags.useEnglish = appType == 1;
        ClientCore.initServerInfo(host, port, appId, appType, accessKey, appVersion, appChannel, cloudId);
        Logger.d("setupHost", "setupHost:" + host + ",appVer:" + appVersion);

        if ("api.vendor-one.example".equals(host) || "iot.vendor-two.example".equals(host)) {
            Logger.d("sDevVendorFlag", "sDevVendorFlag: hzts");
            SLinkLibProtocol.devVendorFlag = "hzts";
        } else if ("api.vendor-three.example".equals(host)) {
            Logger.d("sDevVendorFlag", "sDevVendorFlag: tdks");
            SLinkLibProtocol.setVendor("tdks", "tiandikuanshi");
        }

        // A saved local-mode user puts the client back into local mode at setup.
        UserInfo userInfo = UserInfo.getUserInfo(context);
        if (userInfo != null) {
            sessionId = userInfo.getSessionId();
            if (userInfo.isLocalMode()) {
                setLocalMode(true);
            }
        }
    }

    /**
     * 重新连接服务器
     */
    public void reconnect() {
        connectToServer(currentServerHost, currentServerPort);
    }

    public void editScene(Handler handler, String sceneId, String sceneName, String action, String param, String param2,
                          String param3, String param4, String param5, String param6) {
        new ClientCore(this).modifyUserInfo(handler, sceneId, sceneName, action, param, param2, param3, param4, param5, param6);
    }

    /**
     * 预先连接前几个P2P设备
     */
    public void startConnectThreads(List<DevItemInfo> devices, int count) {
        // connParams has exactly count slots. index advances only for accepted entries, and the
        // loop stops once the last slot is filled, before index could reach count.
        String[] connParams = new String[count];
        if (devices != null) {
            int index = 0;
            for (int i = 0; i < devices.size(); i++) {
                DevItemInfo info = devices.get(i);
                // Only mode-2 items that are not dev_type 10 are accepted: device nodes, and
                // channel nodes with no parent (empty or "0" parent id).
                if (info.conn_mode == 2 && info.dev_type != 10) {
                    int nodeType = info.node_type;
                    if (nodeType == NodeKind.DEVICE) {
                        connParams[index] = info.conn_params;
                        if (index == count - 1) {
                            break;
                        }
                    } else {
                        if (nodeType != NodeKind.CHANNEL
                                || !TextUtils.isEmpty(info.parent_node_id) && !info.parent_node_id.equals("0")) {
                            continue;
                        }
                        connParams[index] = info.conn_params;
                        if (index == count - 1) {
                            break;
                        }
                    }
                    index++;
                }
            }
            for (int i = 0; i < count; i++) {
                // At most the first 10 slots start a thread, whatever count is. Empty slots are
                // skipped.
                if (!TextUtils.isEmpty(connParams[i]) && i < 10) {
                    String params = connParams[i];
                    new PreconnectThread(params).start();
                }
            }
        }
    }

    public void connectCachedServer(Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // An empty ustIp falls back to the default LAN address on port 8300.
                if (TextUtils.isEmpty(ustIp)) {
                    connectServerByHost("1.1.1.1", 8300);
                } else {
                    connectServerByHost(ustIp, ustPort);
                }
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, null));
            }
        });
    }

    // Returns -1 without connecting when the body is missing or has no UST IP.
    public long connectBestServer(ResponseServer server) {
        ResponseServerBody body = server.b;
        if (body != null && !TextUtils.isEmpty(body.ust_ip)) {
            return connectToServer(server.b.ust_ip, server.b.ust_port);
        }
        return -1L;
    }

    public String buildDeviceId(String nodeId, String umid, int channel) {
        return SignUtils.deviceId(accessKey, 3, appId, nodeId, umid, channel);
    }

    public void setAlarmTime(int recordRule, int alarmTime, String startDate, String endDate, int[] days, String startTime, String endTime, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        clientCore.setAlarmQuery(recordRule, alarmTime, "alarm_time", startDate, endDate, days, startTime, endTime);
        clientCore.request(261, handler);
    }

    public void startLanMode(Handler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                connectServerByHost("1.1.1.1", 8300);
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, null));
            }
        });
    }

    public long connectServerByHost(String serverHost, int serverPort) {
        return connectToServer(serverHost, serverPort);
    }

    public void queryPushSettings(Handler handler) {
        new ClientCore(this).request(402, handler);
    }

    public void setAlarmTimeArray(int recordRule, int alarmTime, String startDate, String[] endDate, int[] days, String startTime, String endTime, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        clientCore.setAlarmQuery(recordRule, alarmTime, "alarm_time", startDate, endDate, days, startTime, endTime);
        clientCore.request(261, handler);
    }

    /**
     * 连接局域网默认地址
     */
    public void connectDefaultServer() {
        connectServerByHost("1.1.1.1", 8300);
    }

    // Returns -1 when no protocol exists; otherwise returns destroyClient's result and leaves
    // protocol null.
    public int disconnectProtocol() {
        if (protocol != null) {
            int re = protocol.destroyClient();
            protocol = null;
            return re;
        }
        return -1;
    }

    public void queryCloudPackages(Handler handler) {
        new ClientCore(this).request(312, handler);
    }

    public void clearAlarmTime(Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        if (!allowInLocalMode && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            clientCore.setAlarmQuery(0, 0, "alarm_time", null, null, null, null, null);
            clientCore.request(261, handler);
        }
    }

    public void queryServerByKey(String key, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        clientCore.setUserName(key);
        clientCore.request(100, handler);
    }

    // Every method that needs context calls this first; without init() they throw instead of
    // failing later on a null context.
    public void ensureInitialized() {
        if (!initialized) {
            throw new RuntimeException("You must invoke init(Context context) first");
        }
    }

    @Deprecated
    public void setCloudServiceData(String deviceId, int start, int end, String key, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        UserInfo userInfo = UserInfo.getUserInfo(context);

        // 判断是否存在用户
        if (userInfo != null && userInfo.isAuto()) {
            String fullName = userInfo.getFullName();
            try {
                String sign = accessKey + "\r\n" + fullName + "\r\n" + ClientCore.protocolVersion + "\r\n"
                        + ClientCore.appKey + "\r\n" + System.currentTimeMillis() / 1000L;
                clientCore.setRealtimeQuery(!TextUtils.isEmpty(key)
                        ? RsaUtils.encryptWithKey(sign, key)
                        : PublicKeyCipher.encrypt("GetCloudServiceDataRsaPublicKey", "", sign), deviceId, start, end);
                clientCore.requestOnServer(20001, handler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void clearAlarmTimeFor(String id, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        if (!allowInLocalMode && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            clientCore.setAlarmQuery(0, 0, "alarm_time", null, id, null, null, null);
            clientCore.request(261, handler);
        }
    }

    /**
     * 加密后写入节点列表，加密失败时写入原始数据
     */
    public boolean saveNodeList(String file, List<DevItemInfo> nodeList) {
        ensureInitialized();
        if (nodeList == null) {
            return false;
        }
        // A null list returns false before any write.
        String json = JSON.toJSONString(nodeList);
        if (!TextUtils.isEmpty(json)) {
            try {
                Logger.e("writeLocalNodeList",
                        DebugFlags.useEnglish ? "Write encrypted data" : "\u5199\u5165\u52a0\u5bc6\u6570\u636e");
                // Falls back to writing plain JSON when encryption throws. loadNodeList reads that
                // back through its [ ] check.
                return LocalConfigStore.putString(context, file, RsaUtils.encryptLocalData(json));
            } catch (Exception e) {
                return LocalConfigStore.putString(context, file, json);
            }
        }
        return false;
    }

    public boolean isLocalLogin() {
        return localLogin;
    }

    @Deprecated
    public void setCloudServiceConfig(int vendorId, String deviceId, String user, String passwd, int channel,
                                      int streamType, int flag, String key, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        UserInfo userInfo = UserInfo.getUserInfo(context);
        // 判断是否存在用户
        if (userInfo != null && userInfo.isAuto()) {
            String fullName = userInfo.getFullName();
            try {
                String sign = accessKey + "\r\n" + fullName + "\r\n" + ClientCore.protocolVersion + "\r\n"
                        + ClientCore.appKey + "\r\n" + System.currentTimeMillis() / 1000L;
                clientCore.setRealtimeRecordQuery(!TextUtils.isEmpty(key)
                        ? RsaUtils.encryptWithKey(sign, key)
                        : PublicKeyCipher.encrypt("GetCloudServiceDataRsaPublicKey", "", sign),
                        vendorId, deviceId, channel, streamType, user, passwd, flag);
                clientCore.requestOnServer(20003, handler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void queryDeviceBySn(String deviceId, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        if (!allowInLocalMode && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            clientCore.setExtraParam(deviceId);
            clientCore.request(271, handler);
        }
    }

    /** The super password of a device whose QR code was scanned (cmd 230, the device detail by its mac). */
    public void queryDeviceSettingsEx(String type, String mac, String time, String email, String area, String phone,
            Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        clientCore.setDevId(mac);
        clientCore.request(230, handler);
    }

    public boolean isLoggedIn() {
        UserInfo userInfo = UserInfo.getUserInfo(context);
        // A local-mode user counts as logged in when isAuto() is true; otherwise a non-empty
        // session id does.
        if (userInfo != null && userInfo.isLocalMode()) {
            return userInfo.isAuto();
        }
        return !TextUtils.isEmpty(sessionId);
    }

    public Context getAppContext() {
        return context;
    }

    public void queryDevicesBySn(String[] deviceIds, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        if (!allowInLocalMode && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            clientCore.setExtraParam(deviceIds);
            clientCore.request(271, handler);
        }
    }

    // -1 means no protocol object, which is different from any state the library reports.
    public synchronized int getConnectionState() {
        if (protocol == null) {
            return -1;
        }
        return protocol.getConnectState();
    }

    public void queryPlaybackStatus(Handler handler) {
        new ClientCore(this).request(403, handler);
    }

    public void queryPushStatus(Handler handler) {
        new ClientCore(this).request(401, handler);
    }

    // This drops the connection, wipes stored config and resets local mode and the session in one
    // step; init() does not need to be called again.
    public void clearSession() {
        disconnectProtocol();
        LocalConfigStore.clear(context);
        localMode = false;
        ClientCore.serverConnection = null;
        sessionId = "";
    }

    public void queryDeviceLogStatus(Handler handler) {
        new ClientCore(this).request(404, handler);
    }

    public void verifyAccount(String account, Handler handler) {
        new ClientCore(this).queryServerByUser(account, handler);
    }

    public void setProtocolTarget(String targetIp, int targetPort, String localIp) {
        if (protocol != null) {
            protocol.setServer(targetIp, targetPort, localIp);
        }
    }

    public void connectWithUser(Handler handler) {
        ensureInitialized();
        if (appointServer) {
            Logger.d("isAppointServer",
                    DebugFlags.useEnglish ? "Specify server connection"
                    : "\u6307\u5b9a\u7a7f\u900f\u670d\u52a1\u5668\u8fde\u63a5\uff1a" + host + ":" + ClientCore.defaultPort);
            // ustIp takes the appointed host here, so the external connect code and
            // reconnectIfNeeded see a non-empty address afterwards.
            ustIp = host;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    connectServerByHost(host, ClientCore.defaultPort);
                    handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, new ResponseServer()));
                }
            });
        } else {
            UserInfo userInfo = UserInfo.getUserInfo(context);
            connectWithUser(userInfo != null && userInfo.isAuto() ? userInfo.getFullName() : "", handler);
        }
    }

    public void checkAccountExists(String account, Handler handler) {
        new ClientCore(this).queryUserInfo(account, handler);
    }

    public int getProtocolStatus(int type) {
        if (protocol != null) {
            return protocol.getStatus(type);
        }
        return -1;
    }

    public void connectWithUser(String userName, Handler handler) {
        ensureInitialized();
        if (lanModeForced) {
            Logger.e("WebSdkApi_Error",
                    DebugFlags.useEnglish ? "Client specified startup LAN mode"
                    : "\u5ba2\u6237\u7aef\u6307\u5b9a\u542f\u52a8\u5c40\u57df\u7f51\u6a21\u5f0f");
            startLanMode(handler);
        } else {
            NetworkChecker.check(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // A what of 0 from NetworkChecker is handled as "no external network" and
                    // takes LAN mode. Any other value fetches the best server.
                    if (msg.what == 0) {
                        Logger.e("WebSdkApi_Error",
                                DebugFlags.useEnglish ? "The client did not detect an external network! Start cache server LAN mode"
                                : "\u5ba2\u6237\u7aef\u6ca1\u6709\u68c0\u6d4b\u5230\u5916\u7f51\uff01\u542f\u52a8\u7f13\u5b58\u670d\u52a1\u5668\u5c40\u57df\u7f51\u6a21\u5f0f");
                        startLanMode(handler);
                    } else {
                        fetchBestServer(userName, handler);
                    }
                }
            });
        }
    }

    public void queryShareList(Handler handler) {
        new ClientCore(this).request(278, handler);
    }

    public void setProtocolServers(boolean useLsaas, String[] lsaasDevices) {
        SLinkLibProtocol.useLsaas = useLsaas;
        SLinkLibProtocol.lsaasDevices = lsaasDevices;
        // The static values apply to protocols created later; a live protocol is updated directly.
        if (protocol != null) {
            protocol.setLsaas(useLsaas, lsaasDevices);
        }
    }

    public String[] getServerAddresses() {
        return new String[]{ustIp, authIp};
    }

    /**
     * 读取RSA加密过的数据，返回解密过的数据
     *
     * @param localFilePath
     * @return
     */
    public final List<DevItemInfo> loadNodeList(String localFilePath) {
        ensureInitialized();
        // 老版兼容：如果存在老文件数据，写入加密字符串，删除老数据。
        try {
            // One-time migration: a plain file at this path is copied into LocalConfigStore,
            // encrypted if possible, and then deleted.
            File file = new File(localFilePath);
            if (file.exists()) {
                String cipherText = LocalDeviceList.readAll(localFilePath);
                if (!TextUtils.isEmpty(cipherText)) {
                    Logger.i("local", "\u8bfb\u53d6\u5230\u4e4b\u524d\u8bbe\u5907\u5217\u8868\uff0c\u8f6c\u5b58\u4e2d");
                    try {
                        Logger.i("local",
                                "\u5b58\u5728\u6587\u4ef6\u6570\u636e\uff0c\u8f6c\u5199\u52a0\u5bc6\u6570\u636e");
                        LocalConfigStore.putString(context, localFilePath, RsaUtils.encryptLocalData(cipherText));
                    } catch (Exception e) {
                        Logger.i("local",
                                "\u5b58\u5728\u6587\u4ef6\u6570\u636e\uff0c\u8f6c\u5199\u5931\u8d25\u5199\u5165\u539f\u59cb\u6570\u636e");
                        LocalConfigStore.putString(context, localFilePath, cipherText);
                    }
                }
                file.delete();
            } else {
                Logger.i("local",
                        "\u672a\u91c7\u7528\u672c\u5730\u6587\u4ef6\u4fdd\u5b58\uff0c\u6587\u4ef6\u67e5\u627e\u5931\u8d25");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 读取配置，以 [ ] 包裹的为未加密数据
        String localString = "[]";
        String stored = LocalConfigStore.getString(context, localFilePath, "[]");
        // Stored text wrapped in [ ] is treated as plain JSON; anything else is decrypted first. A
        // failed decrypt leaves "[]", so the result is an empty list.
        if (stored.startsWith("[") && stored.endsWith("]")) {
            Logger.i("local", "\u8bfb\u53d6\u672a\u52a0\u5bc6\u6570\u636e\uff0c\u4f7f\u7528\u539f\u59cb\u6570\u636e");
            localString = stored;
        } else {
            try {
                Logger.i("local", "\u8bfb\u53d6\u52a0\u5bc6\u6570\u636e\uff0c\u5f00\u59cb\u89e3\u5bc6");
                localString = RsaUtils.decryptLocalData(stored);
            } catch (Exception e) {
                Logger.i("local", "\u89e3\u5bc6\u5931\u8d25\uff0c\u6570\u636e\u7f6e\u7a7a");
                e.printStackTrace();
            }
        }
        List<DevItemInfo> resultList = new ArrayList<>();
        if (!TextUtils.isEmpty(localString)) {
            // JSON.parseArray can return null, and that null is what gets returned, so callers may
            // get null rather than an empty list.
            resultList = JSON.parseArray(localString, DevItemInfo.class);
            if (resultList != null) {
                Logger.d("DevItemInfo", "DevItemInfo size:" + resultList.size());
                for (int i = 0; i < resultList.size(); i++) {
                    DevItemInfo devItemInfo = resultList.get(i);
                    if (TextUtils.isEmpty(devItemInfo.conn_params)) {
                        Logger.w("conn_params",
                                devItemInfo.node_name + ", conn_params is NULL\uff0cdevItemInfo.node_type:" + devItemInfo.node_type);
                    } else {
                        ConnectInfo connectInfo = ConnectInfo.changetoConnectInfo(devItemInfo.conn_params);
                        int connMode = devItemInfo.conn_mode;
                        // Connection mode 2 takes the UMID from the stored parameters; mode 0
                        // takes the IP. Other modes leave both as stored.
                        if (connMode == 2) {
                            devItemInfo.umid = connectInfo.DevId;
                        } else if (connMode == 0) {
                            devItemInfo.ip = connectInfo.DevIp;
                        }
                    }
                }
            } else {
                Logger.e("readLocalNodeList",
                        DebugFlags.useEnglish ? "Error reading record" : "\u8bfb\u53d6\u8bb0\u5f55\u51fa\u9519");
            }
        }
        return resultList;
    }

    public int getProtocolStatusEx(boolean isLocalDns, int type) {
        if (protocol != null) {
            return protocol.getStatusEx(isLocalDns, type);
        }
        return -1;
    }

    public void queryNode(String nodeId, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        clientCore.setDevId(nodeId);
        clientCore.request(230, handler);
    }

    public ResponseDevList buildDevList(String path) {
        ResponseDevList devList = new ResponseDevList();
        Header header = new Header();
        header.e = 200;
        ResponseDevListBody body = new ResponseDevListBody();
        body.nodes = loadNodeList(path);
        devList.b = body;
        devList.h = header;
        return devList;
    }

    public void queryNodesByType(int type, List<String> nodeIds, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        clientCore.setStateQueryEx(type, nodeIds);
        clientCore.request(237, handler);
    }

    public void queryUserAlarms(Handler handler) {
        new ClientCore(this).request(215, handler);
    }

    public void bindDevices(List<String> deviceIds, Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        if (registerDeviceIds && deviceIds != null) {
            for (String deviceId : deviceIds) {
                // Only 18-character ids are registered with the protocol, and only while
                // strictUmidCheck is on.
                if (deviceId != null && deviceId.length() == 18 && strictUmidCheck) {
                    SLinkLibProtocol.registerDeviceId(deviceId);
                }
            }
        }
        clientCore.setStateQuery(deviceIds);
        clientCore.request(235, handler);
    }

    public ValueHolder createTask(Handler handler) {
        return new ClientCore(this).createTask(handler);
    }

    public void queryCloudStorage(Handler handler, List<RequestGetDeviceCloudStorageBody.camera> cameras, int type,
                                  int pageNo, int pageSize, int flag, String start, String end) {
        if (!allowInLocalMode && localMode) {
            handler.sendEmptyMessage(4);
        } else {
            new ClientCore(this).getCloudStorage(handler, cameras, type, pageNo, pageSize, flag, start, end);
        }
    }

    public List<ValueHolder> createTasks(Handler handler) {
        return new ClientCore(this).createTasks(handler);
    }

    public void queryCloudRecords(Handler handler, String deviceId, String channel, String start, String end, int type,
                                  int pageNo, int pageSize) {
        new ClientCore(this).getDeviceHtml(handler, deviceId, channel, start, end, type, pageNo, pageSize);
    }

    public void registerByAccount(String account, String password, String email, String phone, String nickName,
                                  String verifyCode, Handler handler) {
        register(account, password, account, email, phone, nickName, 4, verifyCode, "", handler);
    }

    public void queryCloudInfo(Handler handler, String deviceId, String channel) {
        new ClientCore(this).getDeviceLastVersion(handler, deviceId, channel, appType);
    }

    public void registerByPhone(String areaCode, String phone, String password, String userName, String email,
                                String nickName, String verifyCode, Handler handler) {
        register(areaCode + phone, password, userName, email, phone, nickName, 3, verifyCode, areaCode, handler);
    }

    public void addDevice(String nodeName, String parentId, int nodeType, int connMode, int vendorId, String umid,
                          String devIp, int devPort, String user, String password, int channelCount, int channelNo,
                          int streamNo, int extraFlag, int extraType, Handler handler) {
        // The length limit (default 32) is checked on the raw UMID, before sanitizing; -104
        // reports an overlong UMID.
        if (!TextUtils.isEmpty(umid) && umid.length() > maxUmidLength) {
            handler.sendEmptyMessage(-104);
            return;
        }
        String cleanUmid = DebugFlags.sanitizeId(umid);
        if (!cleanUmid.contains("\n")) {
            cleanUmid.contains("\r\n");
        }
        ClientCore clientCore = new ClientCore(this);
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                handler.sendEmptyMessage(-102);
                return;
            }
            List<DevItemInfo> devItemInfos = loadNodeList(localFilePath);
            String ipValue;
            if (TextUtils.isEmpty(devIp)) {
                ipValue = "";
            } else {
                ipValue = devIp;
            }
            if (TextUtils.isEmpty(cleanUmid)) {
                cleanUmid = "";
            }
            // Ids are the current list size plus a clock-based base. The device gets size+base;
            // each channel is created after the previous add, so ids go up by one, e.g. base 1000
            // and 3 stored items give device "1003", then "1004", "1005".
            int idBase = (int) (System.currentTimeMillis() % 2147483647L);
            DevItemInfo info = LocalDeviceList.createDevItem(nodeName, parentId, nodeType, connMode, vendorId,
                    "" + (devItemInfos.size() + idBase), cleanUmid, ipValue, devPort, user, password, channelCount,
                    channelNo, streamNo, nodeType == NodeKind.DEVICE ? RequestConstant.NODE_TYPE_ENTITY : RequestConstant.NODE_TYPE_CHANNEL,
                    null, null);
            if (nodeType == NodeKind.DEVICE) {
                info.dev_id = buildDeviceId(String.valueOf(info.node_id), cleanUmid, channelCount);
            } else if (nodeType == NodeKind.CHANNEL) {
                info.dev_id = buildDeviceId(String.valueOf(info.node_id), cleanUmid, channelCount);
            }
            devItemInfos.add(info);
            // Only device nodes (type 1) get child channels, numbered 0 to channelCount-1 and
            // named 1 to channelCount.
            if (nodeType == NodeKind.DEVICE) {
                for (int i = 0; i < channelCount; i++) {
                    DevItemInfo channel = LocalDeviceList.createDevItem(nodeName + " " + String.valueOf(i + 1),
                            info.node_id, NodeKind.CHANNEL, connMode, vendorId, "" + (devItemInfos.size() + idBase), cleanUmid, ipValue,
                            devPort, user, password, i, i, streamNo, RequestConstant.NODE_TYPE_CHANNEL, null, null);
                    channel.dev_id = buildDeviceId(String.valueOf(channel.node_id), cleanUmid, i);
                    devItemInfos.add(channel);
                }
            }
            if (saveNodeList(localFilePath, devItemInfos)) {
                ResponseAddNode node = new ResponseAddNode();
                Header header = new Header();
                header.e = 200;
                node.h = header;
                (node.b = new ResponseAddNodeBody()).node_id = info.node_id;
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, node));
            } else {
                handler.sendEmptyMessage(ClientCore.STATUS_OK);
            }
            return;
        }
        clientCore.setDeviceInfo(nodeName, parentId, nodeType, connMode, vendorId, cleanUmid, devIp, devPort, user, password,
                channelCount, channelNo, streamNo,
                nodeType == NodeKind.DEVICE ? RequestConstant.NODE_TYPE_ENTITY : RequestConstant.NODE_TYPE_CHANNEL, null, extraFlag,
                extraType);
        clientCore.request(232, handler);
    }

    public void queryCloudStatus(Handler handler, List<String> deviceIds) {
        new ClientCore(this).getDevicePayInfo(handler, deviceIds);
    }

    public void registerWithFlag(String account, String password, String userName, String email, String phone,
                                 String nickName, int type, int flag, Handler handler) {
        // loginFlag is static, so it stays set for requests made after this registration.
        ClientCore.deviceType = flag;
        register(account, password, userName, email, phone, nickName, type, null, "", handler);
    }

    public void addDevice(String nodeName, String parentId, int nodeType, int connMode, int vendorId, String umid,
                          String devIp, int devPort, String user, String password, int channelCount, int channelNo,
                          int streamNo, int extraFlag, int extraType, String customParam, Handler handler) {
        if (!TextUtils.isEmpty(umid) && umid.length() > maxUmidLength) {
            handler.sendEmptyMessage(-104);
            return;
        }
        String cleanUmid = DebugFlags.sanitizeId(umid);
        if (!cleanUmid.contains("\n")) {
            cleanUmid.contains("\r\n");
        }
        ClientCore clientCore = new ClientCore(this);
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                handler.sendEmptyMessage(-102);
                return;
            }
            List<DevItemInfo> devItemInfos = loadNodeList(localFilePath);
            String ipValue;
            if (TextUtils.isEmpty(devIp)) {
                ipValue = "";
            } else {
                ipValue = devIp;
            }
            if (TextUtils.isEmpty(cleanUmid)) {
                cleanUmid = "";
            }
            int idBase = (int) (System.currentTimeMillis() % 2147483647L);
            DevItemInfo info = LocalDeviceList.createDevItem(nodeName, parentId, nodeType, connMode, vendorId,
                    "" + (devItemInfos.size() + idBase), cleanUmid, ipValue, devPort, user, password, channelCount,
                    channelNo, streamNo, nodeType == NodeKind.DEVICE ? RequestConstant.NODE_TYPE_ENTITY : RequestConstant.NODE_TYPE_CHANNEL,
                    null, customParam);
            if (nodeType == NodeKind.DEVICE) {
                info.dev_id = buildDeviceId(String.valueOf(info.node_id), cleanUmid, channelCount);
            } else if (nodeType == NodeKind.CHANNEL) {
                info.dev_id = buildDeviceId(String.valueOf(info.node_id), cleanUmid, channelCount);
            }
            devItemInfos.add(info);
            if (nodeType == NodeKind.DEVICE) {
                for (int i = 0; i < channelCount; i++) {
                    DevItemInfo channel = LocalDeviceList.createDevItem(nodeName + " " + String.valueOf(i + 1),
                            info.node_id, NodeKind.CHANNEL, connMode, vendorId, "" + (devItemInfos.size() + idBase), cleanUmid, ipValue,
                            devPort, user, password, i, i, streamNo, RequestConstant.NODE_TYPE_CHANNEL, null, customParam);
                    channel.dev_id = buildDeviceId(String.valueOf(channel.node_id), cleanUmid, i);
                    devItemInfos.add(channel);
                }
            }
            if (saveNodeList(localFilePath, devItemInfos)) {
                ResponseAddNode node = new ResponseAddNode();
                Header header = new Header();
                header.e = 200;
                node.h = header;
                (node.b = new ResponseAddNodeBody()).node_id = info.node_id;
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, node));
            } else {
                handler.sendEmptyMessage(ClientCore.STATUS_OK);
            }
            return;
        }
        clientCore.setDeviceInfoWithRemark(nodeName, parentId, nodeType, connMode, vendorId, cleanUmid, devIp, devPort, user, password,
                channelCount, channelNo, streamNo,
                nodeType == NodeKind.DEVICE ? RequestConstant.NODE_TYPE_ENTITY : RequestConstant.NODE_TYPE_CHANNEL, null, extraFlag,
                extraType, customParam);
        clientCore.request(232, handler);
    }

    public void shareDevice(int type, String nodeId, String account, String permission, String start, String end,
                            Handler handler) {
        ClientCore clientCore = new ClientCore(this);
        clientCore.setReportInfo(type, nodeId, account, permission, start, end);
        clientCore.request(2302, handler);
    }

    @Deprecated
    public void register(String account, String password, String userName, String email, String phone, String nickName,
                         int type, String verifyCode, String areaCode, Handler handler) {
        // registerType is set before the empty checks, so it changes even when registration is
        // rejected with what 0.
        ClientCore.clientType = type;
        ClientCore clientCore = new ClientCore(this);
        if (TextUtils.isEmpty(account)) {
            handler.sendEmptyMessage(0);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            handler.sendEmptyMessage(0);
            return;
        }
        clientCore.register(account, password, userName, email, phone, nickName, verifyCode, areaCode, handler);
    }

    public void addDevice(DevItemInfo info, String customParam, Handler handler) {
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.umid) && info.umid.length() > maxUmidLength) {
            handler.sendEmptyMessage(-104);
            return;
        }
        ClientCore clientCore = new ClientCore(this);
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                handler.sendEmptyMessage(-102);
                return;
            }
            List<DevItemInfo> devItemInfos = loadNodeList(localFilePath);
            if (TextUtils.isEmpty(info.ip)) {
                info.ip = "";
            }
            if (TextUtils.isEmpty(info.umid)) {
                info.umid = "";
            }
            int idBase = (int) (System.currentTimeMillis() % 2147483647L);
            // The caller's node_id and conn_params are overwritten, so ids supplied in info are
            // ignored in local mode.
            info.node_id = "" + (devItemInfos.size() + idBase);
            info.conn_params = DevItemInfo.toConnectParams(info.vendor_id, info.umid, info.ip, info.port, info.dev_user,
                    info.dev_passaword, info.dev_ch_num, info.dev_ch_no, info.dev_stream_no);
            int nodeType = info.node_type;
            if (nodeType == NodeKind.DEVICE) {
                info.dev_id = buildDeviceId(String.valueOf(info.node_id), info.umid, info.dev_ch_num);
            } else if (nodeType == NodeKind.CHANNEL) {
                info.dev_id = buildDeviceId(String.valueOf(info.node_id), info.umid, info.dev_ch_num);
            }
            devItemInfos.add(info);
            if (info.node_type == NodeKind.DEVICE) {
                for (int i = 0; i < info.dev_ch_num; i++) {
                    List<String> subNames = info.sub_names;
                    DevItemInfo channel;
                    // A non-empty sub-name for slot i names that channel; otherwise the name is
                    // "node_name N" with a 1-based N.
                    if (subNames != null && subNames.size() > i && !TextUtils.isEmpty(info.sub_names.get(i))) {
                        channel = LocalDeviceList.createDevItem(info.sub_names.get(i), info.node_id, NodeKind.CHANNEL, info.conn_mode,
                                info.vendor_id, "" + (devItemInfos.size() + idBase), info.umid, info.ip, info.port,
                                info.dev_user, info.dev_passaword, i, i, info.dev_stream_no,
                                RequestConstant.NODE_TYPE_CHANNEL, null, customParam);
                    } else {
                        channel = LocalDeviceList.createDevItem(info.node_name + " " + String.valueOf(i + 1), info.node_id,
                                NodeKind.CHANNEL, info.conn_mode, info.vendor_id, "" + (devItemInfos.size() + idBase), info.umid,
                                info.ip, info.port, info.dev_user, info.dev_passaword, i, i, info.dev_stream_no,
                                info.dev_type, null, customParam);
                    }
                    channel.dev_id = buildDeviceId(String.valueOf(channel.node_id), info.umid, i);
                    devItemInfos.add(channel);
                }
            }
            if (saveNodeList(localFilePath, devItemInfos)) {
                ResponseAddNode node = new ResponseAddNode();
                Header header = new Header();
                header.e = 200;
                node.h = header;
                (node.b = new ResponseAddNodeBody()).node_id = info.node_id;
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, node));
            } else {
                handler.sendEmptyMessage(ClientCore.STATUS_OK);
            }
            return;
        }
        clientCore.setDevItemInfo(info);
        clientCore.request(232, handler);
    }

    public void register(String account, String password, String userName, String email, String phone, String nickName,
                         Handler handler) {
        register(account, password, userName, email, phone, nickName, 0, null, "", handler);
    }

    public void addDevice(String nodeName, String parentId, int nodeType, int connMode, int vendorId, String umid,
                          String devIp, int devPort, String user, String password, int channelCount, int channelNo,
                          int streamNo, int devType, List<String> subNames, int extraFlag, int extraType, Handler handler) {
        addDevice(nodeName, parentId, nodeType, connMode, vendorId, umid, devIp, devPort, user, password, channelCount,
                channelNo, streamNo, devType, subNames, extraFlag, extraType, null, null, handler);
    }

    public void queryDeviceOptions(String parentId, int pageNo, int pageSize, Handler handler) {
        queryDevList(localMode, parentId, pageNo, pageSize, handler);
    }

    public void queryDeviceDetailByIndex(String phone, int type, Handler handler) {
        new ClientCore(this).resetPassword(phone, type, handler);
    }

    public void addDevice(String nodeName, String parentId, int nodeType, int connMode, int vendorId, String umid,
                          String devIp, int devPort, String user, String password, int channelCount, int channelNo,
                          int streamNo, int devType, List<String> subNames, int extraFlag, int extraType,
                          String customParam, Handler handler) {
        addDevice(nodeName, parentId, nodeType, connMode, vendorId, umid, devIp, devPort, user, password, channelCount,
                channelNo, streamNo, devType, subNames, extraFlag, extraType, customParam, null, handler);
    }

    public void queryDevList(boolean enable, RequestDevListBody requestDevListBody, Handler handler) {
        // Setting localMode here is a side effect: it changes every later call that checks local
        // mode.
        localMode = enable;
        if (requestDevListBody == null) {
            Logger.e("getNodeList", "requestDevListBody is null");
            handler.sendMessage(Message.obtain(handler, -103, null));
            return;
        }
        if (enable) {
            // The local list is read on a new thread while holding the lock on the current
            // localFilePath string, so two local reads never interleave.
            new Thread() {
                @Override
                public void run() {
                    synchronized (localFilePath) {
                        ResponseDevList o = buildDevList(localFilePath);
                        // An empty or "0" parent marks the response as the root directory.
                        if (o != null && (TextUtils.isEmpty(requestDevListBody.parent_node_id) || requestDevListBody.parent_node_id.equals("0"))) {
                            o.isRootDir = true;
                        }
                        // 返回设备列表
                        handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, o));
                    }
                    super.run();
                }
            }.start();
        } else {
            UserInfo userInfo = UserInfo.getUserInfo(context);
            if (userInfo != null) {
                sessionId = userInfo.getSessionId();
            }
            // 先返回缓存的设备列表
            if (cacheEnabled) {
                ResponseDevList o = buildDevList(devListCachePath);
                // buildDevList always sets a body, so only a null node list stops the cached
                // reply.
                if (o != null && o.b.nodes != null) {
                    o.isDevListCache = true;
                    if (TextUtils.isEmpty(requestDevListBody.parent_node_id) || requestDevListBody.parent_node_id.equals("0")) {
                        o.isRootDir = true;
                    }
                    handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, o));
                }
            }
            ClientCore clientCore = new ClientCore(this);
            clientCore.devListBody = requestDevListBody;
            clientCore.request(231, handler);
        }
    }

    // 重新连接时使用
    public void reconnectIfNeeded() {
        // Does nothing while protocol is null, for example right after clearSession().
        if (protocol != null) {
            if (!lanModeForced && !TextUtils.isEmpty(ustIp)) {
                // 状态 2 为已连接
                if (getConnectionState() == 2) {
                    return;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // State 1 gets two seconds before a new connect is forced, which gives an
                        // attempt already in progress a chance to finish.
                        if (getConnectionState() == 1) {
                            try {
                                Thread.sleep(2000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        connectServerByHost(ustIp, ustPort);
                    }
                });
            } else {
                // With LAN mode forced or no UST address known, this goes through the full
                // user-based lookup instead.
                connectWithUser(new Handler());
            }
        }
    }

    public void addDevice(String nodeName, String parentId, int nodeType, int connMode, int vendorId, String umid,
                          String devIp, int devPort, String user, String password, int channelCount, int channelNo,
                          int streamNo, int devType, List<String> subNames, int extraFlag, int extraType,
                          String customParam, int[] channels, Handler handler) {
        if (!TextUtils.isEmpty(umid) && umid.length() > maxUmidLength) {
            handler.sendEmptyMessage(-104);
            return;
        }
        String cleanUmid = DebugFlags.sanitizeId(umid);
        ClientCore clientCore = new ClientCore(this);
        if (localMode) {
            if (TextUtils.isEmpty(localFilePath)) {
                handler.sendEmptyMessage(-102);
                return;
            }
            List<DevItemInfo> devItemInfos = loadNodeList(localFilePath);
            String ipValue;
            if (TextUtils.isEmpty(devIp)) {
                ipValue = "";
            } else {
                ipValue = devIp;
            }
            if (TextUtils.isEmpty(cleanUmid)) {
                cleanUmid = "";
            }
            int idBase = (int) (System.currentTimeMillis() % 2147483647L);
            DevItemInfo info = LocalDeviceList.createDevItem(nodeName, parentId, nodeType, connMode, vendorId,
                    "" + (devItemInfos.size() + idBase), cleanUmid, ipValue, devPort, user, password, channelCount,
                    channelNo, streamNo, devType, subNames, customParam);
            if (nodeType == NodeKind.DEVICE) {
                info.dev_id = buildDeviceId(String.valueOf(info.node_id), cleanUmid, channelCount);
            } else if (nodeType == NodeKind.CHANNEL) {
                info.dev_id = buildDeviceId(String.valueOf(info.node_id), cleanUmid, channelCount);
            }
            devItemInfos.add(info);
            if (nodeType == NodeKind.DEVICE) {
                for (int i = 0; i < channelCount; i++) {
                    DevItemInfo channel;
                    if (subNames != null && subNames.size() > i && !TextUtils.isEmpty(subNames.get(i))) {
                        channel = LocalDeviceList.createDevItem(subNames.get(i), info.node_id, NodeKind.CHANNEL, connMode, vendorId,
                                "" + (devItemInfos.size() + idBase), cleanUmid, ipValue, devPort, user, password, i, i,
                                streamNo, RequestConstant.NODE_TYPE_CHANNEL, null, customParam);
                    } else {
                        channel = LocalDeviceList.createDevItem(nodeName + " " + String.valueOf(i + 1), info.node_id, NodeKind.CHANNEL,
                                connMode, vendorId, "" + (devItemInfos.size() + idBase), cleanUmid, ipValue, devPort,
                                user, password, i, i, streamNo, devType, null, customParam);
                    }
                    channel.dev_id = buildDeviceId(String.valueOf(channel.node_id), cleanUmid, i);
                    devItemInfos.add(channel);
                }
            }
            if (saveNodeList(localFilePath, devItemInfos)) {
                ResponseAddNode node = new ResponseAddNode();
                Header header = new Header();
                header.e = 200;
                node.h = header;
                (node.b = new ResponseAddNodeBody()).node_id = info.node_id;
                handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, node));
            } else {
                handler.sendEmptyMessage(ClientCore.STATUS_OK);
            }
            return;
        }
        clientCore.setDeviceInfoWithCapabilities(nodeName, parentId, nodeType, connMode, vendorId, cleanUmid, devIp, devPort, user, password,
                channelCount, channelNo, streamNo, devType, subNames, extraFlag, extraType, customParam, "", channels);
        clientCore.request(232, handler);
    }

    public void queryDevList(boolean enable, String parentId, int pageNo, int pageSize, int type, Handler handler) {
        localMode = enable;
        if (enable) {
            new Thread() {
                @Override
                public void run() {
                    synchronized (localFilePath) {
                        ResponseDevList o = buildDevList(localFilePath);
                        if (o != null && (TextUtils.isEmpty(parentId) || parentId.equals("0"))) {
                            o.isRootDir = true;
                        }
                        // 返回设备列表
                        handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, o));
                    }
                    super.run();
                }
            }.start();
        } else {
            UserInfo userInfo = UserInfo.getUserInfo(context);
            if (userInfo != null) {
                sessionId = userInfo.getSessionId();
            }
            // 先返回缓存的设备列表
            if (cacheEnabled) {
                ResponseDevList o = buildDevList(devListCachePath);
                if (o != null && o.b.nodes != null) {
                    o.isDevListCache = true;
                    if (TextUtils.isEmpty(parentId) || parentId.equals("0")) {
                        o.isRootDir = true;
                    }
                    handler.sendMessage(Message.obtain(handler, ClientCore.STATUS_OK, o));
                }
            }
            ClientCore clientCore = new ClientCore(this);
            clientCore.setDevListQuery(parentId, pageNo, pageSize, type);
            clientCore.request(231, handler);
        }
    }

    public void refreshSession(Handler handler) {
        new ClientCore(this).request(103, handler);
    }

    public void queryDeviceByUser(String userKey, String deviceKey, Handler handler) {
        new ClientCore(this).setAccountAttr(handler, userKey, deviceKey);
    }

    public void queryDevList(boolean enable, String parentId, int pageNo, int pageSize, Handler handler) {
        queryDevList(enable, parentId, pageNo, pageSize, 0, handler);
    }

    public void bindThirdParty(String account, String password, String platform, Handler handler) {
        bindThirdParty(account, password, platform, "", handler);
    }
}
