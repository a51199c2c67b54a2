package app.ast.fragment.picEdit;

import android.widget.SeekBar;

import com.stark.imgedit.view.MosaicPaintView;

/**
 * Width bars of the graffiti page: bar 0 sets the paint width, bar 1 the eraser width, on the
 * fragment and on the paint view.
 */
public final class WidthSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final GraffitiFragment fragment;
    public final MosaicPaintView paintView;
    public final int bar;

    public WidthSeekBarListener(GraffitiFragment fragment, MosaicPaintView paintView, int bar) {
        this.fragment = fragment;
        this.paintView = paintView;
        this.bar = bar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (bar == 0) {
            GraffitiFragment.setPaintWidth(fragment, progress);
            paintView.setPaintWidth(progress);
        } else {
            GraffitiFragment.setEraserWidth(fragment, progress);
            paintView.setEraserWidth(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
