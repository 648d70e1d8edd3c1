/*
 * Network reachability helpers built on blocking Java DNS lookups and sockets. findReachableIp
 * resolves a domain with resolveAll and probes each address with canConnect, returning the first
 * that accepts a TCP connection. checkNetworkAsync runs a lookup-then-fallback probe on a
 * background thread and races it against a 6-second timeout posted to the caller's Handler. The
 * two share the static timedOut and finished flags, and the result arrives as message 0
 * (unavailable) or 1 (available). The other methods are single-shot checks, and those that touch
 * the network block the calling thread.
 */
package app.core;

import app.util.ServerConfig;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.log.Logger;
import app.settings.DebugFlags;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * 判断网络相关工具类
 **/
public class NetUtils {

    public static String baiduHost = "www.baidu.com";//百度网址域名
    public static String appleHost = "www.apple.com";//苹果网址域名
    public static String dnsServer = "8.8.8.8";//域名解析服务器地址:Google Public DNS
    public static int dnsPort = 53;//域名服务器端口:53
    /**
     * Written by both the timeout runnable and the probe thread of a checkNetworkAsync call and
     * reset by each new call, so overlapping checks share them.
     */
    public static boolean timedOut;
    public static boolean finished;

    /**
     * 解析域名，查找可以连接的IP
     * @param urls 域名
     * @param port 端口
     * @return ip
     */
    public static String findReachableIp(String urls, int port) {
        // Starts empty so that the TextUtils.isEmpty test below detects that no address accepted a
        // connection.
        String ip = "";
        InetAddress[] inetAddrs = resolveAll(urls);
        // resolveAll returns null when the name cannot be resolved, and this method then returns
        // null too.
        if (inetAddrs == null) {
            if (DebugFlags.debug){
                Logger.d("serverUrl", "Domain name resolution error");
            }else {
                Logger.d("serverUrl", "域名解析错误！");
            }
            return null;
        }
        // Addresses are tried in resolver order and the first that accepts a TCP connection wins,
        // so the worst case waits one ServerClient.timeoutMs per address.
        for (InetAddress addr : inetAddrs) {
            if (canConnect(addr.getHostAddress(), port)) {
                ip = addr.getHostAddress();
                break;
            }
        }
        // Every resolved address refused or timed out, so null is returned just as for a failed
        // lookup.
        if (TextUtils.isEmpty(ip)){
            if (DebugFlags.debug){
                Logger.d("serverUrl", "No server IP available after domain name resolution IP！");
            }else {
                Logger.d("serverUrl", "域名解析ip后，没有可用服务器ip！");
            }
            return null;
        }
        if (DebugFlags.debug){
            Logger.i("serverUrl", "Found the IP addresses that the current network can connect to:"+ip);
        }else {
            Logger.i("serverUrl", "查询到当前网络能够连接的IP地址："+ip);
        }
        return ip;
    }

