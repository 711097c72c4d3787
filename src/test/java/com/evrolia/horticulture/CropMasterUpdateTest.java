package com.evrolia.horticulture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.BackgroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CropMasterUpdateTest {

    @Test
    public void firstLoginDownloadsTheServersCropsOnce() throws Exception {
        StubServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(CommonFunctions.getDidCropMasterDownload(app));

        LoginTest.loginToHome("dco01", "dco@123");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(BackgroundService.class, started).create();
        TestSupport.waitFor(() -> CommonFunctions.getDidCropMasterDownload(app));

        // the asset's rows (BANANA, 2024) are gone; the server's five crops stand in their place
        DBAdapter db = new DBAdapter(app).open();
        assertEquals(5, db.getRowCount("select count(*) from Crop_Master"));
        assertEquals(0, db.getRowCount("select count(*) from Crop_Master where Crop_Description='BANANA' or Fin_Year='2024'"));
        assertEquals("4", db.getSingleValue("select Crop_Type_Code from Crop_Master where Crop_Description='COCONUT'"));
        db.close();

        LoginTest.loginToHome("dco01", "dco@123");
        assertNull(shadowOf(app).getNextStartedService());
    }
}
