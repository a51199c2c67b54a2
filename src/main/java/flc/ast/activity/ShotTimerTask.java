/*
 * Runnable for ShotActivity whose mode picks the job: mode 0 is the recording clock that rewrites
 * the elapsed time each second, and any other mode works out a horizontal offset for the tip text
 * from the current layout.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.SizeUtils;

import stark.common.basic.utils.TimeUtil;

public final class ShotTimerTask implements Runnable {
    public final int mode;
    public final ShotActivity activity;

    public ShotTimerTask(ShotActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Advances the recording time by one second and schedules the next tick.
                ShotActivity.setRecordTime(activity, ShotActivity.getRecordTime(activity) + 1000);
                // Shown as minutes and seconds of the duration, e.g. 65000 ms reads 01:05.
                activity.mDataBinding.tvTime.setText(TimeUtil.getMmss(ShotActivity.getRecordTime(activity)));
                // Reposts the activity's timer runnable, so each tick schedules the next one.
                ShotActivity.getHandler(activity).postDelayed(ShotActivity.getTimerRunnable(activity), 1000L);
                return;
            default:
                float paddingEnd = activity.mDataBinding.tvTip.getPaddingEnd();
                float textWidth = activity.mDataBinding.tvTip.getPaint().measureText(activity.mDataBinding.tvTip.getText().toString());
                // Container width minus the end padding passed through dp2px minus half the text
                // width; e.g. width 500, converted padding 20 and text width 100 give 430.
                float offset = activity.mDataBinding.tipContainer.getWidth() - SizeUtils.dp2px(paddingEnd) - textWidth / 2;
                ShotActivity.setTipOffset(activity, offset);
                // The stored value is then negated and moved by 10, so 430 becomes -420.
                ShotActivity.setTipOffset(activity, -ShotActivity.getTipOffset(activity) + 10.0f);
                return;
        }
    }
}
