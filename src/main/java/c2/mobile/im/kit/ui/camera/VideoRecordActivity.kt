/*
 * Shows a capture screen whose mode comes from the isVideo extra (default true) and whose time
 * limit comes from maxDuration in milliseconds (default 15000). The button's callbacks drive a
 * VideoRecorder2 built over mRecordView: onStart begins recording and onFinish stops it. The value
 * startRecorder hands to its callback goes back as the "data" extra with RESULT_OK, and then the
 * screen closes.
 */
package c2.mobile.im.kit.ui.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import c2.mobile.im.kit.databinding.ActivityVideoPicRecordBinding
import c2.mobile.im.kit.ui.camera.view.VideoButtonView
import c2.mobile.im.kit.ui.camera.view.VideoRecorder2
import com.c2.mobile.core.util.C2StatusBarUtil
import java.io.Serializable

/**
 * 视频录制
 */
class VideoRecordActivity : AppCompatActivity() {
    private val mBinding: ActivityVideoPicRecordBinding by binding()

    private var mMaxTime: Long = 15 * 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewBinding(ActivityVideoPicRecordBinding::class, this)
        setContentView(mBinding.root)
        C2StatusBarUtil.setLightStatusBar(this, true, true)
        val isVideo = intent.getBooleanExtra("isVideo", true)
        mMaxTime = intent.getLongExtra("maxDuration", 15 * 1000L)


        // A full arc equals this many milliseconds after the one-second hold: 15000 gives 360 /
        // 15000 = 0.024 degrees per millisecond.
        mBinding.mOperateButton.maxTime = mMaxTime.toFloat()
        mVideo = VideoRecorder2(this, mBinding.mRecordView)
        mBinding.mHintView.text = if (isVideo) "长按摄像" else "轻触拍照"
        // False makes the button report only onClick, so recording never starts.
        mBinding.mOperateButton.setCanLongClick(isVideo)

        mBinding.mChangeCamera.setOnClickListener {
            mVideo?.changeCamera()
        }
        mBinding.mCloseCamera.setOnClickListener {
            finish()
        }
        mBinding.mOperateButton.onFinishListener = object : VideoButtonView.OnFinishListener {
            override fun onFinish() {
                mVideo?.stopRecorder()
            }

            override fun onClick() {

            }

            override fun onTouchDown() {
                mBinding.mHintView.visibility = View.GONE
            }

            override fun onStart() {
                // The callback's value is cast to Serializable for the extra, so a value of any
                // other type throws ClassCastException.
                mVideo?.startRecorder {
                    val intent = Intent()
                    intent.putExtra("data", it as Serializable)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    private var mVideo: VideoRecorder2? = null

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        mVideo?.onDestroy()
        super.onDestroy()

    }
}
