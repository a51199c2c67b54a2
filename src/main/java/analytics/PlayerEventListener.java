/*
 * Player analytics callbacks, all of them default methods that do nothing, so a listener overrides
 * only the events it handles and can ignore the rest.
 */
package analytics;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import player.AvailableCommands;
import player.DeviceInfo;
import player.MediaMetadata;
import player.PlaybackParams;
import player.PlayerEvents;
import player.TracksInfo;
import text.CueGroup;
import video.VideoSize;

/**
 * Player analytics events; a listener overrides the ones it wants.
 */
public interface PlayerEventListener {

    /**
     * events holds each event flag of one dispatch round with its time, so one override can see
     * everything that changed together.
     */
    default void onEvents(PlayerEvents player, EventTimes events) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParams playbackParameters) {
    }

    default void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {
    }

    /**
     * There are two onCues forms, and overriding one does not override the other.
     */
    default void onCues(EventTime eventTime, List<?> cues) {
    }

    default void onCues(EventTime eventTime, CueGroup cueGroup) {
    }

    default void onMetadata(EventTime eventTime, Metadata metadata) {
    }

    default void onAvailableCommandsChanged(EventTime eventTime, AvailableCommands availableCommands) {
    }

    default void onTracksChanged(EventTime eventTime, TracksInfo tracksInfo) {
    }

    default void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo) {
    }

    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    }

    /**
     * This overload is separate from the VideoSize form and must be overridden on its own.
     */
    default void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees,
                                    float pixelWidthHeightRatio) {
    }
}
