// Stand-in for ExoPlayer's Metadata (not served): timed metadata that analytics passes on unread.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
