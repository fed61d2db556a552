/*
 * An application base that runs the runtime setup at once, or, in the main process when privacy()
 * returns false, only after the privacy listener reports agreement. Non-main processes get a
 * reduced network setup and stop there. The main process also sets up the message client, the
 * crash handler and an activity lifecycle watcher that detects a start at a non-launcher activity.
 * When security is on, it also adds a blur overlay for the recent-apps screen. The companion's
 * initOk flag and stored callback let callers learn that setup has finished, whether they register
 * before or after it.
 */
package com.c2.mobile.runtime.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.Keep
import c2.mobile.msg.C2MsgClient
import c2.mobile.msg.C2MsgConfig
import c2.mobile.msg.net.NetHelper
import com.c2.mobile.core.application.C2ApplicationWrapper
import com.c2.mobile.core.application.launch.C2LauncherStep
import com.c2.mobile.core.exception.crash.CustomErrorActivity
import com.c2.mobile.core.exception.crash.config.CrashConfig
import com.c2.mobile.log.C2Log
import com.c2.mobile.runtime.C2RuntimeClient
import com.c2.mobile.runtime.R
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins
import com.c2.mobile.runtime.privacy.C2Privacy
import com.c2.mobile.runtime.stack.C2AppStackManager
import com.c2.mobile.runtime.util.C2SafeUtil

@Keep
open class C2Application : Application() {

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it counts activities that
     * are started and not yet stopped; zero means none is.
     */
    private var mFinalCount = 0
    /**
     * Starts true and is cleared only when the launcher activity is created while the count is
     * zero or as task root. While it stays true, every created activity triggers restoreState and
     * reStartApp.
     */
    private var isAccidentKilled = true

    @Keep
    companion object {

        /**
         * 初始化初始化完成回调对象
         */
        @Keep
        private var myInitComplete: InitComplete? = null

        /**
         * 是否初始化完成
         */
        @Keep
        private var initOk = false

        /**
         * 初始化完成
         */
        @Keep
        fun addApplicationInitComplete(initComplete: (InitComplete)) {
            // Only one callback is held, and a later registration replaces the earlier one. A
            // callback registered after initApplication has set initOk is invoked right here,
            // because initApplication only calls the callback stored at that moment.
            myInitComplete = initComplete
            if (initOk) {
                initComplete.applicationInitComplete()
            }
        }
    }

    /**
     * The extra key and the value carried by ACTION_CLOSE_SYSTEM_DIALOGS; the receiver below acts
     * only when the reason equals the recent-apps value.
     */
    private val SYSTEM_REASON = "reason"
    private val SYSTEM_HOME_RECENT_APPS = "recentapps"

    @Keep
    override fun onCreate() {
        super.onCreate()
        // With privacy() true, every process initializes at once; otherwise only non-main
        // processes do, and the main process waits for the listener.
        if (privacy()) {
            initApplication()
        } else {
            C2Log.d("进程 getPackageName = $packageName")
            C2Log.d("进程 getCurrentProcessName = ${getCurrentProcessName()}")
            //非主进程直接初始化，主进程等待隐私协议同意后再初始化
            if (packageName != getCurrentProcessName()) {
                initApplication()
                return
            }
            // Setup runs from privacyAgree. privacyRefuse does nothing, so after a refusal the
            // main process keeps running with no runtime setup.
            C2Privacy.getInstance().setPrivacyListener(object : C2Privacy.C2PrivacyListener {
                @Keep
                override fun privacyAgree() {
                    initApplication()
                }

                override fun privacyRefuse() {

                }
            })
        }
    }

