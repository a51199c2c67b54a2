/*
 * Holds the audio player layout's views as final fields, each assigned once in the constructor.
 * Two event containers sit beside the play and menu buttons, the speed row with its two texts, the
 * progress view and the time text. No observable fields are declared to the base class.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MusicPlaybackProgressView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Binding of the audio player screen. The menu image is also the popup's anchor.
 */
public abstract class ActivityAudioDetailsBinding extends ViewDataBinding {

    public final StkEvent1Container statView;

    public final StkEvent5Container statView5;

    public final AppCompatImageView playPauseButton;

    public final AppCompatImageView menuButton;

    public final LinearLayout speedLayout;

    public final MusicPlaybackProgressView progressView;

    public final TextView timeText;

    public final TextView speedText;

    public final TextView speedLabel;

    public ActivityAudioDetailsBinding(DataBindingComponent bindingComponent, View root,
            StkEvent1Container statView, StkEvent5Container statView5, AppCompatImageView playPauseButton,
            AppCompatImageView menuButton, LinearLayout speedLayout, MusicPlaybackProgressView progressView,
            TextView timeText, TextView speedText, TextView speedLabel) {
        // Zero observable local fields, so the base class tracks nothing for changes.
        super((Object) bindingComponent, root, 0);
        this.statView = statView;
        this.statView5 = statView5;
        this.playPauseButton = playPauseButton;
        this.menuButton = menuButton;
        this.speedLayout = speedLayout;
        this.progressView = progressView;
        this.timeText = timeText;
        this.speedText = speedText;
        this.speedLabel = speedLabel;
    }
}
