/*
 * An activity that adds no behaviour of its own to AppCompatActivity.
 */
package com.evrolia.horticulture;

import androidx.appcompat.app.AppCompatActivity;

public class FeedbackActivity extends AppCompatActivity {
}
