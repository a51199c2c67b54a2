package rtp;

import datasource.SourceException;

/**
 * Creates and opens the channel for a track.
 */
public interface SourceFactory {
    RtpChannel create(int index) throws SourceException;
}
