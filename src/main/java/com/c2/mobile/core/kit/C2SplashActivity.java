/*
 * Drives the app's launch screen. After application init completes, it handles push-click data and
 * waits for the runtime's splash or main launch signal, then shows either a once-per-version guide
 * pager or the splash image. The splash image is a local advertisement booth with a per-second
 * skip countdown, or otherwise a configured start picture held for two seconds. Every exit path
 * (countdown end, skip, return from the booth web page, guide tap, start-picture delay) ends in
 * finishADLaunch, which the isLaunching flag lets run once. That method asks the runtime manager
 * for the destination and routes to login, main or offline main, falling back to login if no
 * answer arrives within five seconds.
 */
package com.c2.mobile.core.kit;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.msg.C2MsgClient;
import c2.mobile.persistent.C2PersistentLoader;

import com.bumptech.glide.Glide;
import com.c2.mobile.container.webview.ui.C2WebViewActivity;
import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.kit.databinding.ActivitySplashBinding;
import com.c2.mobile.core.kit.main.C2MainActivity;
import com.c2.mobile.core.util.C2SystemUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.advertisement.C2BoothUtils;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.base.C2Application;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.base.watermark.C2WaterMarkManager;
import com.c2.mobile.runtime.bean.C2BoothAnalysisBean;
import com.c2.mobile.runtime.bean.C2GuideBean;
import com.c2.mobile.runtime.bean.C2WebViewParams;
import com.c2.mobile.runtime.config.C2ConfigManager;
import com.c2.mobile.runtime.instance.C2AbsRuntimeLaunchListener;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.instance.C2SplashLaunchListener;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;

import java.util.List;

/**
 * 启动页面
 */
public class C2SplashActivity extends C2ViewBindActivity<ActivitySplashBinding> implements View.OnClickListener {

