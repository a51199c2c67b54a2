// Stand-in for the maker's media picker (not served): base of its picker screens. This stand-in
// shows no loading dialog, so there is nothing to dismiss.
package com.stark.picselect.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseSelectActivity extends AppCompatActivity {

    public void dismissLoadingDialog() {
    }
}
