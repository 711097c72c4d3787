/*
 * Checks the first login's crop download: the flag reads false before it, Crop_Master holds only
 * the server's crops after it, and a second login starts nothing further.
 */
package com.evrolia.horticulture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.evrolia.Hc.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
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

        LoginTest.firstLoginToHome("dco01", "dco@123");

        // the asset's rows (PADDY among them) are gone; the server's ten crops stand in their place
        DBAdapter db = new DBAdapter(app).open();
        // Ten rows in all, so the server's crops replaced the asset's rows rather than being
        // merged with them.
        assertEquals(10, db.getRowCount("select count(*) from Crop_Master"));
        assertEquals(0, db.getRowCount("select count(*) from Crop_Master where Crop_Description='PADDY'"));
        // The server's type code is stored as sent; COCONUT gets 4.
        assertEquals("4", db.getSingleValue("select Crop_Type_Code from Crop_Master where Crop_Description='COCONUT'"));
        db.close();

        LoginTest.loginToHome("dco01", "dco@123");
        // The second login starts no service, so the download runs only once.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
