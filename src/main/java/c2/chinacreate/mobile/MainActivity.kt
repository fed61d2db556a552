/*
 * Hands the launch intent to the message client to process push-notification data, then subscribes
 * to the runtime manager's launch callbacks. Either callback starts the next screen on the UI
 * thread and finishes this activity. The layout is set after subscribing, and a launcher-end
 * callback only logs. An error thrown while processing push data is logged and does not stop the
 * launch flow.
 */
package c2.chinacreate.mobile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import c2.chinacreate.mobile.databinding.ActivityMainBinding
import c2.mobile.msg.C2MsgClient
import com.c2.mobile.core.application.C2ApplicationWrapper
import com.c2.mobile.core.kit.C2SplashActivity
import com.c2.mobile.log.C2Log
import com.c2.mobile.runtime.base.C2BaseActivity
import com.c2.mobile.runtime.bean.C2GuideBean
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager
import com.c2.mobile.runtime.instance.C2SplashLaunchListener
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins

class MainActivity : C2BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throwable is caught so that a failure in push processing cannot abort onCreate before
        // the launch listener is registered.
        try {
            C2MsgClient.getInstance().handlePushData(intent)
        } catch (throwable: Throwable) {
            C2Log.e("预处理通知栏消息点击自定义数据出错", throwable)
        }


        C2AbsRuntimeManager.getInstance().subscribeSplashLaunch(object : C2SplashLaunchListener {
            override fun onSplashLaunch() {
                // runOnUiThread makes sure the activity switch runs on the UI thread, whichever
                // thread calls the listener.
                runOnUiThread {
                    // A null custom splash class falls back to C2SplashActivity.
                    val intent = Intent(this@MainActivity, C2AbsRuntimePlugins.getInstance().getCustomSplashClass() ?: C2SplashActivity::class.java)

                    // Four guide pages, each with an empty first argument, shown in this order.
                    val uiList = arrayListOf(
                        C2GuideBean("", R.mipmap.online_word),
                        C2GuideBean("", R.mipmap.toget_operate),
                        C2GuideBean("", R.mipmap.quick_take),
                        C2GuideBean("", R.mipmap.num_manager)
                    )
                    // The receiving screen has to read the list under this same key.
                    intent.putParcelableArrayListExtra("GUIDE_DATA", uiList)

                    startActivity(intent)
                    // Finishing this activity removes it from the back stack, so Back does not
                    // return to it.
                    finish()
                }
            }

            override fun onMainLaunch() {
                runOnUiThread {
                    // Unlike the splash path, there is no fallback here when this returns null.
                    val clazz = C2AbsRuntimePlugins.getInstance().getCustomMainClass()
                    val intent = Intent(this@MainActivity, clazz)
                    startActivity(intent)
                    finish()
                }
            }
        })

        setContentView(ActivityMainBinding.inflate(layoutInflater).root)

        C2ApplicationWrapper.addLauncherEndCallBack {
            Log.e("GlobalScope", "启动完成")
        }
    }
}
