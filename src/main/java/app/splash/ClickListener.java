/*
 * A single click listener whose constructor index picks the static handler that receives the
 * clicked view: 0 the splash screen, 1 and 2 the two altimeter actions, 3 the exit dialog, and any
 * other value the minor-protection handler.
 */
package app.splash;

import android.view.View;

import com.stark.camera.kit.height.AltimeterDefActivity;

import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.minor.StkMinorProtector;
import stark.common.core.splash.ADBaseSplashActivity;

public final class ClickListener implements View.OnClickListener {

    public final int index;

    public ClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                ADBaseSplashActivity.onSplashViewClick(v);
                break;
            default:
                StkMinorProtector.onProtectorViewClick(v);
                break;
            // The default branch is written before cases 3, 1 and 2, but it only catches indexes
            // that none of them match.
            case 3:
                DefExitAppDialog.onExitViewClick(v);
                break;
            case 1:
                AltimeterDefActivity.onPrimaryViewClick(v);
                break;
            case 2:
                AltimeterDefActivity.onSecondaryViewClick(v);
                break;
        }
    }
}
