/*
 * Runs one of many unrelated deferred jobs against a single untyped target, picked by an integer
 * type code, so one Runnable class can be posted for all of them. The jobs include releasing ad
 * loaders, a connection-pool cleanup loop, an HTTP/2 ping, building and showing a toast, reporting
 * identifier-call statistics to a content provider, a resumable stream copy and a recording timer
 * tick. Each case casts target to the type that code expects, so the pair given to the constructor
 * must match. Nothing checks this beyond the cast itself.
 */
package app.ads

import ksadapter.AdCallback
import ksadapter.AdLoaderCallback
import ksadapter.KsFullVideoLoader
import ksadapter.KsInterstitialLoader
import ksadapter.KsNativeLoader
import ksadapter.KsRewardVideoLoader

import connection.ConnectionPool
import connection.RealConnection

import util.SocketCloser

import http2.Http2Connection

import transfer.StreamCopier

import identifier.OaidStore

import common.Releasable

import ad.listener.AdWinNotifier

import app.ast.fragment.picEdit.GraffitiFragment

import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat

import com.blankj.utilcode.util.Q_2
import com.blankj.utilcode.util.T_2
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.U_2
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.V

import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.hjq.bar.TitleBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.stark.camera.kit.filter.CameraActivity
import com.stark.picselect.activity.BaseSelectActivity
import com.warkiz.widget.IndicatorSeekBar
import com.yarolegovich.discretescrollview.DiscreteScrollView

import flc.ast.R

import java.lang.ref.WeakReference

import stark.common.basic.utils.TimeUtil

/**
 * target is cast inside run according to type. A wrong pairing fails with ClassCastException, and
 * cases that cast to a nullable type and then use !! fail with NullPointerException when target is
 * null.
 */
