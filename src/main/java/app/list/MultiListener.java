/*
 * One class serves several callback interfaces, with `type` choosing the behaviour and `owner` and
 * `payload` holding the two captured values that behaviour needs, cast to concrete types only when
 * a callback runs. Track selection wraps each track of a group into an immutable list; type 4 also
 * finds the smallest video track that covers a target size and flags larger tracks as not allowed.
 * Player event callbacks unpack a stored event time and value into the matching listener method,
 * while stat and item-click callbacks forward to static handlers on the host screen. A mismatched
 * owner or payload for a type surfaces as a ClassCastException when the callback fires.
 */
package app.list;

import util.PlayerUtils;
import util.FlagSet;
import util.EventDispatcher;
import util.Invocable;

import collect.CollectionUtils;
import collect.ImmutableListFactory;
import collect.SelectionResult;
import collect.HeaderValidator;

import android.graphics.Point;
import android.view.View;

import source.GroupArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.stark.camera.kit.BaseCameraKitActivity;
import com.stark.camera.kit.adapter.CameraKitAdapter;
import com.stark.more.about.DefAboutActivity;
import com.stark.more.about.DefAboutItemAdapter;

import java.util.Arrays;
import java.util.List;

import stark.common.basic.base.BaseActivity1;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.IEventStat;

import text.CueGroup;

import trackselection.SizeSpec;
import trackselection.SelectionFactory;
import trackselection.VideoTrack;

import player.TracksInfo;
import player.Format;
import player.MediaMetadata;
import player.PlaybackParams;
import player.AvailableCommands;
import player.DeviceInfo;

import analytics.EventTime;
import analytics.PlayerEventListener;
import analytics.PlayerState;

import video.VideoSize;

public final class MultiListener implements OnItemClickListener, IEventStat.IStatEventCallback, SelectionFactory, EventDispatcher, Invocable {

    /**
     * Each method reads this differently; values a method does not list fall to its default
     * branch.
     */
    public final int type;
    /**
     * Depending on the callback, this holds the SizeSpec for track selection, the PlayerState or
     * EventTime for player events, or the host activity or fragment for UI callbacks.
     */
    public final Object owner;
    public final Object payload;

