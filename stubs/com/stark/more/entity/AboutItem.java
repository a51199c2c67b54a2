// Stand-in for the maker's "more" module (not served): a row of the about screen and the page it opens.
package com.stark.more.entity;

import android.content.Intent;

public class AboutItem {

    private final String title;
    private final Intent intent;

    public AboutItem(String title, Intent intent) {
        this.title = title;
        this.intent = intent;
    }

    public String getTitle() {
        return title;
    }

    public Intent getIntent() {
        return intent;
    }
}
