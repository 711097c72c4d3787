/*
 * Shows the contact_us layout through data binding and styles the action bar with the menu_bg
 * drawable and the title APMIP. When moreBtn is tapped, it opens a web page in an external viewer.
 */
package com.evrolia.horticulture;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evrolia.horticulture.databinding.ContactUsBinding;

public class ContactUsAct extends AppCompatActivity {

    private ContactUsBinding mbinding;
    ActionBar ab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding replaces setContentView here. moreBtn is reached through mbinding below, so
        // this call must run before the listener is attached.
        mbinding = DataBindingUtil.setContentView(ContactUsAct.this,R.layout.contact_us);
        ab=getSupportActionBar();
        Drawable d= ContextCompat.getDrawable(ContactUsAct.this,R.drawable.menu_bg);
        ab.setBackgroundDrawable(d);
        ab.setTitle("APMIP");

        mbinding.moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An ACTION_VIEW intent with an https URI lets the system choose an app that
                // handles web links.
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://horticulturedept.ap.gov.in/Horticulture/PDContactUs.aspx"));
                startActivity(intent);
            }
        });
    }
}
