/*
 * Serializes app data to XML through Android's XmlSerializer and writes it to a writer the caller
 * supplies and closes. writeEvents turns a list of alarm message objects into an Events document
 * with one Event element per item. writeLocalConfig writes a LocalConfig document that holds a
 * single ptzStep value.
 */
package app.util;

import android.util.Xml;

import com.LanroNor.LiveView.VMyCam1214MessageInfo;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class AlarmListCodec {
    /**
     * Any exception during writing is caught and reported as false, and whatever was written
     * before the failure stays in the writer. An empty list gives an Events element with no
     * children.
     */
    public static boolean writeEvents(List<VMyCam1214MessageInfo> list, OutputStreamWriter out) throws IllegalArgumentException, IllegalStateException, IOException {
        XmlSerializer serializer;
        try {
            serializer = Xml.newSerializer();

            serializer.setOutput(out);

            // The true flag writes standalone="yes" in the XML declaration.
            serializer.startDocument("UTF-8", true);

            serializer.startTag(null, "Events");

            // Each field becomes a child element whose text is String.valueOf of its getter, so a
            // null object value is written as the text "null". The children always appear in the
            // order ID, AlarmId, Name, Type, Message, Time, New.
            for (VMyCam1214MessageInfo info : list) {

                serializer.startTag(null, "Event");

                serializer.startTag("", "ID");
                serializer.text(String.valueOf(info.getId()));
                serializer.endTag("", "ID");

                serializer.startTag("", "AlarmId");
                serializer.text(String.valueOf(info.getAlarmId()));
                serializer.endTag("", "AlarmId");

                serializer.startTag("", "Name");
                serializer.text(String.valueOf(info.getName()));
                serializer.endTag("", "Name");


                serializer.startTag("", "Type");
                serializer.text(String.valueOf(info.getType()));
                serializer.endTag("", "Type");

                serializer.startTag("", "Message");
                serializer.text(String.valueOf(info.getMessage()));
                serializer.endTag("", "Message");


                serializer.startTag("", "Time");
                serializer.text(String.valueOf(info.getTime()));
                serializer.endTag("", "Time");

                serializer.startTag("", "New");
                // isNew is written as the text "true" or "false".
                serializer.text(String.valueOf(info.isNew()));
                serializer.endTag("", "New");
                serializer.endTag(null, "Event");
            }
            serializer.endTag(null, "Events");
            serializer.endDocument();


        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * Unlike writeEvents, this method lets exceptions reach the caller. For example, 5 gives a
     * LocalConfig element holding <ptzStep>5</ptzStep>.
     */
    public static void writeLocalConfig(int ptzStep, OutputStreamWriter out) throws IllegalArgumentException, IllegalStateException, IOException {
        XmlSerializer serializer = Xml.newSerializer();

        serializer.setOutput(out);
        serializer.startDocument("UTF-8", true);
        serializer.startTag(null, "LocalConfig");

        serializer.startTag("", "ptzStep");
        serializer.text(String.valueOf(ptzStep));
        serializer.endTag("", "ptzStep");
        serializer.endTag(null, "LocalConfig");

        serializer.endDocument();
    }
}
