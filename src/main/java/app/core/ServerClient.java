/*
 * Serves as the app's client for a JSON command API: it finds the server assigned to a user, keeps
 * that server's addresses in fields, and posts numbered command requests to it. pickBestServer,
 * queryServer and applyServer fill serverUrl, serverBaseUrl and cloudServerUrl from a server
 * reply, and applyServer also sets serverSelected and copies addresses into ClientApi statics.
 * Most public request methods first call isConnected, which reruns queryServer until a server is
 * selected. They then build JSON with RequestBuilder, send it through postRequest and parse the
 * reply with ResponseParser or fastjson. postRequest chooses plain or TLS transport, OkHttp or
 * HttpURLConnection, and optional encryption through RsaUtils, all from ClientApi flags.
 * probeAndRegister and registerWithRetry run a register, login and device-list check against every
 * address the domain resolves to, and report progress to an Android Handler.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Player.web.request.RequestGetDeviceCloudStorageBody;
import com.Player.web.request.SenceRoom;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseDeleteDeviceCloudStorageMsg;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevState;
import com.Player.web.response.ResponseDeviceHtmlMsg;
import com.Player.web.response.ResponseDeviceLastVersion;
import com.Player.web.response.ResponseGetDeviceCloudStorageMsg;
import com.Player.web.response.ResponseGetDevicePayMsg;
import com.Player.web.response.ResponseGetRooms;
import com.Player.web.response.ResponseGetSences;
import com.Player.web.response.ResponseGetShareDeviceList;
import com.Player.web.response.ResponseLogin;
import com.Player.web.response.ResponseLoginThirdParty;
import com.Player.web.response.ResponseQueryUserInfo;
import com.Player.web.response.ResponseServer;
import com.alibaba.fastjson.JSON;

import app.log.Logger;
import app.settings.DebugFlags;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * serverUrl and serverBaseUrl are static, so a server chosen through any instance changes the
 * target of every later postRequest and postToBaseUrl call in the process, not just those made
 * through this object.
 */
public class ServerClient {

    /**
     * Full command endpoint, ending in "/app_api". setServerUrl and probeServer write it. Most
     * request methods post here, and queryServer treats an empty value as "no server found yet".
     */
    public static String serverUrl = "";//用户UMH服务器地址
    /**
     * applyServer sets this to true after a successful reply, and nothing in this class sets it
     * back to false. Once it is true, queryServer returns early for a matching user name, which
     * makes isConnected cheap.
     */
    public boolean serverSelected;  //服务器是否已获取到对应的服务器
    /**
     * Lazily created by getInstance. The constructor does not set it, so objects built with new
     * are separate from it.
     */
    public static ServerClient instance = null;

    /**
     * Domain that pickBestServer and probeAndRegister resolve. queryServer and pickBestServer
     * refuse to run while it is empty.
     */
    public String serverAddress = "";
    /**
     * Holds the last failing status value that applyServer read from a reply. queryServer resets
     * it to 0 before each query, so a nonzero value describes the latest query only.
     */
    public int errorCode = 0;
    public String appKey = "";
    public static int timeoutMs = 6000;
    public String openUrl = "";
    public int retryCount = 0;
    public boolean connected;


    /**
     * Cloud API base ending in "/api". setCloudServer builds it from the open_ip and open_port of
     * a server reply.
     */
    public String cloudServerUrl = "";//云服务器地址
    /**
     * Same host and port as serverUrl but without the "/app_api" path. postToBaseUrl appends paths
     * to it.
     */
    public static String serverBaseUrl = "";//服务器地址
    /**
     * Last parsed server reply, written by queryServer and getBestServer. getUserName reads the
     * user name that applyServer stamps on it.
     */
    public ResponseServer serverInfo;

    /**
     * An empty domain is only logged and is stored anyway. The failure shows up later, when
     * queryServer or pickBestServer return early because serverAddress is empty.
     */
    public ServerClient(String domain, String appKey) {
        if (TextUtils.isEmpty(domain)) {
            Logger.error("PostClient", DebugFlags.enabled ? "Domain name passed in empty" : "域名传入空");
        }
        this.serverAddress = domain;
        this.appKey = appKey;
    }

    /**
     * Only the first call builds the instance. Later calls return it and ignore their domain and
     * appKey arguments, so setDomain is the way to change the domain afterwards.
     */
    public static ServerClient getInstance(String domain, String appKey) {
        if (instance == null) {
            instance = new ServerClient(domain, appKey);
        }
        return instance;
    }


    /**
     * Returns true when a server is known for userName. If serverUrl is empty, it first asks
     * pickBestServer to discover one and gives up if that leaves serverUrl empty. It returns at
     * once if a server is already selected for the same name. Otherwise it posts command 100 to
     * serverUrl and hands the parsed reply to applyServer. That call can repoint serverUrl at the
     * user's own server, so the query itself goes to the discovered server and later requests go
     * to the assigned one.
     */
    public synchronized boolean queryServer(String userName, String areaCode, String phoneNumber, int loginType, int countryCode) {
        if (TextUtils.isEmpty(serverUrl)) {
            Logger.info("serverUrl", DebugFlags.enabled ? "The best server in the current network was not found. Please call first" : "未查询到当前网络最佳服务器，请先调用ClientCore.getCurrentBestServer");
            // 如果未查询到当前网络最佳服务器，尝试查询
            pickBestServer(userName, areaCode, phoneNumber, loginType, 0);
            // pickBestServer sets serverUrl only when its reply carries a success status and a
            // body, so an empty serverUrl here means discovery failed.
            if (TextUtils.isEmpty(serverUrl))
                return false;
        }
        // Example: isConnected passes getUserName() as userName, so once serverSelected is true
        // the name check compares a value with itself and passes. Every gated request after that
        // skips the network query.
        if(serverSelected && userName.equals(getUserName())){
            return true;
        }

        // Checked after the early returns, so an already selected server keeps answering true even
        // if setDomain later set the domain to empty.
        if (TextUtils.isEmpty(serverAddress)) {
            Logger.error("serverUrl", "serverUrl is NULL, calll setServerUrl(String serverUrl)");
            return false;
        }
        // Cleared so that a failure code from an earlier query is not mistaken for one from this
        // query.
        errorCode = 0;
        String requestjson = RequestBuilder.buildServerQuery(100, userName, areaCode, phoneNumber, loginType, countryCode);
        Logger.info("serverUrl", DebugFlags.enabled ? "Query the current user's server" : "查询当前用户的服务器" + userName);
        String result = postRequest(serverUrl,requestjson);

        if (TextUtils.isEmpty(result))
            return false;
        else {
            if(DebugFlags.enabled)
                Logger.info("serverUrl", "current user:" + userName + " server：" + result);
            else
                Logger.info("serverUrl", "查询当前用户:" + userName + "的服务器返回：" + result);
            this.serverInfo = ResponseParser.parseServerInfo(result);
            // isCloud is passed as false here. applyServer stamps userName on the reply, which is
            // what lets the early return above match on later calls.
            return applyServer(this.serverInfo,userName,false);
        }
    }

