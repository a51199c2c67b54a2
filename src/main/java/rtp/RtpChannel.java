/*
 * Data source that also reports a local port, a transport description, and an RtpDataSource view
 * that may be null.
 */
package rtp;

import datasource.DataSource;

public interface RtpChannel extends DataSource {
int getLocalPort();
RtpDataSource asRtpDataSource();
String getTransport();
}