class MultiTaskRunnable(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : Runnable {

    override fun run() {
        when (type) {

            0 -> {
                val selectActivity = target as BaseSelectActivity?
                selectActivity!!.dismissLoadingDialog()
            }

            1 -> {
                // The title bar is registered as its own layout-change listener, so it must
                // implement View.OnLayoutChangeListener for this call to compile.
                val titleBar = target as TitleBar?
                titleBar!!.addOnLayoutChangeListener(titleBar)
            }

            2 -> (target as AdLoaderCallback).release()

            3 -> (target as AdCallback).release()

            4 -> {
                val nativeLoader = target as KsNativeLoader
                // Cases 4 to 7 share one pattern. If the ad is already null the case returns
                // early, so a second run does nothing. Otherwise the ad's listener is cleared
                // before the loader's field is nulled.
                if (nativeLoader.nativeAd == null) {
                    return
                }
                nativeLoader.nativeAd!!.setVideoPlayListener(null)
                nativeLoader.nativeAd = null
            }

            5 -> {
                val ksFullVideoLoader = target as KsFullVideoLoader
                // The log line is written before the null check, so it appears even when there is
                // no ad to clear.
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                if (ksFullVideoLoader.fullScreenVideoAd == null) {
                    return
                }
                ksFullVideoLoader.fullScreenVideoAd!!.setFullScreenVideoAdInteractionListener(null)
                ksFullVideoLoader.fullScreenVideoAd = null
            }

            6 -> {
                val ksInterstitialLoader = target as KsInterstitialLoader
                if (ksInterstitialLoader.interstitialAd == null) {
                    return
                }
                ksInterstitialLoader.interstitialAd!!.setAdInteractionListener(null)
                ksInterstitialLoader.interstitialAd = null
            }

            7 -> {
                val rewardVideoLoader = target as KsRewardVideoLoader
                if (rewardVideoLoader.rewardVideoAd == null) {
                    return
                }
                rewardVideoLoader.rewardVideoAd!!.setRewardAdInteractionListener(null)
                rewardVideoLoader.rewardVideoAd = null
            }

            // Each pass either evicts one connection and loops again at once, or waits and
            // rescans. The only exit is the return taken when waitNanos is -1.
            8 -> while (true) {
                // These are reset on every pass so the previous pass's candidate and timing cannot
                // carry over.
                var connection: RealConnection? = null
                var waitNanos: Long = 0
                var evict = false
                val pool = target as ConnectionPool
                val now = System.nanoTime()
                synchronized(pool) {
                    // Find either a connection to evict, or the time that the next eviction is due.
                    var longestIdleDurationNs = Long.MIN_VALUE
                    var idleConnectionCount = 0
                    var inUseConnectionCount = 0
                    for (ref in pool.connections) {
                        // If the connection is in use, keep searching.
                        if (pool.pruneAndGetAllocationCount(ref, now) > 0) {
                            inUseConnectionCount++
                            continue
                        }
                        idleConnectionCount++

                        val idleDurationNs = now - ref.idleAtNanos
                        if (idleDurationNs > longestIdleDurationNs) {
                            longestIdleDurationNs = idleDurationNs
                            connection = ref
                        }
                    }

                    waitNanos = pool.keepAliveDurationNs
                    // Eviction happens when the longest idle time has reached the keep-alive
                    // duration, or when idle connections exceed the limit; in the second case the
                    // longest-idle one is removed even if it is young. Example: keep-alive 300 s,
                    // idle connections at 120 s and 40 s, limit 5: nothing is evicted and the wait
                    // becomes 300 − 120 = 180 s.
                    if (longestIdleDurationNs >= waitNanos || idleConnectionCount > pool.maxIdleConnections) {
                        // We've found a connection to evict. Remove it from the list, then close it below (outside
                        // of the synchronized block).
                        pool.connections.remove(connection)
                        evict = true
                    } else if (idleConnectionCount > 0) {
                        // A connection will be ready to evict soon.
                        waitNanos -= longestIdleDurationNs
                    } else if (inUseConnectionCount > 0) {
                        // All connections are in use. Check again after the keep-alive duration.
                    } else {
                        // No connections, idle or in use.
                        pool.cleanupRunning = false
                        // cleanupRunning is cleared while the pool lock is still held, and -1
                        // makes the code after the lock return.
                        waitNanos = -1L
                    }
                }

                if (evict) {
                    // The socket is closed outside the lock so a slow close does not hold up other
                    // pool users. A wait of 0 makes the next pass start immediately.
                    SocketCloser.closeQuietly(connection!!.socket())
                    waitNanos = 0L
                }
                if (waitNanos == -1L) {
                    return
                }
                try {
                    // Object.wait takes milliseconds plus a nanosecond remainder below one
                    // million. Example: waitNanos 1,500,000 gives waitMillis 1 and remainingNanos
                    // 500,000. wait(0, 0) would wait with no time limit, hence the guard.
                    val waitMillis = waitNanos / 1000000L
                    synchronized(pool) {
                        val remainingNanos = (waitNanos - 1000000L * waitMillis).toInt()
                        if (waitMillis > 0L || remainingNanos > 0) {
                            (pool as Object).wait(waitMillis, remainingNanos)
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt during the wait evicts every connection, and the loop then runs
                    // another pass.
                    pool.evictAll()
                }
            }

            9 -> {
                val http2Connection = target as Http2Connection
                // The thread name is changed only for the ping and restored in finally, so an
                // exception from writePing still leaves the thread with its earlier name.
                val nameBuilder = StringBuilder("OkHttp ")
                nameBuilder.append(http2Connection.connectionName).append(" ping")
                val currentThread = Thread.currentThread()
                val oldName = currentThread.name
                currentThread.name = nameBuilder.toString()
                try {
                    http2Connection.writePing(0, 0, false)
                } finally {
                    currentThread.name = oldName
                }
            }

            10 -> {
                val seekBar = target as IndicatorSeekBar
                seekBar.requestLayout()
            }

            11 -> {
                ThreadUtils.runOnUiThread(com.blankj.utilcode.util.a_2(1))
                val defaultMaker = V.b
                val toast: Q_2
                // The toast implementation depends on permissions and SDK level. U_2 is used when
                // notifications are enabled and overlay drawing is not granted. Otherwise T_2 is
                // used, with a window type chosen by API level and overlay permission, or with
                // defaultMaker when neither applies.
                if (NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()
                    && !Settings.canDrawOverlays(Utils.getApp())
                ) {
                    toast = U_2(defaultMaker)
                } else {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt < Build.VERSION_CODES.N_MR1) {
                        toast = T_2(WindowManager.LayoutParams.TYPE_TOAST)
                    } else if (Settings.canDrawOverlays(Utils.getApp())) {
                        if (sdkInt >= Build.VERSION_CODES.O) {
                            toast = T_2(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                        } else {
                            toast = T_2(WindowManager.LayoutParams.TYPE_PHONE)
                        }
                    } else {
                        toast = T_2(defaultMaker, 0)
                    }
                }
                // Only a weak reference to the new toast is stored in V.c, so that holder does not
                // keep it alive.
                V.c = WeakReference(toast)
                val maker = toast.b
                val isDark = "dark".equals(null)
                val text = target as CharSequence?
                val icons = maker.a
                // A custom view is only built when a dark style or an icon is requested.
                val customView: View? =
                    if (!isDark && !"light".equals(null) && icons[0] == null && icons[1] == null && icons[2] == null
                        && icons[3] == null
                    ) {
                        null
                    } else {
                        val view = (Utils.getApp()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.utils_toast_view, null)
                        val messageView = view.findViewById<TextView>(android.R.id.message)
                        if ("dark".equals(null)) {
                            (view.background.mutate() as GradientDrawable).setColor(Color.parseColor("#BB000000"))
                            messageView.setTextColor(Color.WHITE)
                        }
                        messageView.text = text
                        if (icons[0] != null) {
                            val iconView = view.findViewById<View>(R.id.utvLeftIconView)
                            ViewCompat.setBackground(iconView, icons[0])
                            iconView.visibility = View.VISIBLE
                        }
                        if (icons[1] != null) {
                            val iconView = view.findViewById<View>(R.id.utvTopIconView)
                            ViewCompat.setBackground(iconView, icons[1])
                            iconView.visibility = View.VISIBLE
                        }
                        if (icons[2] != null) {
                            val iconView = view.findViewById<View>(R.id.utvRightIconView)
                            ViewCompat.setBackground(iconView, icons[2])
                            iconView.visibility = View.VISIBLE
                        }
                        if (icons[3] != null) {
                            val iconView = view.findViewById<View>(R.id.utvBottomIconView)
                            ViewCompat.setBackground(iconView, icons[3])
                            iconView.visibility = View.VISIBLE
                        }
                        view
                    }
                // A custom view is installed on toast.a and kept in toast.c. Otherwise the
                // existing view is reused, and it is replaced by the inflated layout only when it
                // is missing or has no android.R.id.message view, so the text always has a
                // TextView to go into.
                if (customView != null) {
                    toast.c = customView
                    toast.a.setView(customView)
                    toast.c()
                } else {
                    val view = toast.a.view
                    toast.c = view
                    if (view == null || view.findViewById<View?>(android.R.id.message) == null) {
                        val inflated = (Utils.getApp()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.utils_toast_view, null)
                        toast.c = inflated
                        toast.a.setView(inflated)
                    }
                    toast.c.findViewById<TextView>(android.R.id.message).text = text
                    toast.c()
                }
                // d() runs last, after the view and its text are in place.
                toast.d()
            }

            12 -> {
                val windowToast = target as T_2?
                windowToast!!.a()
            }

            // Types 12 and 13 make the same call.
            13 -> {
                val windowToast = target as T_2?
                windowToast!!.a()
            }

            14 -> {
                val discreteScrollView = target as DiscreteScrollView?
                discreteScrollView!!.b()
            }

            15 -> {
                val fragment = target as GraffitiFragment?
                fragment!!.mPicEditActivity.mMosaicPaintView.a()
            }

            16 -> {
                val winNotifier = target as AdWinNotifier?
                winNotifier!!.ad.sendWinNotification(winNotifier.cpm.toInt())
            }

            17 -> {
                val smartRefreshLayout = target as SmartRefreshLayout?
                val loadMoreCallback = smartRefreshLayout!!.d0
                if (loadMoreCallback != null) {
                    loadMoreCallback.fragment.onLoadMore()
                } else {
                    smartRefreshLayout.h(2000, false)
                }
            }

            18 -> {
                // Each total sums the call, success, fail and empty counters. When all three
                // totals add up to zero or less, nothing is reported and the counters are left
                // untouched.
                val oaidTotal = OaidStore.oaidCallCount + OaidStore.oaidSuccessCount + OaidStore.oaidFailCount +
                    OaidStore.oaidEmptyCount
                val vaidTotal = OaidStore.vaidCallCount + OaidStore.vaidSuccessCount + OaidStore.vaidFailCount +
                    OaidStore.vaidEmptyCount
                val aaidTotal = OaidStore.aaidCallCount + OaidStore.aaidSuccessCount + OaidStore.aaidFailCount +
                    OaidStore.aaidEmptyCount
                if (oaidTotal + vaidTotal + aaidTotal <= 0) {
                    return
                }

                val oaidStore = target as OaidStore
                val values = ContentValues()
                values.put("oaid", OaidStore.buildStatistic(oaidStore, OaidStore.oaidCallCount, OaidStore.oaidSuccessCount, OaidStore.oaidFailCount, OaidStore.oaidEmptyCount))
                values.put("vaid", OaidStore.buildStatistic(oaidStore, OaidStore.vaidCallCount, OaidStore.vaidSuccessCount, OaidStore.vaidFailCount, OaidStore.vaidEmptyCount))
                values.put("aaid", OaidStore.buildStatistic(oaidStore, OaidStore.aaidCallCount, OaidStore.aaidSuccessCount, OaidStore.aaidFailCount, OaidStore.aaidEmptyCount))
                // One row holds three columns, one per identifier kind, each built by
                // buildStatistic from that kind's four counters.
                val rows = arrayOf(values)

                val idProvider = OaidStore.idProvider
                val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
                if (uri != null) {
                    try {
                        // A failed insert is only logged. The counters below are reset whether or
                        // not the insert succeeded, so those counts are not sent again.
                        val insertResult = idProvider.context.contentResolver.bulkInsert(uri, rows)
                        Log.d("VMS_SDK_DB", "insert:$insertResult")
                    } catch (e: Exception) {
                        Log.e("VMS_SDK_DB", "return insert is error")
                    }
                }
                OaidStore.aaidSuccessCount = 0
                OaidStore.aaidCallCount = 0
                OaidStore.vaidSuccessCount = 0
                OaidStore.vaidCallCount = 0
                OaidStore.oaidSuccessCount = 0
                OaidStore.oaidCallCount = 0
                OaidStore.aaidEmptyCount = 0
                OaidStore.aaidFailCount = 0
                OaidStore.vaidEmptyCount = 0
                OaidStore.vaidFailCount = 0
                OaidStore.oaidEmptyCount = 0
                OaidStore.oaidFailCount = 0
            }

            // Resumable copy. total starts at the sink's length and the source is moved to that
            // offset, so copying continues where the sink ends. sourceLength is kept for progress
            // reports.
            19 -> {
                val streamCopier = target as StreamCopier?
                var sourceLength = -1L
                var total: Long = 0
                var failure: Throwable? = null
                try {
                    // The sink's current length is the resume point. Example: a sink of 4096 bytes
                    // and a source of 10,000 bytes put the source at offset 4096 and start total
                    // at 4096. Reads of 5904 bytes then bring total to 10,000, reported as
                    // onProgress(10000, 10000).
                    total = streamCopier!!.sink.length()
                    streamCopier.source.seek(total)
                    sourceLength = streamCopier.source.length()
                } catch (e: Throwable) {
                    // A setup failure skips the copy, but the copier is still closed and reported
                    // below.
                    failure = e
                }

                if (failure == null) {
                    try {
                        val buffer = ByteArray(8192)
                        var stopped = false
                        var nread: Int
                        while ((streamCopier!!.source.read(buffer).also { nread = it }) != -1) {
                            // Interrupt and canceled are checked under the lock just before each
                            // write. When either is set, the buffer just read is dropped and total
                            // is not advanced.
                            synchronized(streamCopier.lock) {
                                if (Thread.currentThread().isInterrupted || streamCopier.canceled) {
                                    stopped = true
                                } else {
                                    streamCopier.sink.write(buffer, nread)
                                }
                            }
                            if (stopped) {
                                break
                            }
                            total += nread.toLong()
                            streamCopier.onProgress(total, sourceLength)
                        }
                        if (!stopped) {
                            // 检查写出/上传是否完整，不完整说明中途中断了
                            synchronized(streamCopier.lock) {
                                // finish runs only when nothing stopped the copy and the sink has
                                // reached the source's full length.
                                if (!Thread.currentThread().isInterrupted && !streamCopier.canceled
                                    && streamCopier.sink.length() == streamCopier.source.length()
                                ) {
                                    streamCopier.sink.finish()
                                }
                            }
                            // Progress is set to 100 whenever the loop ends without being stopped,
                            // including when the length check above failed and finish was skipped.
                            streamCopier.progress = 100
                            streamCopier.onPercent(streamCopier.progress)
                        }
                    } catch (ex: Throwable) {
                        failure = ex
                    }
                }
                // Any setup or copy failure is counted and logged. Close and a final progress
                // report run on both paths. If logging itself throws, that exception is rethrown
                // after them.
                try {
                    if (failure != null) {
                        streamCopier!!.errorCount.incrementAndGet()
                        StreamCopier.logError(failure)
                    }
                } catch (e: Throwable) {
                    streamCopier!!.close()
                    streamCopier.onProgress(total, sourceLength)
                    throw e
                }
                streamCopier!!.close()
                streamCopier.onProgress(total, sourceLength)
            }

            20 -> {
                val cameraActivity = target as CameraActivity?
                cameraActivity!!.mRecordTime++
                cameraActivity.mDataBinding.h.text =
                    TimeUtil.getMmss(cameraActivity.mRecordTime * 1000L)
                // Each run adds one second, shows it through TimeUtil.getMmss (75 becomes 75,000
                // ms), and posts mUpdateRecordTimeTask again after 1000 ms, so ticking continues
                // while that task keeps being reposted.
                cameraActivity.mHandler.postDelayed(cameraActivity.mUpdateRecordTimeTask, 1000L)
            }

            else -> {
                // Any type code outside 0–20 lands here, so such a target must be a Releasable.
                val releasable = target as Releasable?
                releasable!!.release()
            }
        }
    }

    /**
     * Builds a type-11 job whose target is the toast text.
     */
    constructor(text: CharSequence) : this(text, 11)
}