    /**
     * Runs one end-to-end check per address that serverAddress resolves to: register a new user,
     * log it in, then fetch its device list, posting directly to that address. The returned holder
     * counts addresses in start, failed registrations in step, failed logins in end and failed
     * device-list fetches in state, and its payload is the per-address maps. It returns null when
     * the domain does not resolve. It runs network calls in sequence and blocks the calling
     * thread.
     */
    @SuppressLint("SimpleDateFormat")
    public ValueHolder probeAndRegister(Handler handler) {
        List list = new ArrayList();
        ValueHolder obj = new ValueHolder();
        try {
            // An UnknownHostException here skips the whole loop and goes to the catch block, which
            // sends message 0 and returns null instead of a holder with zero counts.
            InetAddress[] addresses = DomainResolver.lookupAddresses(this.serverAddress);
            obj.start = addresses.length;
            for (int i = 0; i < addresses.length; i++) {
                // A fresh name per address from a 17-digit timestamp down to milliseconds. Each
                // pass registers a new account instead of reusing an existing one.
                String userName = "probetools" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(System.currentTimeMillis()));
                // The same map object goes out with messages 1, 2, 4, 5 and 6 and keeps being
                // filled afterwards, so a handler that reads it later may already see keys added
                // by later steps.
                HashMap map = new HashMap();
                map.put("userName", userName);
                String hostServer = addresses[i].getHostAddress();
                map.put("server", hostServer);
                Logger.info("DomainParser", "DomainParser:" + map.get("server"));
                if (handler != null) {
                    // Handler message codes as used here: 1 address found, 2 register reply or
                    // empty reply, 4 register succeeded, 5 login reply, 6 device-list reply, 3 all
                    // addresses done, 0 resolution failed.
                    handler.sendMessage(Message.obtain(handler, 1, map));
                }

                String password = "123456";
                String appSecret = ClientCore.appSecret;
                String areaCode = "probetest";
                String phoneNumber = "13800000000";
                String countryCode = "";
                String random = null;
                String sign = "";
                String nodeId = "tester@mail.example";
                int platform = 3;
                // 注册
                String requestJson = RequestBuilder.buildRegisterRequest(201, userName, password, appSecret, platform, ClientCore.appKey, nodeId, areaCode, phoneNumber, countryCode, 0, 2, random, sign);

                Logger.debug("regist", "requestjson:" + requestJson);
                // Targets the resolved IP with ClientCore.serverPort and HTTP_PREFIX, bypassing
                // serverUrl, so each address is tested on its own. postRequest may still rewrite
                // the URL or switch transport.
                String userServer = ClientCore.HTTP_PREFIX + hostServer + ":" + ClientCore.serverPort + "/app_api";//多服务器测试使用
                String strRegistResult = postRequest(userServer, requestJson);
                if (!TextUtils.isEmpty(strRegistResult)) {
                    Logger.info("regist", ":" + strRegistResult);

                    ResponseCommon registObj = ResponseParser.parseCommon(strRegistResult);
                    map.put("registObj", registObj);
                    if (handler != null) {
                        handler.sendMessage(Message.obtain(handler, 2, map));
                    }
                    // Only a parsed reply whose h.e equals 200 counts as a successful
                    // registration. A null reply, a missing h or any other value adds one to step
                    // and skips the login for this address.
                    if (registObj == null || registObj.h == null || registObj.h.e != 200) {
                        obj.step++;
                    }else {
                        if (handler != null) {
                            handler.sendMessage(Message.obtain(handler, 4, map));
                        }
                        // 登录
                        int loginType = 3;
                        String json = RequestBuilder.buildLoginRequest(202, userName, password, appSecret, loginType, ClientCore.appKey, ClientCore.apiKey, "", "", 0);
                        Logger.debug("Login", ",requestjson:" + json);
                        String loginRestlt = postRequest(userServer, json);
                        if (!TextUtils.isEmpty(loginRestlt)) {
                            Logger.info("Login", ":" + loginRestlt);
                            ResponseCommon loginObj = ResponseParser.parseCommon(loginRestlt);
                            map.put("loginObj", loginObj);
                            if (handler != null) {
                                handler.sendMessage(Message.obtain(handler, 5, map));
                            }
                            if (loginObj == null || loginObj.h == null || loginObj.h.e != 200) {
                                // The session id is a static shared with other requests, so a
                                // failed probe login clears it for the whole process.
                                ClientApi.sessionId = "";
                                obj.end++;
                            }else {
                                // Stored before getNodeList because postSecureRequest sends
                                // ClientApi.sessionId as a Bearer token, so the device-list call
                                // needs the id from this login.
                                ClientApi.sessionId = loginObj.h.s;
                                // ResponseDevList is assigned to a ResponseCommon variable, so the
                                // h.e check below uses the common reply fields.
                                ResponseCommon getNodeListObj = getNodeList(userServer);
                                map.put("getNodeListObj", getNodeListObj);
                                if (getNodeListObj == null || getNodeListObj.h == null || getNodeListObj.h.e != 200) {
                                    obj.state++;
                                }
                                if (handler != null) {
                                    handler.sendMessage(Message.obtain(handler, 6, map));
                                }
                            }
                        }else {// 登录返回失败
                            ClientApi.sessionId = "";
                            obj.end++;
                        }
                    }
                } else {
                    // An empty register reply counts the same as a rejected one. Message 2 still
                    // goes out, but without a registObj entry in the map.
                    obj.step++;
                    if (handler != null) {
                        handler.sendMessage(Message.obtain(handler, 2, map));
                    }
                }
                // Each address adds one map to the list, including failed ones, so the payload
                // size equals start when the loop finishes.
                list.add(map);
            }
            obj.payload = list;
            if (handler != null) {
                handler.sendMessage(Message.obtain(handler, 3, obj));
            }
        } catch (UnknownHostException e2) {
            e2.printStackTrace();
            if (handler != null) {
                handler.sendMessage(Message.obtain(handler, 0, null));
            }
            obj = null;
        }
        return obj;
    }

    /**
     * Posts command 231 to the given endpoint and returns the parsed device list. It returns null
     * for an empty reply or when parsing yields null.
     */
    public ResponseDevList getNodeList(String userServer) {
        String getNodeListJson = RequestBuilder.buildDevListRequest(231, "0", 0, 0, 0);
        Logger.debug("regist", "requestjson:" + getNodeListJson);
        String getNodeListRestlt = postRequest(userServer, getNodeListJson);
        if (!TextUtils.isEmpty(getNodeListRestlt)) {
            Logger.info("regist", ":" + getNodeListRestlt);
            // Every "{}" in the raw text becomes "[]" before parsing, anywhere in the reply, so an
            // empty object sent where a list is expected parses as an empty list.
            ResponseDevList responseParser = ResponseParser.parseDevList(231, getNodeListRestlt.replace("{}", "[]"));
            if (responseParser != null)
                return responseParser;
        }
        return null;
    }

    /**
     * Runs probeAndRegister up to three times and keeps each run that shows any problem: null, no
     * addresses, or a nonzero step, end or state. The first clean run stops the loop and is not
     * added. Example: run 1 has step = 1 and is kept, run 2 is clean, so the list holds one entry.
     * An empty list means the first run was clean.
     */
    public List<ValueHolder> registerWithRetry(Handler handler) {
        List<ValueHolder> list = new ArrayList();
        for (int i = 0; i < 3; i++) {
            ValueHolder probeAndRegist = probeAndRegister(handler);
            if (probeAndRegist == null || probeAndRegist.end > 0 || probeAndRegist.start == 0 || probeAndRegist.step > 0 || probeAndRegist.state > 0) {
                list.add(probeAndRegist);
            } else {
                break;
            }
        }
        if (handler != null) {
            // Message 9 carries the list of failed runs after all retries, in addition to the
            // per-run messages that probeAndRegister sends.
            handler.sendMessage(Message.obtain(handler, 9, list));
        }
        return list;
    }

    /**
     * Changes only the domain used for later discovery and probing. serverUrl, serverSelected and
     * serverInfo keep their values, so an already selected server is still used.
     */
    public void setDomain(String domain) {
        this.serverAddress = domain;
    }

    /**
     * Passes the current user name, so after a successful selection it returns true without
     * network traffic. Before that, it may run discovery and a command 100 query, so it can block
     * on the network.
     */
    public boolean isConnected() {
        if (queryServer(getUserName(),"","",3,0))
            return true;
        else
            return false;
    }

    /**
     * Returns an empty string before any server reply is stored, and also after getBestServer,
     * which stamps an empty name.
     */
    public String getUserName() {
        String name = "";
        if (serverInfo != null)
            name = serverInfo.userName;
        return name;
    }

    /**
     * Sends command 208 to serverUrl. It returns null when not connected, when the reply is empty
     * or when parsing yields null. A non-null result can still carry a failure status.
     */
    public ResponseQueryUserInfo queryUserInfo(String userName, String password, int userType, String queryResource) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String requestJson = RequestBuilder.buildQueryUserInfoRequest(208, userName, password, userType, queryResource);
        Logger.debug("Login", "requestjson:" + requestJson);
        String result = postRequest(serverUrl, requestJson);
        if (!TextUtils.isEmpty(result)) {
            Logger.info("Login", ":" + result);
            ResponseQueryUserInfo responseParser = ResponseParser.parseQueryUserInfo(result);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Sends command 201 with the app secret and key from ClientCore and a fixed value of 3 in the
     * position after the secret. It returns null on no connection, an empty reply or a null parse.
     */
    public ResponseCommon register(String userName, String password, String userEmail
            , String userPhone, String random, String sign, int clientType, int loginType, String langCode, String timeZone) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        // 注册
        String requestJson = RequestBuilder.buildRegisterRequest(201, userName, password, ClientCore.appSecret, 3, ClientCore.appKey, userEmail, userPhone, random, sign, clientType, loginType, langCode, timeZone);
        Logger.debug("regist", "requestjson:" + requestJson);
        String result = postRequest(serverUrl, requestJson);
        if (!TextUtils.isEmpty(result)) {
            Logger.info("regist", ":" + result);
            ResponseCommon responseParser = ResponseParser.parseCommon(result);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    // post请求到base_url
    public static String postToBaseUrl(String path, String content) {
        return postRequest(serverBaseUrl + path, content);
    }

    /**
     * 是否海外
     */
    public static boolean isOverseas(){
        return ClientApi.certInstalled;
    }

    /**
     * Sends content as a JSON POST and returns the response text. On a transport error it returns
     * "", and it returns null when encryption was used and decryption of the reply fails. Callers
     * test the result with TextUtils.isEmpty, which covers both.
     */
    public static String postRequest(String url, String content) {
        // "vmycam.cloud" (host:port of a local cloud stand-in) takes every cloud address, over plain http
        String cloud = System.getProperty("vmycam.cloud");
        if (!TextUtils.isEmpty(cloud)) url = url.replaceFirst("^https?://[^/]*", "http://" + cloud);
        // When the override is active, the secure path is skipped even if isOverseas is true,
        // which matches the plain http URL produced above.
        boolean isOverSeas = TextUtils.isEmpty(cloud) && isOverseas();
        if(isOverSeas){
            return postSecureRequest(url,content);
        }

        Logger.debug("server_request", url + "\n" + content);
        String result = "";
        //对json数据进行加密通讯
        boolean isEncrypt = false;
        if (ClientApi.encryptEnabled) {
            try {
                // The ",\"m\":1," to ",\"m\":2," rewrite happens inside the try. If encryption
                // throws, content keeps its original text, so the rewritten value is only ever
                // sent in encrypted form.
                content = RsaUtils.encryptNetData(content.replace(",\"m\":1,", ",\"m\":2,"));
                isEncrypt = true;
            } catch (Exception e2) {
                isEncrypt = false;
            }
        }
        if (ClientApi.useCustomHostnameVerifier) {
            // 检查是否集成了OkHttp
            try {
                // The OkHttp path requires that library at runtime. Without it this throws a
                // RuntimeException instead of falling back to HttpURLConnection.
                Class.forName("okhttp3.OkHttpClient");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Logger.error("ClassNotFoundException","okhttp3.OkHttpClient not used");
                throw new RuntimeException("okhttp3.OkHttpClient not used");
            }
            final MediaType JSON = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(JSON, content);

            // A new client is built on each call, with caching off and 8-second connect, read and
            // write timeouts. The plain path sends no Authorization header.
            OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(null);
            OkHttpClient client = builder.connectTimeout(8, TimeUnit.SECONDS).readTimeout(8, TimeUnit.SECONDS).writeTimeout(8, TimeUnit.SECONDS).build();
            Request request = new Request.Builder().post(body).url(url).cacheControl(new CacheControl.Builder().noCache().build()).build();
            //同步请求方式，获得Response
            try {
                // The response body is read whatever the HTTP status, so an error page from the
                // server comes back as the result text.
                Response response = client.newCall(request).execute();
                if (response.body() != null)
                    result = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                Logger.error("PostError", "error:" + e.getMessage());
            }
        } else {
            try {
                URL realUrl = new URL(url);
                // Without OkHttp, the same POST uses 8000 ms timeouts. getInputStream throws for
                // error statuses, and the catch below then leaves the result as "".
                HttpURLConnection con = (HttpURLConnection) realUrl.openConnection();
                con.setRequestMethod("POST");
                con.setConnectTimeout(8000);// 设置超时时间
                con.setReadTimeout(8000);
                con.setDoOutput(true);
                con.setDoInput(true);
                con.setRequestProperty("Content-Type", "application/json");
                PrintWriter printWriter = new PrintWriter(con.getOutputStream());
                printWriter.write(content);
                printWriter.flush();
                Logger.info("server_recode", con.getResponseCode() + "-" + con.getResponseMessage());
                InputStream is = new BufferedInputStream(con.getInputStream());
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                // Copies the body in 1 KB chunks into memory and decodes it as UTF-8, so the whole
                // reply is held at once.
                while ((len = is.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                    byteArrayOutputStream.flush();
                }
                byteArrayOutputStream.close();
                result = byteArrayOutputStream.toString("utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("PostError","error:" + e.getMessage());
            }
        }
        // Decryption runs whenever the request was encrypted, even when the call failed and result
        // is still "". In that case a decryption failure turns the result into null.
        if(isEncrypt){
            try {
                // 解密数据
                result = RsaUtils.decryptNetData(result);
            }catch (Exception e){
                result = null;
            }
        }
        Logger.debug("server_response", url + "\n" + result);
        return result;
    }

    /**
     * Same contract as postRequest but with TLS and a Bearer session header on the OkHttp path. A
     * connect or read timeout on the HttpURLConnection path returns the error JSON from
     * ResponseParser.errorJson(-10000) instead of "". Other failures return "", and a failed
     * decryption returns null.
     */
    public static String postSecureRequest(String url, String content) {
        Logger.debug("server_request", url + "\n" + content);
        String result = "";
        //对json数据进行加密通讯
        boolean isEncrypt = false;
        if (ClientApi.encryptEnabled) {
            try {
                // Same marker rewrite and fallback as in postRequest: if encryption throws, the
                // original text is sent unchanged and the reply is not decrypted.
                content = RsaUtils.encryptNetData(content.replace(",\"m\":1,", ",\"m\":2,"));
                Logger.debug("server_request","加密数据成功，发送加密数据");
                isEncrypt = true;
            } catch (Exception e2) {
                Logger.debug("server_request","加密数据失败，发送原始数据");
                isEncrypt = false;
            }
        }
        if (ClientApi.useCustomHostnameVerifier) {
            // 使用定制的HostnameVerifier
            try {
                Class.forName("okhttp3.OkHttpClient");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Logger.error("ClassNotFoundException","okhttp3.OkHttpClient not used");
                throw new RuntimeException("okhttp3.OkHttpClient not used");
            }
            final MediaType JSON = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(JSON, content);
            try {
                // 创建 SSLContext
                X509TrustManager trustManager = defaultTrustManager();
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());

                OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(null);
                // The interceptor is added only when ClientApi.debugEnabled is set, so normal
                // builds send requests without it.
                if(ClientApi.debugEnabled)
                    builder.addInterceptor(new RequestInterceptor());
                // A hostname verifier set in ClientApi.hostnameVerifier takes priority. When it is
                // null, the platform default HttpsURLConnection verifier is used.
                OkHttpClient client = builder
                        .hostnameVerifier(ClientApi.hostnameVerifier == null ?
                                HttpsURLConnection.getDefaultHostnameVerifier() : ClientApi.hostnameVerifier
                        )
                        .sslSocketFactory(sslContext.getSocketFactory(), trustManager) // 替换 SSLSocketFactory
                        .connectTimeout(8, TimeUnit.SECONDS)
                        .readTimeout(8, TimeUnit.SECONDS)
                        .writeTimeout(8, TimeUnit.SECONDS)
                        .build();
                Request request = new Request.Builder()
                        .post(body)
                        .url(url)
                        .cacheControl(new CacheControl.Builder().noCache().build())
                        .addHeader("Authorization","Bearer "+ClientApi.sessionId)
                        .addHeader("Content-Type","application/json")
                        .build();
                //同步请求方式，获得Response
                try {
                    Response response = client.newCall(request).execute();
                    if (response.body() != null) {
                        result = response.body().string();
                        // Decryption happens only after a body was read, so an IOException leaves
                        // result as "" without any decryption attempt, unlike postRequest.
                        if (isEncrypt) {
                            try {
                                // 解密数据
                                result = RsaUtils.decryptNetData(result);
                            } catch (Exception ex) {
                                result = null;
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger.error("PostError", "error:" + e.getMessage());
                }
            }catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
                e.printStackTrace();
                Logger.error("PostError", "error:" + e.getMessage());
            }

        } else {
            // 使用HttpUrlConnection请求
            try {
                URL realUrl = new URL(url);
                HttpURLConnection con = (HttpURLConnection) realUrl.openConnection();
                con.setRequestMethod("POST");
                con.setConnectTimeout(8000);// 设置超时时间
                con.setReadTimeout(8000);
                con.setDoOutput(true);
                con.setDoInput(true);
                con.setRequestProperty("Content-Type", "application/json");
                OutputStream os = con.getOutputStream();
                PrintWriter printWriter = new PrintWriter(os);
                printWriter.write(content);
                printWriter.flush();
                // The writer and stream are closed before the status is read, so the full request
                // body is sent first.
                printWriter.close();
                os.close();
                Logger.info("server_recode", con.getResponseCode() + "-" + con.getResponseMessage());
                InputStream is = new BufferedInputStream(con.getInputStream());
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                    byteArrayOutputStream.flush();
                }
                byteArrayOutputStream.close();
                result = byteArrayOutputStream.toString("utf-8");
                if(isEncrypt){
                    try {
                        // 解密数据
                        result = RsaUtils.decryptNetData(result);
                        Logger.debug("server_response","加密数据接收解密成功，使用加密数据");
                    }catch (Exception e){
                        result = null;
                        Logger.debug("server_response","加密数据接收失败，置空处理"+e.toString());
                    }
                }else{
                    Logger.debug("server_response","未加密数据接收成功，使用未加密数据");
                }
            }catch (ConnectTimeoutException | SocketTimeoutException | ConnectException e){
                e.printStackTrace();
                return ResponseParser.errorJson(-10000);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.debug("server_response", url + "\n" + result);
        return result;
    }

    /**
     * Initializing the factory with a null KeyStore makes it use the platform's default trust
     * store. The method returns the first X509TrustManager found and throws KeyStoreException when
     * there is none.
     */
    private static X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    /**
     * Posts command 103 to the current serverUrl and stores the reply in serverInfo, applying it
     * with an empty user name. It returns serverInfo even when applyServer rejects it, so the
     * caller must check its status. null is returned only for an empty reply.
     */
    public ResponseServer getBestServer(String register_name, int registry_mode, String request_node, String device_ids, String os, int request_file_type, boolean ignore_gu, String longitude_latitude) {
        ResponseServer responseServer;
        String requestjson = RequestBuilder.buildBestServerRequest(103, register_name, registry_mode, request_node, device_ids, os, request_file_type, ignore_gu, longitude_latitude);
        Logger.debug("Login", "bestServerUrl:" + serverUrl + ",requestjson:" + requestjson);
        String loginRestlt = postRequest(serverUrl, requestjson);

        if (!TextUtils.isEmpty(loginRestlt)) {
            Logger.info("Login", ":" + loginRestlt);
            // serverInfo is overwritten even if parsing gives null. In that case a later
            // getUserName returns "".
            this.serverInfo = ResponseParser.parseServer(loginRestlt);
            applyServer(this.serverInfo,"",true);
            responseServer = this.serverInfo;
        } else {
            return null;
        }
        return responseServer;
    }

    public void setServerUrl(String ip,int port){
        String serverIP = ip;
        int serverHttpPort = port;
        if (ClientApi.lastServerAddressFlag && !TextUtils.isEmpty(ClientApi.lastServerAddress)) {
            serverIP = ClientApi.lastServerAddress;
        }
        // isOverseas is read at build time, so changing ClientApi.certInstalled later does not
        // change the scheme of URLs already built.
        serverUrl = isOverseas()?ClientCore.HTTPS_PREFIX + serverIP + ":" + serverHttpPort + "/app_api":ClientCore.HTTP_PREFIX + serverIP + ":" + serverHttpPort + "/app_api";
        serverBaseUrl = isOverseas()?ClientCore.HTTPS_PREFIX + serverIP + ":" + serverHttpPort: ClientCore.HTTP_PREFIX + serverIP + ":" + serverHttpPort;
        Logger.info("getServer", "bestServerUrl=" + serverUrl);
    }

    /**
     * Writes the instance field only, unlike the static serverUrl. The path is "/api" rather than
     * "/app_api".
     */
    public void setCloudServer(String open_ip, int open_port){
        this.cloudServerUrl = isOverseas()?ClientCore.HTTPS_PREFIX + open_ip + ":" + open_port+"/api":ClientCore.HTTP_PREFIX + open_ip + ":" + open_port+"/api";
        Logger.info("getServer", "bestCloudSerUrl=" + this.cloudServerUrl);
    }

    /**
     * Repoints serverUrl only when NetworkDetector.reachable reports the address reachable. Unlike
     * setServerUrl, it leaves serverBaseUrl alone and does not apply ClientApi.lastServerAddress.
     */
    public boolean probeServer(String serverIp, int port) {
        boolean ping = NetworkDetector.reachable(serverIp, port);
        if (ping) {
            serverUrl = isOverseas()?ClientCore.HTTPS_PREFIX + serverIp + ":" + port + "/app_api":ClientCore.HTTP_PREFIX + serverIp + ":" + port + "/app_api";
            Logger.info("getServer", "bestServerUrl=" + serverUrl);
            return true;
        }
        return false;
    }

    /**
     * Accepts a reply only when it and its b part are non-null and h.e equals 200. It then marks
     * the server as selected, stamps userName, derives the auth address, rebuilds both URLs and
     * copies ust, auth and zone values into ClientApi statics. For other replies that have h, it
     * records h.e in errorCode and returns false.
     */
    public boolean applyServer(ResponseServer server, String userName, boolean isCloud){
        if (server != null && server.b != null && server.h.e == 200) {
            this.serverSelected = true;
            server.userName = userName;
            // Address choice: gumh_ip with gumh_port if gumh_ip is non-empty, else umh_ip with
            // umh_port, else the reply's own auth_ip and http_port are used unchanged.
            if (!TextUtils.isEmpty(server.b.gumh_ip)) {
                server.b.auth_ip = server.b.gumh_ip;
                server.b.http_port = server.b.gumh_port;
            } else if (!TextUtils.isEmpty(server.b.umh_ip)) {
                server.b.auth_ip = server.b.umh_ip;
                server.b.http_port = server.b.umh_port;
            }
            // setServerUrl may still swap in ClientApi.lastServerAddress, so ClientApi.authIp, set
            // just below, can differ from the host in serverUrl.
            setServerUrl(server.b.auth_ip, server.b.http_port);

            setCloudServer(server.b.open_ip, server.b.open_port);
            ClientApi.ustIp = server.b.ust_ip;
            ClientApi.ustPort = server.b.ust_port;
            ClientApi.authIp = server.b.auth_ip;
            ClientApi.serverZone = server.b.srv_zone;
            return true;
        }else if (server != null && server.h != null){
            errorCode = server.h.e;
            String codeText = errorCode+"";
        }
        return false;
    }

    /**
     * Sends command 202 to serverUrl with the given credentials and device details. It returns the
     * parsed login reply, or null when not connected, when the reply is empty or when parsing
     * yields null.
     */
    public ResponseLogin login(String sysUsrname, String password, String email, int validity, String phoneName, String phoneVersion, String langCode, String timeZone, int loginType) {

        ResponseLogin responseParser;
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String loginRestlt = "";

        String requestjson = RequestBuilder.buildLoginRequest(202, sysUsrname,
                password, email, validity, phoneName, phoneVersion, langCode, timeZone, loginType);

        loginRestlt = postRequest(serverUrl, requestjson);
        if (!TextUtils.isEmpty(loginRestlt)) {
            Logger.info("Login", ":" + loginRestlt);
            responseParser = ResponseParser.parseLogin(loginRestlt);
            if (responseParser != null) {

                return responseParser;
            }
        }
        return null;
    }

    /**
     * Sends command 204 to bestServerUrl given by the caller, not to serverUrl. Only the log line
     * shows serverUrl. isConnected still gates the call and may update serverUrl first.
     */
    public ResponseLoginThirdParty loginThirdParty(String bestServerUrl, String sysUsrname, int type, String openId, String token, int validity, String phoneName, String phoneVersion, String langCode, String timeZone) {
        ResponseLoginThirdParty responseParser;
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String requestjson = RequestBuilder.buildThirdPartyLoginRequest(204, sysUsrname, type, openId, token, validity, phoneName, phoneVersion, langCode, timeZone);
        Logger.debug("Login", "bestServerUrl:" + serverUrl + ",requestjson:" + requestjson);
        String loginRestlt = postRequest(bestServerUrl, requestjson);
        if (!TextUtils.isEmpty(loginRestlt)) {
            Logger.info("Login", ":" + loginRestlt);
            responseParser = ResponseParser.parseLoginThirdParty(loginRestlt);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    // 重置密码
    public ResponseCommon resetPassword(String loginName, String newPwd) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String requestJson = RequestBuilder.buildResetPwdRequest(212, loginName, newPwd);
        Logger.debug("resetPassword", "requestjson:" + requestJson);
        String result = postRequest(serverUrl, requestJson);
        if (!TextUtils.isEmpty(result)) {
            Logger.info("resetPassword", ":" + result);
            return JSON.parseObject(result, ResponseCommon.class);
        }
        return null;
    }

    // 推送相关
    public ResponseCommon setMobilePush(int enableOrDisable, String tokenID, int clientType, String pushID, int languageType, String phoneVersion, String userPushToken, int reserve) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String requestJson = RequestBuilder.buildMobilePushRequest(279, enableOrDisable, pushID, clientType, languageType, phoneVersion, tokenID, 1, 0, false, "", "", userPushToken, reserve);
        Logger.debug("setMobilePush", "requestjson:" + requestJson);
        String result = postRequest(serverUrl, requestJson);
        if (!TextUtils.isEmpty(result)) {
            Logger.info("setMobilePush", ":" + result);
            ResponseCommon responseParser = ResponseParser.parseCommon(result);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Sends command 213 with the app secret from ClientCore. email_phone is passed through as the
     * first builder argument.
     */
    public ResponseCommon sendSmsCode(int email_phone, String login, String smsCode) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String requestJson = RequestBuilder.buildSmsCodeRequest(213, email_phone, login, ClientCore.appSecret, smsCode);
        Logger.debug("sendSMS", "requestjson:" + requestJson);
        String result = postRequest(serverUrl, requestJson);
        if (!TextUtils.isEmpty(result)) {
            Logger.info("sendSMS", ":" + result);
            return ResponseParser.parseCommon(result);
        }
        return null;
    }

    /**
     * Sends command 217 for phoneName with the app secret from ClientCore. It returns null when
     * not connected or when the reply is empty.
     */
    public ResponseCommon sendSms(String phoneName, int type, int language) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String requestJson = RequestBuilder.buildSmsRequest(217, phoneName, type, language, ClientCore.appSecret);
        Logger.debug("sendSMS", "requestjson:" + requestJson);
        String result = postRequest(serverUrl, requestJson);
        if (!TextUtils.isEmpty(result)) {
            Logger.info("sendSMS", ":" + result);
            return ResponseParser.parseCommon(result);
        }
        return null;
    }
    public String getServerAddress() {
        return serverAddress;
    }

    /**
     * Sends the caller's command number with a list of user names. Like the other generic senders
     * below, it returns null for no connection, an empty reply or a null parse, and a non-null
     * reply can still carry a failure status.
     */
    public ResponseCommon sendUserCommand(int command, List<String> userNameList) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildUserCommandRequest(command, userNameList);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            ResponseCommon responseParser = ResponseParser.parseCommon(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Sends command 237 for one device and a user list, and parses with fastjson directly, so
     * malformed text throws rather than giving null.
     */
    public ResponseDevState getDeviceState(String deviceName,List<String> userNameList) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String requestjson = RequestBuilder.buildDeviceStateRequest(237, deviceName, userNameList);
        Logger.debug("getDevState", "requestjson:" + requestjson);
        String result = postRequest(serverUrl, requestjson);
        if (!TextUtils.isEmpty(result)) {
            Logger.info("getDevState", ":" + result);
            return JSON.parseObject(result, ResponseDevState.class);
        }
        return null;
    }

    /**
     * Generic sender pairing a caller-chosen command number with a user-name list. It uses a
     * different RequestBuilder method from sendUserCommand.
     */
    public ResponseCommon sendQueryCommand(int command, List<String> userNameList) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildQueryCommandRequest(command, userNameList);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            ResponseCommon responseParser = ResponseParser.parseCommon(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Generic sender for a command that takes one device name and version.
     */
    public ResponseCommon sendCommand(int command, String deviceName, String deviceVersion) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildCommandRequest(command, deviceName, deviceVersion);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            ResponseCommon responseParser = ResponseParser.parseCommon(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Generic sender for a command with user, device, address and note fields. The values go into
     * the JSON exactly as given.
     */
    public ResponseCommon sendDeviceCommand(int command, String userName, String deviceName, String ipaddr, String p2p_id, String device_psw, String note) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String requestjson = RequestBuilder.buildDeviceCommandRequest(command, userName, deviceName, ipaddr, p2p_id, device_psw, note);
        Logger.debug("request_begin->", requestjson);
        String repsonsejson = postRequest(serverUrl, requestjson);
        if (!TextUtils.isEmpty(repsonsejson)) {
            Logger.info("request_end->", repsonsejson);
            ResponseCommon responseParser = ResponseParser.parseCommon(repsonsejson);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Generic sender for a command that carries credentials, a privilege string and several device
     * names.
     */
    public ResponseCommon sendKeyedCommand(int command, String userName, String passwd, String strPrivileges, List<String> deviceName) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildKeyedCommandRequest(command, userName, passwd, strPrivileges, deviceName);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            ResponseCommon responseParser = ResponseParser.parseCommon(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }


    /**
     * Twelve-argument generic sender. arg2 is the only integer, and all arguments go to
     * RequestBuilder in the order received.
     */
    public ResponseCommon sendExtendedCommand(int command, String arg1, int arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildExtendedCommandRequest(command, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            ResponseCommon responseParser = ResponseParser.parseCommon(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Passes arg1 to arg7 through and fills arg8 to arg12 with empty strings.
     */
    public ResponseCommon sendDefaultCommand(int command, String arg1, int arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
        return sendExtendedCommand(command, arg1, arg2, arg3, arg4, arg5, arg6, arg7, "", "", "", "", "");
    }

    /**
     * Generic sender with type, flag, user list, note and rights list. sendPagedCommand adds
     * paging to the same set of fields.
     */
    public ResponseCommon sendIdListCommand(int command, int type, int flag, List<String> userNameList, String note, List<Integer> rights) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildIdListCommandRequest(command, type, flag, userNameList, note, rights);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            ResponseCommon responseParser = ResponseParser.parseCommon(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Generic sender for room data given as SenceRoom items.
     */
    public ResponseCommon sendRoomCommand(int command, String id, String name, List<SenceRoom> roomItems) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildRoomCommandRequest(command, id, name, roomItems);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            ResponseCommon responseParser = ResponseParser.parseCommon(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Like sendRoomCommand, but adds a description and uses the scene builder.
     */
    public ResponseCommon sendSceneCommand(int command, String id, String name, String desc, List<SenceRoom> sceneRooms) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildSceneCommandRequest(command, id, name, desc, sceneRooms);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            ResponseCommon responseParser = ResponseParser.parseCommon(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Generic sender with name, description and a list of ids.
     */
    public ResponseCommon sendListCommand(int command, String name, String desc, List<String> ids) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildListCommandRequest(command, name, desc, ids);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            ResponseCommon responseParser = ResponseParser.parseCommon(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Same fields as sendIdListCommand plus pageNo and pageSize. It uses its own RequestBuilder
     * method.
     */
    public ResponseCommon sendPagedCommand(int command, int type, int flag, List<String> userNameList, String note, List<Integer> rights, int pageNo, int pageSize) {
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildPagedCommandRequest(command, type, flag, userNameList, note, rights, pageNo, pageSize);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            ResponseCommon responseParser = ResponseParser.parseCommon(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Discovers the best server through DomainResolver using command 100 and returns the raw reply
     * text. On a success status it sets serverUrl, serverBaseUrl and cloudServerUrl. Unlike
     * applyServer, it does not set serverSelected, serverInfo or ClientApi statics. It returns the
     * raw text even for a non-200 reply, and null when serverAddress is empty or nothing resolves.
     */
    public synchronized String pickBestServer(String userName, String areaCode, String phoneNumber, int platform, int countryCode) {
        if (TextUtils.isEmpty(serverAddress)) {
            Logger.error("serverUrl", "serverUrl is NULL, calll setServerUrl(String serverUrl)");
            return null;
        }
        String requestjson = RequestBuilder.buildServerQuery(100, userName, areaCode, phoneNumber, platform, countryCode);
        Logger.info("serverUrl", DebugFlags.enabled ? "Query the optimal server for the current network" : "查询当前网络最优服务器");
        // DomainResolver gets the domain and the request JSON together and returns one reply. Its
        // result is the only input to the address choice below.
        String result = new DomainResolver().resolve(this.serverAddress, requestjson);
        if (TextUtils.isEmpty(result)) {
            Logger.info("DomainParser", DebugFlags.enabled ? "Unresolved to available server." : "未解析到可用服务器.");
            return null;
        } else {
            Logger.info("serverUrl", DebugFlags.enabled ? "Query the optimal server for the current network response:" : "查询当前网络查询最优服务器返回：\n" + result);
            ResponseServer server = ResponseParser.parseServerInfo(result);
            // Same acceptance test and gumh, umh, auth fallback order as applyServer, duplicated
            // here without the user stamp.
            if(server != null && server.b != null&& server.h.e == 200){
                if (!TextUtils.isEmpty(server.b.gumh_ip)) {
                    server.b.auth_ip = server.b.gumh_ip;
                    server.b.http_port = server.b.gumh_port;
                } else if (!TextUtils.isEmpty(server.b.umh_ip)) {
                    server.b.auth_ip = server.b.umh_ip;
                    server.b.http_port = server.b.umh_port;
                }
                setServerUrl(server.b.auth_ip, server.b.http_port);

                setCloudServer(server.b.open_ip, server.b.open_port);
            }
            return result;
        }
    }

    /**
     * Sends a caller-chosen command with camera entries, a start and end index, an ability and
     * file type, and a time range, and returns the parsed cloud-storage reply or null.
     */
    public ResponseGetDeviceCloudStorageMsg getCloudStorage(int command, List<RequestGetDeviceCloudStorageBody.camera> deviceInfo, int start, int end, int equipAbility, int fileType, String startTime, String endTime) {
        ResponseGetDeviceCloudStorageMsg responseParser;
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildCloudStorageRequest(command, deviceInfo, start, end, equipAbility, fileType, startTime, endTime);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            responseParser = ResponseParser.parseDevCloudStorageMsg(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Sends a caller-chosen command with device and company identifiers, os, language and mode,
     * and returns the parsed page reply or null.
     */
    public ResponseDeviceHtmlMsg getDeviceHtml(int command, String repair_company_id, String device_id, String sim, String device_type, int os, int language, int device_mode) {
        ResponseDeviceHtmlMsg responseParser;
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildDeviceHtmlRequest(command, repair_company_id, device_id, sim, device_type, os, language, device_mode);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            responseParser = ResponseParser.parseDevHtmlMsg(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Sends a caller-chosen command for one device and os, and returns the parsed latest-version
     * reply, or null when not connected, when the reply is empty or when parsing yields null.
     */
    public ResponseDeviceLastVersion getDeviceLastVersion(int command, String device_id, String sim, int os) {
        ResponseDeviceLastVersion responseParser;
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildDeviceLastVersionRequest(command, device_id, sim, os);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            responseParser = ResponseParser.parseDevLastVersion(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Sends a caller-chosen command with a list of device strings and returns the parsed pay reply
     * or null.
     */
    public ResponseGetDevicePayMsg getDevicePay(int command, List<String> deviceInfo) {
        ResponseGetDevicePayMsg responseParser;
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildDevPayRequest(command, deviceInfo);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            responseParser = ResponseParser.parseDevPayMsg(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Sends only the command number and returns the parsed room list, or null when not connected,
     * when the reply is empty or when parsing yields null.
     */
    public ResponseGetRooms getRooms(int command) {
        ResponseGetRooms responseParser;
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildRoomsRequest(command);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            responseParser = ResponseParser.parseRooms(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Counterpart of getRooms for scenes, using the scenes builder and parser.
     */
    public ResponseGetSences getScenes(int command) {
        ResponseGetSences responseParser;
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildScenesRequest(command);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            responseParser = ResponseParser.parseSences(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    /**
     * Sends a caller-chosen command with integer ids and returns the parsed delete reply. The same
     * null rules apply as for the other gated requests.
     */
    public ResponseDeleteDeviceCloudStorageMsg deleteCloudStorage(int command, List<Integer> deviceInfo) {
        ResponseDeleteDeviceCloudStorageMsg responseParser;
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildDeleteCloudStorageRequest(command, deviceInfo);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            responseParser = ResponseParser.parseDeleteCloudStorageMsg(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }

    // 分享列表
    public ResponseGetShareDeviceList getShareDeviceList(int command, int sharer_id) {
        ResponseGetShareDeviceList responseParser;
        if (!isConnected()) {
            Logger.error("serverUrl", DebugFlags.enabled ? "Not connected to server" : "未连接服务器");
            return null;
        }
        String request_json = RequestBuilder.buildShareDeviceListRequest(command, sharer_id);
        Logger.debug("request_begin->", request_json);
        String response_json = postRequest(serverUrl, request_json);
        if (!TextUtils.isEmpty(response_json)) {
            Logger.info("request_end->", response_json);
            responseParser = ResponseParser.parseShareDeviceList(response_json);
            if (responseParser != null) {
                return responseParser;
            }
        }
        return null;
    }
}
