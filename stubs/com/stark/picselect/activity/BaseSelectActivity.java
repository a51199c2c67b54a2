// Stand-in for the maker's media picker (not served): base of its picker screens.
package com.stark.picselect.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * This stand-in shows no loading dialog, so there is nothing to dismiss.
 */
public class BaseSelectActivity extends AppCompatActivity {

    public void dismissLoadingDialog() {
    }
}
