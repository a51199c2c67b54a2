/*
 * normalize scans STANDARD_NAMES with a case-insensitive compare and returns the table's spelling
 * of the first match. For example, "cseq" and "CSEQ" both become "CSeq".
 */
package rtp;

/**
 * Gives RTSP header names their standard spelling, whatever their case; other names are kept.
 */
public final class KeyNormalizer {
    private static final String[] STANDARD_NAMES = {
            "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control",
            "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length",
            "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location",
            "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval",
            "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent", "Via",
            "WWW-Authenticate"};

    private KeyNormalizer() {
    }

    public static String normalize(String name) {
        for (String standardName : STANDARD_NAMES) {
            if (standardName.equalsIgnoreCase(name)) {
                return standardName;
            }
        }
        // With no match, the input comes back unchanged, including a name with surrounding spaces.
        // A null name matches nothing and comes back null.
        return name;
    }
}
