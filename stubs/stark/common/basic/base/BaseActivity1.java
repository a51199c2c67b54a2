// Stand-in for the maker's SDK (not served): base activity whose clicks go to onClickCallback, a
// click held back by an event-stat prompt going on once confirmed.
package stark.common.basic.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity1 extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    public static void onStatConfirmed(BaseActivity1 activity, View view) {
        activity.onClickCallback(view);
    }
}
