package flc.ast.activity;

import com.blankj.utilcode.util.SizeUtils;

import stark.common.basic.utils.TimeUtil;

/**
 * One runnable for two jobs, chosen by mode: 0 ticks the recording clock, and any other value
 * positions the tip.
 */
public final class ShotTimerTask implements Runnable {
    public final int mode;
    public final ShotActivity activity;

    public ShotTimerTask(ShotActivity ctx, int i) {
        this.mode = i;
        this.activity = ctx;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Advances the recording time by one second and schedules the next tick.
                ShotActivity ctx = this.activity;
                ShotActivity.setRecordTime(ctx, ShotActivity.getRecordTime(ctx) + 1000);
                // Shown as minutes and seconds of the duration, e.g. 65000 ms reads 01:05.
                ctx.mDataBinding.tvTime.setText(TimeUtil.getMmss(ShotActivity.getRecordTime(ctx)));
                // Reposts the stored timer runnable, so ticking continues until that runnable is
                // removed from the handler.
                ShotActivity.getHandler(ctx).postDelayed(ShotActivity.getTimerRunnable(ctx), 1000L);
                return;
            default:
                ShotActivity ctx2 = this.activity;
                float marginRight = ctx2.mDataBinding.tvTip.getPaddingEnd();
                float textWidth = ctx2.mDataBinding.tvTip.getPaint().measureText(ctx2.mDataBinding.tvTip.getText().toString());
                float containerWidth = ctx2.mDataBinding.tipContainer.getWidth() - SizeUtils.dp2px(marginRight) - textWidth / 2;
                ShotActivity.setTipOffset(ctx2, containerWidth);
                // The stored offset is negated and then moved by 10, e.g. a computed 300 becomes
                // -290.
                ShotActivity.setTipOffset(ctx2, -ShotActivity.getTipOffset(ctx2) + 10.0f);
                return;
        }
    }
}
