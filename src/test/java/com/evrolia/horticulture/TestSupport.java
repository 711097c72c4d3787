package com.evrolia.horticulture;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the tests share: the menu tap, waiting for server work while running the main looper, and resetting FileProvider. */
public final class TestSupport {

    private TestSupport() {
    }

    /** FileProvider keeps the first test's storage folders; each test has its own, so forget them. */
    public static void forgetFileProviderFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Taps the home menu's entry of that title. */
    public static void clickEntry(Home_Act1 home, String title) {
        LinearLayout menu = home.findViewById(R.id.menu_ll);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((Button) menu.getChildAt(i)).getText().toString().equals(title)) {
                menu.getChildAt(i).performClick();
            }
        }
    }

    /** Waits for a Dialogs message and returns its text. */
    public static String dialogMessage() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.message_textView) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_textView)).getText().toString();
    }

    /** Waits for a screen's AlertDialog and returns its message. */
    public static String alertMessage() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Puts a photo of the user's own into the public Pictures folder, which no screen may delete. */
    public static File ownPhoto(byte[] jpeg) {
        File ownPhoto = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_family.jpg");
        ownPhoto.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(ownPhoto)) {
            out.write(jpeg);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return ownPhoto;
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting");
    }
}
