// Stand-in for the GDT (com.qq.e) ad SDK (not served): a loaded native ad.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
