/*
 * Sets up app services, the ad helper and the analytics SDK when the process starts, then drives
 * ad display from activity lifecycle events and a timer. The lifecycle callbacks keep the resumed
 * activity in a static field and attach a banner to each resumed activity's window unless its
 * class name is listed in noBannerActivities. Two timer tasks run on the timer's background thread
 * and post interstitial and rewarded-video requests to the UI thread of whichever activity is
 * resumed at that tick. Their intervals come from the helper after it has read the manifest
 * meta-data.
 */
package cn.garnotor.facebookads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.FacebookSdk;
import com.talnero.playit.AppConfig;
import com.talnero.playit.AppContext;
import com.talnero.playit.ContentLoaderFactory;
import com.talnero.playit.ContentLoaderRegistrar;
import com.talnero.playit.RemoteConfig;
import com.facebook.appevents.AppEventsLogger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InitApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private String TAG;

    private int interstitialInterval;
    private int rewardInterval;

    /**
     * The resumed activity; the timers use it only to reach the main thread. It is cleared when
     * that activity pauses, so no ad is shown while the app is in the background.
     */
    private static Activity activity;
    private List<String> noBannerActivities;

    public InitApplication() {
        TAG="ceshi";
        interstitialInterval=90000;
        rewardInterval=240000;
    }

    /**
     * The platform creates the Application through the no-argument constructor; this one leaves
     * TAG null and both intervals at 0.
     */
    public InitApplication(int i) {}

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        AppConfig.setContext(this);
        RemoteConfig.initConfig();
        ContentLoaderRegistrar.registerFactory(new ContentLoaderFactory());

        //读取xml
        FacebookAdsUtil.getInstance().initParam(this);
        //注册生命周期感知
        registerActivityLifecycleCallbacks(this);
        //SDK初始化
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        FacebookAdsUtil.getInstance().initFacebookAds(this);
        //初始化友盟
        Log.e(TAG, "onCreate: 友盟key："+FacebookAdsUtil.getInstance().umengKey);
        UMConfigure.init(this,
                FacebookAdsUtil.getInstance().umengKey,
                "facebook", UMConfigure.DEVICE_TYPE_PHONE, "");
        Log.e(TAG, "onCreate: 友盟初始化完成");
        //友盟页面识别模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //活动黑名单
        noBannerActivities=new ArrayList<>();
        // This is the SDK's own full-screen ad activity, so interstitial and rewarded ads get no
        // banner laid over them.
        noBannerActivities.add("com.facebook.ads.AudienceNetworkActivity");


        //插屏间隔
        interstitialInterval=FacebookAdsUtil.getInstance().interstitialInterval;
        //激励视频间隔
        rewardInterval=FacebookAdsUtil.getInstance().rewardInterval;
        //开启插屏激励视频
        Timer timer=new Timer();
        // Timer runs on a background thread, so the ad call is posted to the UI thread. Both tasks
        // share the period I+R. With I=90000 and R=240000, the interstitial fires at 90s, 420s and
        // 750s, and the rewarded video fires at 330s and 660s, so they alternate. While no
        // activity is resumed, a tick does nothing.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (activity==null){

                }else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "run: 展示插屏");
                            // The application context is passed rather than the activity; the
                            // activity is used only to reach the main thread.
                            FacebookAdsUtil.getInstance().showInterstitial(InitApplication.this);
                        }
                    });
                }
            }
        },interstitialInterval,interstitialInterval+rewardInterval);
        // The first run waits for the sum of both intervals, so it lands one rewardInterval after
        // the first interstitial.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (activity==null){

                }else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "run: 展示激励视频");
                            FacebookAdsUtil.getInstance().showReward(InitApplication.this);
                        }
                    });
                }
            }
        },interstitialInterval+rewardInterval,interstitialInterval+rewardInterval);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.e(TAG, "onActivityCreated: "+activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.e(TAG, "onActivityStarted: "+activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity resumedActivity) {
        // Saving the resumed activity lets the timer ticks target it until onActivityPaused clears
        // the field.
        activity=resumedActivity;
        if (!noBannerActivities.contains(resumedActivity.getClass().getName())){
            // Each resume destroys the previous banner and attaches a new one to this activity's
            // decor view.
            FacebookAdsUtil.getInstance().showBanner(this,
                    (ViewGroup) resumedActivity.getWindow().getDecorView());
        }
        Log.e(TAG, "onActivityResumed: "+activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The parameter shadows the static field, so the class name is needed to clear the field
        // and not the parameter.
        InitApplication.activity=null;
        Log.e(TAG, "onActivityPaused: "+activity.getClass().getName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.e(TAG, "onActivityStopped: "+activity.getClass().getName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.e(TAG, "onActivitySaveInstanceState: "+activity.getClass().getName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.e(TAG, "onActivityDestroyed: "+activity.getClass().getName());
    }
}
