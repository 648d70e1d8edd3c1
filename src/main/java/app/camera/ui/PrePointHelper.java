package app.camera.ui;

import com.LanroNor.LiveView.VMyCam1214PlayNode;
import com.galnozo.android.json.VMyCam1214PrePoint;
import com.galnozo.android.listadapters.PrePointAdapter;

import java.util.ArrayList;
import java.util.List;

import app.db.PresetDbManager;

/**
 * Preset grid of the old live screen: the device's preset slots 1..PRESET_COUNT as stored with
 * DBFlow. A slot seen for the first time is stored with its default title and no picture, which
 * the screen shows as empty (tapping it saves the present position there).
 */
public class PrePointHelper {
    public static final int PRESET_COUNT = 8;

    public static void bind(VMyCam1214PlayNode node, PrePointAdapter adapter) {
        List<Integer> serNums = new ArrayList<>();
        for (int i = 1; i <= PRESET_COUNT; i++) {
            serNums.add(i);
        }
        PresetDbManager db = PresetDbManager.getInstance();
        String devId = node.getDevId();
        db.insertDefaultPresets(devId, db.excludeExisting(serNums, db.queryExistingSerNums(devId)));
        List<VMyCam1214PrePoint> prePoints = db.queryPresets(devId, serNums);
        adapter.replaceData(prePoints);
    }
}
