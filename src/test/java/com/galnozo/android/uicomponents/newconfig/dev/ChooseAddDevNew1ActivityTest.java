package com.galnozo.android.uicomponents.newconfig.dev;

import android.content.Intent;

import com.galnozo.android.uicomponents.dvr.add.AddFixture;
import com.galnozo.android.uicomponents.dvr.add.VMyCam1214SearchLocalDevActivity;
import com.galnozo.android.uicomponents.newconfig.dev.add.InitDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.kdzn.vmycam.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** New add-device chain: the list's "+" opens the add-method screens, each choice opens its first step. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddDevNew1ActivityTest {

    private AddFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = AddFixture.start();
    }

    @After
    public void tearDown() {
        fx.stop();
    }

    @Test
    public void eachMethodOpensItsFirstStep() throws Exception {
        ChooseAddDevNew1Activity choose = AddFixture.start(ChooseAddDevNew1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseAddDevNew1Activity.class));
        AddFixture.click(choose, R.id.id__add_unline_dev);
        InitDeviceActivity offline = AddFixture.next(InitDeviceActivity.class, 5000);
        assertEquals("the offline device goes to the Bluetooth setup", 2, offline.deviceType);
        AddFixture.click(choose, R.id.id__add_local_search);
        VMyCam1214SearchLocalDevActivity search = AddFixture.next(VMyCam1214SearchLocalDevActivity.class, 5000);
        assertTrue(search.fromAddDevice);

        AddFixture.click(choose, R.id.id__btn_add_mode);
        ChooseAddDevMethod2Activity method = AddFixture.next(ChooseAddDevMethod2Activity.class, 5000);
        AddFixture.click(method, R.id.id__add_bluetooth);
        assertEquals(2, AddFixture.next(InitDeviceActivity.class, 5000).deviceType);
        AddFixture.click(method, R.id.id__add_by_voice);
        assertEquals(3, AddFixture.next(InitDeviceActivity.class, 5000).deviceType);
    }
}