    /**
     * Persistent key for the version code at which the guide pager was last shown, so the guide
     * appears once per app version.
     */
    private static final String APP_GUIDE_VERSION_CODE = "APP_GUIDE_VERSION_CODE";
    private static final int BOOTH_CODE = 1000;
    private ActivitySplashBinding binding;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Seconds left on the booth countdown, copied from the booth record and decremented once per
     * tick by countDown.
     */
    private int duration = 0;
    /**
     * Booth title, passed as the web page title when the booth image is clicked.
     */
    private String boothName;
    /**
     * Set by a click that moves on (the skip label, or the image when it has a URL) so that the
     * pending countdown tick stops and does not also call finishADLaunch.
     */
    private boolean isClickBooth = false;
    /**
     * Created in handleData; noBoothData also reads it and is reached only after handleData has
     * assigned it.
     */
    private C2BoothUtils boothUtil;
    /**
     * Booth record whose URL onClick reads; the image click listener is only set once this holds a
     * usable record.
     */
    private C2BoothAnalysisBean boothAnalysisBean;
    /**
     * Fallback timer from finishADLaunch, kept so onDestroy can cancel it and stop a late jump to
     * the login page after this activity is gone.
     */
    private CountDownTimer launchTimer;
    /**
     * Set by the first finishADLaunch call and never cleared, so later calls from other triggers
     * return at once.
     */
    private boolean isLaunching = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The push handling in init is deferred through the application's init-complete callback,
        // the same registry initData uses for its runtime subscription.
        C2Application.Companion.addApplicationInitComplete(new C2Application.InitComplete() {
            @Override
            public void applicationInitComplete() {
                init(getIntent());
            }
        });

    }


    @Override
    public ActivitySplashBinding inflateView() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivitySplashBinding binding) {
        // Kept because initBehindVpn, the countdown and click handlers reach the views later from
        // callbacks.
        this.binding = binding;
        // The skip label goes to onClick; the booth image listener is added only in handleData
        // when a local booth image is shown.
        binding.tvBooth.setOnClickListener(this);
        // Registered during view setup; whatever result the booth web page returns, coming back
        // from it continues the launch via finishADLaunch.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        finishADLaunch();
                    }
                });
    }

    @Override
    protected void initData(ActivitySplashBinding binding) {
        super.initData(binding);
        C2Application.Companion.addApplicationInitComplete(new C2Application.InitComplete() {
            @Override
            public void applicationInitComplete() {
                // Both splash and main launch signals lead to the same UI setup; which screen
                // follows is decided later by finishADLaunch.
                C2AbsRuntimeManager.getInstance().subscribeSplashLaunch(new C2SplashLaunchListener() {
                    @Override
                    public void onSplashLaunch() {
                        initBehindVpn();
                    }

                    @Override
                    public void onMainLaunch() {
                        initBehindVpn();
                    }
                });

            }
        });

    }

    /**
     * Posts to the UI thread because it changes view visibility and sets an adapter; chooses
     * between the guide pager and the splash or booth flow.
     */
    private void initBehindVpn() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //init msg
                if (C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().isInitMsg()) {
                    //注册设备
                    C2AccountManager.getInstance().registerDevice();
                }
                // Example: installed version 5 and stored 4 shows the guide and stores 5; on the
                // next launch both are 5 and the splash path runs. With the default getGuideBeans
                // returning null, the splash path always runs.
                int versionCode = C2SystemUtils.getVersionCode(C2ApplicationWrapper.getContext());
                int APP_GUIDE_LASTVERSION_CODE = C2PersistentLoader.getInstance().getInt(APP_GUIDE_VERSION_CODE);
                //判断当前更新版本和上次一样，不更新。
                if (getGuideBeans() != null && versionCode != APP_GUIDE_LASTVERSION_CODE) {
                    // Guide path: no countdown or delay is started, so the launch begins only when
                    // a guide image is tapped.
                    binding.relSplash.setVisibility(View.GONE);
                    binding.relGuide.setVisibility(View.VISIBLE);
                    List<C2GuideBean> c2GuideBeans = getGuideBeans();
                    ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(c2GuideBeans);
                    binding.guideViewpager.setAdapter(viewPagerAdapter);
                    // Stored only when the guide is actually shown.
                    C2PersistentLoader.getInstance().put(APP_GUIDE_VERSION_CODE, versionCode);
                } else {
                    binding.relSplash.setVisibility(View.VISIBLE);
                    binding.relGuide.setVisibility(View.GONE);
                    // Splash path: the booth or start picture decides how long the splash stays.
                    handleData(binding);
                }
            }
        });
    }

    /**
     * Push data errors are logged and swallowed so the splash flow continues either way.
     */
    private void init(Intent intent) {
        //处理通知消息点击后的自定义数据
        try {
            C2MsgClient.getInstance().handlePushData(intent);
        } catch (Exception e) {
            C2Log.e("预处理通知栏消息点击自定义数据出错", e);
        }

        // Registers this activity's class name with the message client as the splash class.
        C2MsgClient.getInstance().setSplashClass(this.getClass().getName());
        //添加启动完成回调
        C2ApplicationWrapper.addLauncherEndCallBack(() -> {
            // Only logs; returning null satisfies the Kotlin function type of the callback.
            C2Log.e("GlobalScope", "启动完成");
            return null;
        });
    }


    /**
     * The booth is looked up with the runtime client id, an empty second key and the splash
     * position. It is shown only if checkLocalPic turned its image into a local path under
     * /storage/ and its status is 0; otherwise, as with no booth at all, noBoothData takes over.
     */
    private void handleData(ActivitySplashBinding binding) {
        boothUtil = new C2BoothUtils();
        C2ConfigManager.C2ConfigModel config = C2ConfigManager.getInstance().getAppConfig();
        //解析是否广告展位
        boothAnalysisBean = boothUtil.analysisBoothDb(this, C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().getClientId(), "", "splash");
        if (boothAnalysisBean == null) {
            C2Log.i("没有广告展位数据");
            noBoothData(binding.imgSplash, config);
            return;
        }
        //检查展位图片是否下载完成
        boothAnalysisBean = boothUtil.checkLocalPic(getApplication(), boothAnalysisBean);
        //判断展位的图片地址是否转换成功，成功转成本地地址，失败还是远端地址
        //如果地址是本地地址，显示展位图片
        if (boothAnalysisBean.image.startsWith("/storage/") && boothAnalysisBean.status == 0) {
            // Image clicks reach onClick only on this path, where boothAnalysisBean is non-null.
            binding.imgSplash.setOnClickListener(this);
            duration = boothAnalysisBean.duration;
            boothName = boothAnalysisBean.boothName;
            try {
                // Glide errors fall back to the logo; an exception thrown here is printed and the
                // countdown still starts.
                Glide.with(this).load(boothAnalysisBean.image).placeholder(R.mipmap.logo).error(R.mipmap.logo).into(binding.imgSplash);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //执行倒计时
            countDown(binding.tvBooth);

        } else {
            C2Log.i("没有广告展位数据");
            noBoothData(binding.imgSplash, config);
        }
    }

    /**
     * Shows the configured start picture when checkGuidePic returns a non-empty local path,
     * keeping the current image otherwise, then calls finishADLaunch after a fixed 2000 ms with no
     * skip label.
     */
    private void noBoothData(ImageView imgSplash, C2ConfigManager.C2ConfigModel config) {
        if (config != null && !TextUtils.isEmpty(config.getStartPicture())) {
            try {
                String guidePicPath = boothUtil.checkGuidePic(config.getStartPicture());
                C2Log.d("引导图本地路径：" + guidePicPath);
                if (!TextUtils.isEmpty(guidePicPath)) {
                    Glide.with(C2SplashActivity.this).load(guidePicPath).placeholder(R.mipmap.logo).into(imgSplash);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //没有展位数据，直接判断是否登录
        imgSplash.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs even when the picture failed to load or was absent, so this path always
                // moves on.
                finishADLaunch();
            }
        }, 2000);
    }

    /**
     * 倒计时
     */
    private void countDown(TextView tvBooth) {
        // Each tick runs 1000 ms after the previous one. Example with duration 3: ticks show 跳过 2,
        // 1, 0, and the fourth tick a second later calls finishADLaunch, so the booth stays about
        // four seconds.
        tvBooth.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Returning here also skips the label update, so it stays as last shown.
                if (isClickBooth) {
                    return;
                }
                if (duration == 0) {
                    //倒计时结束
                    finishADLaunch();
                } else if (duration > 0) {
                    //继续倒计时
                    duration--;
                    // Each call queues exactly one more tick through postDelayed rather than
                    // looping.
                    countDown(tvBooth);
                }
                // The label only becomes visible on the first tick, one second after the booth
                // image is shown.
                tvBooth.setVisibility(View.VISIBLE);
                String skipStr = "跳过 " + duration;
                tvBooth.setText(skipStr);
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        // This is set before branching so that the skip label, and an image click that has a URL
        // to open, stop the countdown.
        if (v.getId() == com.c2.mobile.container.R.id.tv_booth || !TextUtils.isEmpty(boothAnalysisBean.getUrl())) {
            isClickBooth = true;
        }
        // The skip label launches at once. An image click opens the booth URL in a web page, and
        // the launch continues when that page returns through activityResultLauncher; an image
        // click with an empty URL does nothing and the countdown keeps running.
        if (v.getId() == com.c2.mobile.container.R.id.tv_booth) {
            finishADLaunch();
        } else {
            //判断url是否失败，失败处理
            if (!TextUtils.isEmpty(boothAnalysisBean.getUrl())) {

                // Extras carry the url, an empty appId and tag, and a serialized C2WebViewParams
                // titled with the booth name.
                Intent intent1 = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("url", boothAnalysisBean.getUrl());
                bundle.putString("appId", "");
                bundle.putString("tag", "");
                C2WebViewParams viewParams = new C2WebViewParams();
                viewParams.setTitle(boothName);
                bundle.putSerializable("webViewParams", viewParams);
                intent1.putExtras(bundle);
                // A plugin-supplied web activity class replaces C2WebViewActivity when set.
                Class target = C2AbsRuntimePlugins.getInstance().getCustomWebAcClass() == null ? C2WebViewActivity.class : C2AbsRuntimePlugins.getInstance().getCustomWebAcClass();
                intent1.setClass(this, target);
                activityResultLauncher.launch(intent1);
            }

        }
    }

    /**
     * 广告页，登陆页 业务处理，跳转到登陆页、主页
     */
    private void finishADLaunch() {
        // First caller wins: for example, after skipping at two seconds, a later guide tap or web
        // page return does nothing here.
        if (isLaunching) {
            return;
        }
        isLaunching = true;
        //最多等5秒
        CountDownTimer timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Fires only if no callback below cancels it within 5000 ms; it opens the login
                // page, using the plugin class when set, and finishes this activity.
                C2Log.d("启动refreshToken 后端超过5s没响应，跳转登录页面");
                Intent intentLogin = new Intent(C2SplashActivity.this, C2AbsRuntimePlugins.getInstance().getLoginAcClass() == null ? C2LoginActivity.class : C2AbsRuntimePlugins.getInstance().getLoginAcClass());
                startActivity(intentLogin);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        }.start();
        // Saved so onDestroy can cancel it.
        launchTimer = timer;
        // The runtime manager picks the destination; each callback switches to the UI thread
        // before touching the timer or starting activities.
        C2AbsRuntimeManager.getInstance().finishADLaunch(new C2AbsRuntimeLaunchListener() {
            @Override
            public void onBiologyLaunch() {
                // Only stops the fallback timer; no screen is started or finished in this
                // callback.
                runOnUiThread(() -> cancelTimer(timer));

            }

            @Override
            public void onLoginLaunch() {
                runOnUiThread(() -> {
                    // Cancelled first so the timeout cannot open a second login page after this
                    // one.
                    cancelTimer(timer);
                    //跳转登录
                    Intent intentLogin = new Intent(C2SplashActivity.this, C2AbsRuntimePlugins.getInstance().getLoginAcClass() == null ? C2LoginActivity.class : C2AbsRuntimePlugins.getInstance().getLoginAcClass());
                    startActivity(intentLogin);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                });
            }

            @Override
            public void onMainLaunch() {
                runOnUiThread(() -> {
                    cancelTimer(timer);
                    // Main target is the plugin's custom main class when set, else C2MainActivity.
                    Intent intent = new Intent(C2SplashActivity.this, C2AbsRuntimePlugins.getInstance().getCustomMainClass() == null ? C2MainActivity.class : C2AbsRuntimePlugins.getInstance().getCustomMainClass());
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                });
            }

            @Override
            public void onDeviceOffLine() {
                super.onDeviceOffLine();
                runOnUiThread(() -> {
                    //跳转主页
                    cancelTimer(timer);
                    Intent intent = new Intent(C2SplashActivity.this, C2AbsRuntimePlugins.getInstance().getCustomMainClass() == null ? C2MainActivity.class : C2AbsRuntimePlugins.getInstance().getCustomMainClass());
                    Bundle bundle = new Bundle();
                    // Same target as onMainLaunch, but the extras mark the launch as offline.
                    bundle.putBoolean("offline", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                });


            }
        });
    }

    /**
     * Wraps cancel so an exception from it is printed rather than thrown into the launch flow.
     */
    private void cancelTimer(CountDownTimer timer) {
        try {
            timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //移除水印
        C2WaterMarkManager.removeMark(this);

    }

    @Override
    protected void onDestroy() {
        // Null when finishADLaunch never ran, for example if the activity closes while the guide
        // or booth is still showing.
        if (launchTimer != null) {
            cancelTimer(launchTimer);
        }
        super.onDestroy();
    }

    /**
     * 支持多张引导图
     * 业务模块重写返回引导图list
     */
    protected List<C2GuideBean> getGuideBeans() {
        // Subclasses return a non-null list to enable the guide pager; null keeps the splash path.
        return null;
    }

    /**
     * Adapter for the guide pager, one page per C2GuideBean.
     */
    class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewPagerHolder> {
        private List<C2GuideBean> c2GuideBeans;

        public ViewPagerAdapter(List<C2GuideBean> c2GuideBeans) {
            this.c2GuideBeans = c2GuideBeans;
        }

        @NonNull
        @Override
        public ViewPagerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewPagerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_viewpager_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewPagerHolder holder, int position) {
            // A non-empty icon URL is loaded with Glide, showing the logo on error; otherwise the
            // bean's icon resource id is used.
            if (!TextUtils.isEmpty(c2GuideBeans.get(position).getIconUrl())) {
                try {
                    Glide.with(holder.guideImageView).load(c2GuideBeans.get(position).getIconUrl()).error(R.mipmap.logo).into(holder.guideImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.guideImageView.setImageResource(c2GuideBeans.get(position).getIconRes());
            }

            // Tapping any guide page starts the launch, guarded by isLaunching against repeats.
            holder.guideImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishADLaunch();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Page count equals the size of the guide list passed in.
            return c2GuideBeans.size();
        }

        class ViewPagerHolder extends RecyclerView.ViewHolder {
            ImageView guideImageView;

            public ViewPagerHolder(@NonNull View view) {
                super(view);
                // Each page shows the img_splash_guide view from guide_viewpager_item.
                guideImageView = view.findViewById(R.id.img_splash_guide);
            }
        }
    }
}