    /**
     * 解析域名，获取url的ip地址
     */
    public static InetAddress[] resolveAll(String domain) {
        InetAddress[] addrs = null;
        try {
            // On failure getAllByName throws UnknownHostException, which is caught below, leaving
            // addrs null.
            addrs = InetAddress.getAllByName(domain);
            if (addrs != null && addrs.length > 0) {
                Logger.d("isNetWorkAvailable", "check Intenet end " + addrs[0]);
            } else {
                Logger.d("isNetWorkAvailable", "check IntNet  failed!");
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return addrs;
    }

    /**
     * 解析域名，去掉ws(s)://
     */
    public static String extractHost(String domain) {
        String host = domain.replaceFirst("^ws", "http");
        URL aURL = null;
        try {
            aURL = new URL(host);
            String serverHost = aURL.getHost();
            System.out.println(serverHost);
            return serverHost;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Text that is not a valid URL gives an empty string, not null.
        return "";
    }

    /**
     * 解析出服务器ip地址
     */
    public static String resolveServerIp(String host) {
        try {
            InetAddress inetAddress = InetAddress.getByName(host);
            Logger.i("getServerIP", "getServerIP:" + inetAddress.toString());
            // InetAddress.toString gives "hostname/address", with the name before the slash, so
            // the result is not a bare IP; a failed lookup returns an empty string.
            return inetAddress.toString();
        } catch (UnknownHostException e) {
        }
        return "";
    }

    /**
     * 判断IP地址和端口是否能够正常连接
     */
    public static boolean canConnect(String host, int port) {
        boolean ok = true;
        Socket socket = new Socket();
        try {
            SocketAddress remoteAddr = new InetSocketAddress(host, port);
            // Blocks until the TCP handshake completes or ServerClient.timeoutMs elapses; a
            // timeout, refusal or any other IOException returns false.
            socket.connect(remoteAddr, ServerClient.timeoutMs);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ok;
    }

    /**
     * 判断android内部连接到网络
     */
    public static boolean hasInternetAccess(Context context) {
        boolean is;
        try {
            // Opening a stream to a fixed HTTPS address needs DNS, TCP and TLS all to succeed, so
            // it shows real internet access rather than just a local link; any IOException means
            // false.
            URL url = new URL("https://www.apple.com");
            url.openStream();
            is = true;
            Logger.d("isNetSystemUsable", "isNetUsable=" + is);
        } catch (IOException e) {
            e.printStackTrace();
            is = false;
            Logger.d("isNetSystemUsable", "isNetUsable=" + is);
        }
        return is;
    }

    /**
     * 检测联网功能，结果通过handler返回
     */
    @SuppressLint("DefaultLocale")
    public static boolean checkNetwork(final Handler handler){
        // Delegates with logging on; the returned true carries no result, which comes through the
        // handler.
        return checkNetworkAsync(true, handler);
    }

    /**
     * 判断android内部连接到网络
     *  1.先解析网址域名查看是否能够联网
     *  2.解析失败时访问dns服务器
     * @param logEnabled 是否输出日志
     * @param handler 接收检测结果
     */
    @SuppressLint("DefaultLocale")
    public static boolean checkNetworkAsync(final boolean logEnabled, final Handler handler) {
        // Resetting both flags starts a new race; a probe still running from an earlier call reads
        // these same fields.
        timedOut = false;
        finished = false;
        //0表示网络不可用
        //1表示当前网络可用
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!finished) {
                    timedOut = true;
                    if (logEnabled){
                        Logger.d("isNetWorkAvailable", "check Intenet timeout ");
                        handler.sendEmptyMessage(0);
                    }else {
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        }, 6000);

        // Probe order: resolve appleHost; if that fails, open a TCP connection to dnsServer on
        // dnsPort; if that also fails and ServerConfig.serverHost is set, resolve that host. Only
        // a failed serverHost lookup sends 0, and every other path that ends before the timeout
        // sends 1.
        new Thread() {
            @Override
            public void run() {
                long startTime=System.currentTimeMillis();
                Socket socket = new Socket();
                //域名解析服务器地址:Google Public DNS
                String host = dnsServer;
                try {
                    if (logEnabled) {
                        Logger.d("isNetWorkAvailable", "check Intenet start " + Thread.currentThread().getId());
                    }
                    InetAddress[] addrs = InetAddress.getAllByName(appleHost);
                    // Once the timeout has fired and reported 0, the probe stops without sending a
                    // second message.
                    if (timedOut) {
                        return;
                    }
                    if (logEnabled) {
                        if (addrs != null && addrs.length > 0) {
                            Logger.d("isNetWorkAvailable", "check Internet end " + addrs[0]);
                        } else {
                            Logger.d("isNetWorkAvailable", "check Internet  failed!");
                        }
                    }
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    if (timedOut) {
                        return;
                    }
                    // Lookup failed, so fall back to a TCP connect to dnsServer on dnsPort within
                    // ServerClient.timeoutMs.
                    try {
                        SocketAddress remoteAddr = new InetSocketAddress(host, dnsPort);
                        socket.connect(remoteAddr, ServerClient.timeoutMs);
                    } catch (Exception e1) {
                        if (logEnabled) {
                            Logger.d("isNetWorkAvailable", "check google Intenet:" +
                                    host + ", isNetWorkAvailable =" + false + " " + Thread.currentThread().getId());
                        }
                        // With no server host configured, a failed DNS connect still falls through
                        // to sending 1.
                        if(! TextUtils.isEmpty(ServerConfig.serverHost)){
                            try {
                                InetAddress[] addrs = InetAddress.getAllByName(ServerConfig.serverHost);
                                if (addrs != null && addrs.length > 0) {
                                    Logger.d("isNetWorkAvailable", ServerConfig.serverHost+",check server end " + addrs[0]);
                                } else {
                                    Logger.d("isNetWorkAvailable", ServerConfig.serverHost+",check server  failed!");
                                }
                            } catch (UnknownHostException e2) {
                                Logger.d("isNetWorkAvailable", ServerConfig.serverHost+",check server failed");
                                handler.sendEmptyMessage(0);
                                return;
                            }
                        }
                    }
                } finally {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (logEnabled){
                    Logger.i("isNetWorkAvailable", "check Intenet:" +
                            host + ", isNetWorkAvailable time:" +(System.currentTimeMillis() - startTime));
                }
                if (timedOut) {
                    return;
                }
                handler.sendEmptyMessage(1);
                // Tells the timeout runnable that a result was delivered, so it sends nothing.
                finished = true;
            }
        }.start();
        // Returns as soon as the thread starts, before any check has run.
        return true;
    }

    /**
     * ping一个外网IP
     *
     * @param ip 外网IP
     */
    public static boolean pingHost(String ip) {
        boolean reachable = false;
        try {
            // isReachable waits up to ServerClient.timeoutMs; an unresolvable name or any other
            // exception returns false.
            InetAddress address = InetAddress.getByName(ip);//ping this IP
            // isReachable may use an ICMP echo or a TCP probe depending on privileges, so false
            // does not prove the host is down.
            reachable = address.isReachable(ServerClient.timeoutMs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reachable;
    }
}
