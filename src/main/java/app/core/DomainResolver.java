/*
 * Resolves a server host name to the reply of whichever of its addresses answers an API request
 * successfully. resolve looks the name up on a helper thread with a four-second limit, starts one
 * ProbeTask thread per IPv4 address (or one for the name itself when there is none), then polls
 * the shared result field until a probe fills it or about ten seconds pass. Each probe posts param
 * to the host's umeye_api endpoint and stores the raw reply text in result when its header code is
 * 200.
 */
package app.core;

import android.text.TextUtils;

import app.log.Logger;
import app.settings.DebugFlags;

import com.Player.web.response.ResponseCommon;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class DomainResolver {

    /**
     * port is used for plain HTTP probes; altPort is recomputed by every ProbeTask from
     * ClientCore.serverPort and used for HTTPS probes.
     */
    public int port=6201;
    public int altPort=6203;

    public String host = "";
    public String param = "";

    /**
     * Written by probe threads and read by resolve's polling loop; it holds raw response text, not
     * an address.
     */
    public String result = "";

    public static InetAddress[] lookupAddresses(String hosts) throws UnknownHostException {

        return InetAddress.getAllByName(hosts);
    }

    public String resolve(String hosts, String params) {
        host = hosts;
        param = params;

        try {
            DnsLookupThread t = new DnsLookupThread(hosts);

            t.start();
            // join(4000) returns after at most four seconds even if the lookup is still running;
            // in that case getAddresses is expected to give null and only a log line is written.
            t.join(4000);
            InetAddress[] addresses = t.getAddresses();

            if(addresses == null ){
                Logger.error("DomainParser", hosts + ",getAllByName timeout");
            }

            boolean existIpv4 = false;
            if (addresses != null && addresses.length > 0) {
                for (int i = 0; i < addresses.length; i++) {
                    if (addresses[i] instanceof Inet4Address) {
                        // Each IPv4 address gets its own thread, so probes race and the first
                        // success is what the polling loop usually sees; IPv6 entries are only
                        // logged.
                        new Thread(new ProbeTask(addresses[i].getHostAddress(),port)).start();
                        existIpv4 = true;
                        Logger.info("DomainParser", "Existing ipv4 address:"+addresses[i]);
                    } else {
                        if (DebugFlags.isTestVersion) {
                            Logger.info("DomainParser", "Existing ipv6 address:"+addresses[i]);
                        } else {
                            Logger.info("DomainParser", "存在ipv6地址："+addresses[i]+" 丢弃");
                        }
                    }
                }
            }
            // Covers both a failed lookup and a list holding only IPv6 entries, so at least one
            // probe runs.
            if (!existIpv4) {
                new Thread(new ProbeTask(hosts,port)).start();
            }

            int sleepCount = 0;
            // sleepCount goes from 0 to 100, giving up to 101 waits of 100 ms; if no probe
            // succeeds in that time, result is returned as it stands.
            while (TextUtils.isEmpty(result) && sleepCount <= 100) {  /* Up to 10 seconds */
                sleepCount ++;
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return result;
    }


    public class ProbeTask implements Runnable {
        public String hosts;
        public int port;
        public ProbeTask(String hosts, int port) {
            this.hosts = hosts;
            this.port = port;
        }
        @Override
        public void run() {
            long startTime = System.currentTimeMillis();

            altPort = ClientCore.serverPort == 0 ? 6203 : ClientCore.serverPort;
            String url = null;
            String res = null;
            ResponseCommon resp = null;

            if (ClientApi.certInstalled){
                url = ClientCore.HTTPS_PREFIX + hosts +":"+altPort + "/umeye_api";
            } else {
                url = ClientCore.HTTP_PREFIX + hosts +":"+DomainResolver.this.port + "/umeye_api";
            }
            res = ServerClient.postRequest(url, param);
            resp = ResponseParser.parseServerInfo(res);

            // Only a parsed reply with header code 200 counts; a later successful probe still
            // overwrites result, and the fastest-IP line is logged only by a probe that finds
            // result empty.
            if (resp != null && resp.h != null && resp.h.e == 200) {
                if (DebugFlags.isTestVersion) {
                    Logger.info("DomainParser", "Connect " + hosts + "time:" +
                            String.valueOf(System.currentTimeMillis() - startTime) + "millisecond");
                    if (TextUtils.isEmpty(result)) {
                        Logger.info("DomainParser", "Domain name resolution to the IP with the fastest connection speed:" + hosts);
                    }
                } else {
                    Logger.info("DomainParser", "连接" + hosts + "耗时:" +
                            String.valueOf(System.currentTimeMillis() - startTime) + "毫秒");
                    if (TextUtils.isEmpty(result)){
                        Logger.info("DomainParser", "域名解析到连接速度最快的IP:"+hosts);
                    }
                }
                result = res;
            }
        }
    }

}
