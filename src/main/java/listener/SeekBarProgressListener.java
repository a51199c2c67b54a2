package listener;

import android.widget.SeekBar;

import app.ast.fragment.picEdit.BackgroundFragment;

/**
 * Seek bar listener of a tool page; kind names the page. Kind 1, the background tool: each move
 * repaints the background with the bar as alpha.
 */
public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int kind;

    public SeekBarProgressListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 1) {
            BackgroundFragment.refreshBackgroundColor((BackgroundFragment) target);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
