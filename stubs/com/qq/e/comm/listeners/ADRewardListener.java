// Stand-in for the GDT (com.qq.e) ad SDK (not served): reward callback.
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
