/*
 * Reads server login settings from an XML string. parseXml walks the document with a pull parser,
 * and for each Item start tag parseItem copies the known attributes into the public fields. A
 * later Item therefore overwrites values from an earlier one, and absent attributes keep their
 * defaults.
 */
package app.quarerio;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;

/**
 * 服务器配置数据管理
 */
public class ServerConfigParser {
    public String serverAddress = "";
    public String serverPort = ""; // 端口
    public String userName = "";
    public String password = "";
    public String domain = "";
    public String imsi = "";
    public String information = "";
    /**
     * Name of the last start tag seen; any text event resets it to null.
     */
    public String currentTag = null;
    public boolean rememberPassword = false;

    public void handleText(XmlPullParser parser) {
        parser.getText();
        currentTag = null;
    }

    public void skipElement(XmlPullParser parser) {

    }

    /**
     * Sizes the buffer from available() and decodes it as UTF-8; any exception is printed and null
     * is returned.
     */
    public String readFile(String filePath) throws IOException {
        String result = null;
        try {
            File f = new File(filePath);
            InputStream ips = new FileInputStream(f);
            byte[] buffer = new byte[ips.available()];
            ips.read(buffer);
            result = new String(buffer, "UTF-8");
            ips.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Loops on next() until END_DOCUMENT; any exception ends parsing without a report, leaving the
     * fields set by items read before it. The bytes use the platform default charset.
     */
    public void parseXml(String xmlString) {
        ByteArrayInputStream config = new ByteArrayInputStream(xmlString.getBytes());
        try {
            InputStreamReader isr = new InputStreamReader(config);

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(isr);
            boolean isEnd = true;
            while (isEnd) {
                int event = parser.next();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        parseItem(parser);
                        break;
                    case XmlPullParser.TEXT:
                        handleText(parser);
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        isEnd = false;
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
        }
    }

    public void parseItem(XmlPullParser parser) throws Exception {
        currentTag = parser.getName();
        // Only Item elements are read; other tags just update currentTag.
        if (currentTag.equals("Item")) {
            final int count = parser.getAttributeCount();
            for (int i = 0; i < count; i++) {
                String name = parser.getAttributeName(i);
                if (name.equals("server")) {
                    serverAddress = parser.getAttributeValue(i);
                } else if (name.equals("port")) {
                    serverPort = parser.getAttributeValue(i);
                } else if (name.equals("username")) {
                    userName = parser.getAttributeValue(i);
                } else if (name.equals("password")) {
                    password = parser.getAttributeValue(i);
                } else if (name.equals("domain")) {
                    domain = parser.getAttributeValue(i);
                } else if (name.equals("imsi")) {
                    imsi = parser.getAttributeValue(i);
                } else if (name.equals("information")) {
                    information = parser.getAttributeValue(i);
                } else if (name.equals("remember")) {
                    // Case-insensitive, so TRUE or True turn it on; any other value sets it to
                    // false.
                    rememberPassword = parser.getAttributeValue(i).equalsIgnoreCase("true");
                }
            }
        }
    }
}