    /**
     * Reached from onCreate directly or through privacyAgree. It compares packageName with the
     * current process name to pick the reduced or the full setup. Each full run registers another
     * lifecycle callback and, with security on, another receiver.
     */
    @Keep
    fun initApplication() {
        C2Log.d("进程 getPackageName = $packageName")
        C2Log.d("进程 getCurrentProcessName = ${getCurrentProcessName()}")
        //只在主进程执行完整的初始化操作
        val c2RuntimeConfig = C2AbsRuntimeManager.getInstance().c2RuntimeConfig

        //初始化网络模块
        if (packageName != getCurrentProcessName()) {
            // Non-main processes only set the network gateway and a single-process runtime client,
            // then return. They skip the message, crash, lifecycle and receiver setup below.
            NetHelper.setApiGateway(c2RuntimeConfig.getBaseUrl())
            C2RuntimeClient.getInstance().initSingleProcess(this,c2RuntimeConfig.getBaseUrl())
            C2Log.d("进程 非主进程不让多次初始化 ${getCurrentProcessName()}")
            return
        }

        //初始化通讯模块
        C2RuntimeClient.getInstance().init(this,c2RuntimeConfig.getBaseUrl(),launcherSteps())

        //初始化msg模块
        if (c2RuntimeConfig.isInitMsg()) {
            // The message client is built from the config's client id, base URL and MQTT server
            // URI. It is initialized with the application held by C2ApplicationWrapper.
            val clientType = c2RuntimeConfig.getClientId()
            val msgConfig = C2MsgConfig.Builder(clientType, c2RuntimeConfig.getBaseUrl())
                .mqttServerURI(c2RuntimeConfig.getMqttUrl())
                .build()
            C2MsgClient.getInstance().init(C2ApplicationWrapper.getApplication(), msgConfig)
        }

        //初始化异常捕捉模块
        CrashConfig.Builder.create()
            .backgroundMode(0)
            .enabled(true)
            .showErrorDetails(true)
            .showRestartButton(true)
            .trackActivities(true)
            .minTimeBetweenCrashesMs(2000)
            .errorDrawable(R.mipmap.ic_launcher)
            .restartActivity(
                if (C2AbsRuntimePlugins.getInstance().getCustomSplashClass() != null)
                    C2AbsRuntimePlugins.getInstance().getCustomSplashClass()
                else getSplashActivity()
            )
            .errorActivity(CustomErrorActivity::class.java)
            .apply()

        //检测应用是否被异常杀死后由系统恢复
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Compares the created activity's component with the component of the package's launch
            // intent. While isAccidentKilled is still true, a creation that did not clear it is
            // treated as a restore after the process was killed.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                try {
                    val packageManager: PackageManager = applicationContext.packageManager
                    val launchIntent: Intent? =
                        packageManager.getLaunchIntentForPackage(applicationContext.packageName)
                    // With no launch intent, calling toString on the null component gives the text
                    // "null". That matches no activity name, so the flag stays set.
                    val className = launchIntent?.component.toString()
                    val name = activity.componentName
                    val compareName = name.toString()
                    if (compareName == className) {
                        // Even the launcher activity clears the flag only when nothing is started
                        // yet or when it is the task root. A launcher activity pushed over others
                        // leaves the flag as it was.
                        if (mFinalCount == 0 || activity.isTaskRoot) {
                            C2Log.i("isAccidentKilled = false")
                            isAccidentKilled = false
                        }
                    }
                    // This is checked on every creation, not only the launcher's. Once cleared,
                    // the flag stays false for the life of the process.
                    if (isAccidentKilled) {
                        C2Log.i("isAccidentKilled = true reStartApp")
                        // State is restored before the overridable reStartApp runs; in this class
                        // reStartApp only logs.
                        C2AbsRuntimeManager.getInstance().restoreState()
                        reStartApp(activity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onActivityStarted(activity: Activity) {
                mFinalCount++;
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                mFinalCount--;
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })

        // Set only after the main-process setup above, so any callback registered from now on
        // fires at once inside addApplicationInitComplete.
        initOk = true
        // Fires the callback stored before this point, if any. The security receiver below is
        // registered after this call.
        myInitComplete?.applicationInitComplete()

        // The blur receiver is registered only when a config exists and its isUseSecurity is true.
        if (C2AbsRuntimeManager.getInstance().c2RuntimeConfig == null || !C2AbsRuntimeManager.getInstance().c2RuntimeConfig.isUseSecurity) return

        // On the recent-apps reason, it covers the current activity's window with a blurred
        // screenshot of that window, then tries to remove it shortly after.
        registerReceiver(object : BroadcastReceiver() {
            @Keep
            override fun onReceive(context: Context, intent: Intent) {
                try {
                    val action = intent.action
                    if (!TextUtils.isEmpty(action) && action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                        val reason = intent.getStringExtra(SYSTEM_REASON) ?: return
                        val activity = C2AppStackManager.getInstance().currentActivity()
                        if (reason == SYSTEM_HOME_RECENT_APPS) {
                            //说明点击了多任务切换键
                            val decorView: ViewGroup = activity.window.decorView as ViewGroup
                            // The overlay is found by its id, iv_blur, so repeated recent-apps
                            // broadcasts add at most one overlay per decor view.
                            val blurView = decorView.findViewById<ImageView>(R.id.iv_blur)
                            if (blurView != null) {
                                //说明前面刚添加了高斯模糊的图片
                                return
                            }
                            val imgView = ImageView(activity)
                            val lp = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                            imgView.layoutParams = lp
                            //当前页面截屏，并做高斯模糊处理
                            val decorViewBmap = C2SafeUtil.getDownscaledBitmapForView(
                                decorView, Rect(
                                    decorView.left,
                                    decorView.top,
                                    decorView.right,
                                    decorView.bottom
                                ), 1.0f
                            )
                            // The screenshot spans the whole decor view at scale 1.0.
                            // C2SafeUtil.rsBlur blurs it with radius argument 25 before it is
                            // shown.
                            imgView.setImageBitmap(
                                C2SafeUtil.rsBlur(
                                    activity, decorViewBmap, 25
                                )
                            )
                            // The id must be set before the view is added, because both the
                            // duplicate check above and the delayed removal find the overlay by
                            // it.
                            imgView.id = R.id.iv_blur
                            decorView.addView(imgView)
                            C2Log.i("onForeground 添加高斯")

                            //延时后若已回到前台则去掉模糊图片
                            decorView.postDelayed({
                                // After 500 ms, the overlay is removed only when
                                // C2ApplicationWrapper reports the app in the foreground;
                                // otherwise it stays on the decor view.
                                if (C2ApplicationWrapper.isForeground()) {
                                    val blurView1 =
                                        decorView.findViewById<ImageView>(R.id.iv_blur)
                                    if (blurView1 != null) {
                                        C2Log.i("onForeground 去掉高斯")
                                        decorView.removeView(blurView1)
                                    }
                                }
                            }, 500)

                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }

    /**
     * The default of true makes onCreate initialize without waiting. A subclass returns false to
     * defer main-process setup until the privacy agreement.
     */
    @Keep
    open fun privacy(): Boolean {
        return true
    }

    /**
     * Scans the running app processes for this pid and returns the matching process name. onCreate
     * and initApplication compare the result with packageName.
     */
    @Keep
    open fun getCurrentProcessName(): String {
        val pid = android.os.Process.myPid()
        val manager = applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        for (process in manager.runningAppProcesses) {
            if (process.pid == pid) {
                processName = process.processName
            }
        }
        return processName
    }

    /**
     * The restart target for the crash handler when C2AbsRuntimePlugins supplies no custom splash
     * class; null by default.
     */
    @Keep
    open fun getSplashActivity(): Class<out C2BaseActivity>? {
        return null
    }

    /**
     * The steps passed to C2RuntimeClient.init in the main process; none by default.
     */
    @Keep
    open fun launcherSteps(): Array<Class<out C2LauncherStep>>? {
        return null
    }

    /**
     * Called by the lifecycle watcher after restoreState whenever isAccidentKilled is still set.
     * This default only logs, so the restart itself comes from subclasses.
     */
    @Keep
    open fun reStartApp(activity: Activity) {
        C2Log.d("app异常kill，reStartApp")
    }

    /**
     * The callback type for addApplicationInitComplete. It is invoked once the crash handler and
     * the lifecycle watcher are in place.
     */
    @Keep
    interface InitComplete {
        /**
         * 初始化完成
         */
        fun applicationInitComplete()
    }

    /**
     * Falls back to a fixed default URL when the runtime config or its base URL is null.
     */
    @Keep
    open fun getBaseUrl(): String? {
        return (C2AbsRuntimeManager.getInstance().c2RuntimeConfig?.getBaseUrl() ?: "http://apis.gateway.example")
    }

}
