// Stand-in for the maker's SDK (not served): the splash activity; its view click only records the
// clicked view.
package stark.common.core.splash;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ADBaseSplashActivity extends AppCompatActivity {
    public static View lastClickedView;

    public static void onSplashViewClick(View v) {
        lastClickedView = v;
    }
}
