// Stand-in for the maker's "more" module (not served): the about screen, a list of the rows in
// sItems; a tap opens the row's page.
package com.stark.more.about;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.more.entity.AboutItem;

import java.util.ArrayList;
import java.util.List;

import app.list.MultiListener;

public class DefAboutActivity extends AppCompatActivity {

    /** The rows the app puts on the screen. */
    public static final List<AboutItem> sItems = new ArrayList<>();

    public DefAboutItemAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DefAboutItemAdapter();
        mAdapter.setOnItemClickListener(new MultiListener(0, this, mAdapter));
        list.setAdapter(mAdapter);
        mAdapter.setList(new ArrayList<>(sItems));
        setContentView(list);
    }

    public static void onAboutItemClick(DefAboutActivity activity, DefAboutItemAdapter aboutAdapter,
                                        BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AboutItem item = aboutAdapter.getItem(position);
        if (item.getIntent() != null) {
            activity.startActivity(item.getIntent());
        }
    }
}
