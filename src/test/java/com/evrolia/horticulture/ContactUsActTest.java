/*
 * Opens the contact screen with its full lifecycle and checks its title and where the More button
 * leads.
 */
package com.evrolia.horticulture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActTest {

    @Test
    public void moreButtonOpensTheDepartmentContactPage() {
        ContactUsAct activity = Robolectric.buildActivity(ContactUsAct.class).setup().get();
        assertEquals("APMIP", activity.getSupportActionBar().getTitle().toString());

        activity.findViewById(R.id.more_btn).performClick();

        // The button starts a view intent for the department's contact page; the test reads that
        // intent from the shadow without any app answering it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://horticulturedept.ap.gov.in/Horticulture/PDContactUs.aspx",
                started.getDataString());
    }
}