    public MultiListener(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public SelectionResult create(int rendererIndex, GroupArray groups, int[] tracks) {
        switch (type) {
            case 4: {
                // The payload must be an int[] with an entry for every renderer index, holding
                // that renderer's support flags.
                int rendererSupport = ((int[]) payload)[rendererIndex];
                SizeSpec spec = (SizeSpec) owner;
                // smallest track area that still covers the target size
                int maxArea = Integer.MAX_VALUE;
                if (spec.targetWidth != Integer.MAX_VALUE && spec.targetHeight != Integer.MAX_VALUE) {
                    int boundWidth = spec.targetWidth;
                    int boundHeight = spec.targetHeight;

                    for (int i = 0; i < groups.length; ++i) {
                        Format format = groups.formats[i];
                        // Tracks with unknown or non-positive dimensions take no part in the area
                        // search.
                        if (format.width > 0 && format.height > 0) {
                            int viewportWidth;
                            int viewportHeight;
                            // With swapDims the viewport is turned to match the track's
                            // orientation; for a 1920x1080 bound and a 720x1280 portrait track,
                            // the viewport becomes 1080x1920.
                            if (spec.swapDims) {
                                boolean landscapeTrack = format.width > format.height;
                                boolean landscapeBound = boundWidth > boundHeight;
                                if (landscapeTrack != landscapeBound) {
                                    viewportWidth = boundHeight;
                                    viewportHeight = boundWidth;
                                } else {
                                    viewportWidth = boundWidth;
                                    viewportHeight = boundHeight;
                                }
                            } else {
                                viewportWidth = boundWidth;
                                viewportHeight = boundHeight;
                            }

                            // Cross-multiplying compares aspect ratios without division: width
                            // times viewport height at least height times viewport width means the
                            // track is relatively wider, so the fitted size keeps the viewport
                            // width and derives the other side through PlayerUtils.fitDimension.
                            int widthCross = format.width * viewportHeight;
                            int heightCross = format.height * viewportWidth;
                            Point point;
                            if (widthCross >= heightCross) {
                                point = new Point(viewportWidth, PlayerUtils.fitDimension(heightCross, format.width));
                            } else {
                                point = new Point(PlayerUtils.fitDimension(widthCross, format.height), viewportHeight);
                            }

                            int trackArea = format.width * format.height;
                            // A 2% tolerance applies, so with a fitted width of 1080 any track at
                            // least 1058 wide passes on that side; the smallest passing area
                            // becomes the limit.
                            if (format.width >= (int) (point.x * 0.98F) && format.height >= (int) (point.y * 0.98F) && trackArea < maxArea) {
                                maxArea = trackArea;
                            }
                        }
                    }
                }

                HeaderValidator.checkNonNegative(4, "initialCapacity");
                // Tracks collect into a 4-slot array that grows through
                // CollectionUtils.growCapacity whenever the next track would not fit.
                Object[] items = new Object[4];
                int count = 0;
                for (int trackIndex = 0; trackIndex < groups.length; trackIndex++) {
                    Format format = groups.formats[trackIndex];
                    // Unknown sizes give an area of -1, which counts as not allowed once a limit
                    // exists.
                    int area = format.width != -1 && format.height != -1 ? format.width * format.height : -1;
                    // With no limit every track is allowed; otherwise only tracks of known size no
                    // larger than the smallest covering track are.
                    boolean allowed = maxArea == Integer.MAX_VALUE || area != -1 && area <= maxArea;
                    VideoTrack track = new VideoTrack(rendererIndex, groups, trackIndex, spec, tracks[trackIndex], rendererSupport, allowed);
                    if (items.length < count + 1) {
                        items = Arrays.copyOf(items, CollectionUtils.growCapacity(items.length, count + 1));
                    }
                    items[count] = track;
                    count++;
                }
                // Passing count means unused tail slots of the array are not part of the list.
                return ImmutableListFactory.ofArray(count, items);
            }
            default: {
                HeaderValidator.checkNonNegative(4, "initialCapacity");
                Object[] items = new Object[4];
                int count = 0;
                for (int trackIndex = 0; trackIndex < groups.length; trackIndex++) {
                    // In this branch, owner must be a SizeSpec and payload a String given to every
                    // wrapper; `tracks` needs at least groups.length entries, as in type 4.
                    trackselection.TrackWrapper track = new trackselection.TrackWrapper(rendererIndex, groups, trackIndex, (SizeSpec) owner, tracks[trackIndex], (String) payload);
                    if (items.length < count + 1) {
                        items = Arrays.copyOf(items, CollectionUtils.growCapacity(items.length, count + 1));
                    }
                    items[count] = track;
                    count++;
                }
                return ImmutableListFactory.ofArray(count, items);
            }
        }
    }

    @Override
    public void dispatchEvents(Object listener, FlagSet flags) {
        PlayerEventListener playerListener = (PlayerEventListener)listener;
        PlayerState state = (PlayerState)this.owner;
        // The flag set is paired with the PlayerState's stored event times so the listener can
        // look up the time of each flagged event.
        analytics.EventTimes eventTimes = new analytics.EventTimes(flags, state.eventTimes);
        playerListener.onEvents((player.PlayerEvents)this.payload, eventTimes);
    }

    @Override
    public void invoke(Object target) {
        // Every case casts target to PlayerEventListener and owner to EventTime; only the payload
        // type and the listener method change.
        switch (type) {
            case 7:
                PlayerEventListener listener = (PlayerEventListener)target;
                EventTime time = (EventTime)owner;
                PlaybackParams playbackParams = (PlaybackParams)payload;
                listener.onPlaybackParametersChanged(time, playbackParams);
                break;
            case 6:
                PlayerEventListener metadataListener = (PlayerEventListener)target;
                EventTime metadataTime = (EventTime)owner;
                MediaMetadata mediaMetadata = (MediaMetadata)payload;
                metadataListener.onMediaMetadataChanged(metadataTime, mediaMetadata);
                break;
            case 11:
                PlayerEventListener cuesListener = (PlayerEventListener)target;
                EventTime cuesTime = (EventTime)owner;
                List cues = (List)payload;
                cuesListener.onCues(cuesTime, cues);
                break;
            case 14:
                PlayerEventListener metaListener = (PlayerEventListener)target;
                EventTime metaTime = (EventTime)owner;
                Metadata metadata = (Metadata)payload;
                metaListener.onMetadata(metaTime, metadata);
                break;
            case 10:
                PlayerEventListener commandsListener = (PlayerEventListener)target;
                EventTime commandsTime = (EventTime)owner;
                AvailableCommands commands = (AvailableCommands)payload;
                commandsListener.onAvailableCommandsChanged(commandsTime, commands);
                break;
            case 9:
                PlayerEventListener groupListener = (PlayerEventListener)target;
                EventTime groupTime = (EventTime)owner;
                CueGroup cueGroup = (CueGroup)payload;
                // Type 9 and type 11 both call onCues, but with a CueGroup here and a plain List
                // in type 11, reaching different overloads.
                groupListener.onCues(groupTime, cueGroup);
                break;
            case 12:
                PlayerEventListener tracksListener = (PlayerEventListener)target;
                EventTime tracksTime = (EventTime)owner;
                TracksInfo tracksInfo = (TracksInfo)payload;
                tracksListener.onTracksChanged(tracksTime, tracksInfo);
                break;
            case 13:
                PlayerEventListener deviceListener = (PlayerEventListener)target;
                EventTime deviceTime = (EventTime)owner;
                DeviceInfo deviceInfo = (DeviceInfo)payload;
                deviceListener.onDeviceInfoChanged(deviceTime, deviceInfo);
                break;
            default:
                // The default branch carries a VideoSize and calls both the object form and the
                // width, height, rotation and pixel-ratio form, so listeners that implement either
                // one receive it.
                PlayerEventListener videoListener = (PlayerEventListener)target;
                EventTime videoTime = (EventTime)owner;
                VideoSize videoSize = (VideoSize)payload;
                videoListener.onVideoSizeChanged(videoTime, videoSize);
                videoListener.onVideoSizeChanged(videoTime, videoSize.width, videoSize.height, videoSize.rotation, videoSize.pixelRatio);
                break;
        }
    }

    @Override
    public void onStatOKCb() {
        // Type 2 forwards to an activity host and any other value to a fragment host; in both,
        // payload is the View the stat check was made for.
        switch (type) {
            case 2:
                BaseActivity1.onStatConfirmed((BaseActivity1) owner, (View) payload);
                break;
            default:
                BaseNoModelFragment.onStatConfirmed((BaseNoModelFragment) owner, (View) payload);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Type 0 forwards to the about screen with its item adapter; any other value forwards to
        // the camera kit screen with its adapter.
        switch (type) {
            case 0:
                DefAboutActivity.onAboutItemClick((DefAboutActivity) owner, (DefAboutItemAdapter) payload, adapter, view, position);
                break;
            default:
                BaseCameraKitActivity.onKitItemClick((BaseCameraKitActivity) owner, (CameraKitAdapter) payload, adapter, view, position);
                break;
        }
    }
}
