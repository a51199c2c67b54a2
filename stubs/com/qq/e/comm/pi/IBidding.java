// Stand-in for the GDT (com.qq.e) ad SDK (not served): an ad that takes part in client bidding.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);
}
