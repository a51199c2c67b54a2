// Stand-in for the maker's camera kit (not served): the altimeter screen; its two view clicks only
// record the clicked view.
package com.stark.camera.kit.height;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class AltimeterDefActivity extends AppCompatActivity {
    public static View lastPrimaryView;
    public static View lastSecondaryView;

    public static void onPrimaryViewClick(View v) {
        lastPrimaryView = v;
    }

    public static void onSecondaryViewClick(View v) {
        lastSecondaryView = v;
    }
}
