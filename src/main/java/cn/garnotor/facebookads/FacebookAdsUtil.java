/*
 * Reads ad placement ids, a banner top margin and two intervals from the manifest meta-data,
 * starts the Audience Network SDK, and creates, loads and shows banner, interstitial and rewarded
 * video ads. A single shared instance from getInstance holds these settings and the current ad of
 * each kind, so initParam has to run before any show method, or the placement ids stay null. Each
 * show method destroys the previous ad of its kind, builds a new one from the stored id, attaches
 * a listener and starts loading. Interstitial and rewarded ads are shown from their load callback,
 * so they appear some time after loadAd returns.
 */
package cn.garnotor.facebookads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class FacebookAdsUtil {

    private String TAG="ceshi";

    public static FacebookAdsUtil facebookAdsUtil;

    /**
     * Creates the shared instance on first call and returns that same object afterwards, so
     * settings loaded by initParam are seen by every caller of getInstance.
     */
    public static FacebookAdsUtil getInstance(){
        if (facebookAdsUtil==null){
            facebookAdsUtil=new FacebookAdsUtil();
        }
        return facebookAdsUtil;
    }
    private String bannerUnitId;
    private String interstitialUnitId;
    private String rewardUnitId;
    public String umengKey;
    /**
     * Used as the banner's LayoutParams.topMargin, which is in pixels; it becomes 0 when the
     * meta-data has no such key.
     */
    private int topMargin=0;
    //banner
    private AdView adView=null;
    //interstitial
    private InterstitialAd interstitialAd=null;
    //reward
    private RewardedVideoAd rewardedVideoAd=null;

    /**
     * Millisecond defaults that survive only if initParam fails before assigning them, because a
     * missing meta-data key is read as 0, not as this default.
     */
    public int interstitialInterval=90000;
    public int rewardInterval=90000;

    /**
     * 从xml文档中获取参数
     * @param context
     */
    public void initParam(Context context){
        try {
            // GET_META_DATA is needed for metaData to carry the manifest's meta-data entries;
            // without it the lookups below would have nothing to read.
            ApplicationInfo applicationInfo=context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
            bannerUnitId=applicationInfo.metaData.getString("bannerUnitId");
            interstitialUnitId=applicationInfo.metaData.getString("interstitialUnitId");
            rewardUnitId=applicationInfo.metaData.getString("rewardUnitId");
            umengKey=applicationInfo.metaData.getString("umengKey");
            // Bundle.getInt returns 0 for an absent key, so a missing topMargin or interval ends
            // up as 0.
            topMargin=applicationInfo.metaData.getInt("topMargin");
            // The manifest gives seconds and the timers need milliseconds, so for example a value
            // of 90 becomes 90000.
            interstitialInterval=applicationInfo.metaData.getInt("interstitialInterval")*1000;
            rewardInterval=applicationInfo.metaData.getInt("rewardInterval")*1000;
            Log.e(TAG, "initParam: "+bannerUnitId+"|"+interstitialUnitId+"|"+rewardUnitId);
        }catch (PackageManager.NameNotFoundException e){
            // The package lookup fails before any field is assigned, so every setting keeps its
            // initial value.
            Log.e(TAG, "initParam: 获取xml文件信息失败");
            e.printStackTrace();
        }
    }

    /**
     * 初始化facebook广告
     * @param context
     */
    public void initFacebookAds(Context context){
        // Initialization runs asynchronously and the listener only logs the outcome; the show
        // methods do not wait for it.
        AudienceNetworkAds
                .buildInitSettings(context)
                .withInitListener(new AudienceNetworkAds.InitListener() {
                    @Override
                    public void onInitialized(AudienceNetworkAds.InitResult result) {
                        Log.e(TAG, "onInitialized: facebook广告SDK初始化完成："
                                +result.isSuccess()+"信息："+result.getMessage());
                    }
                })
                .initialize();
    }

    /**
     * 展示banner广告
     * @param context
     */
    public void showBanner(Context context, ViewGroup container){
        // Only one banner is tracked, so the previous AdView is destroyed before the field is
        // overwritten.
        if (adView!=null){
            destroyBanner();
        }
        adView = new AdView(context,
                bannerUnitId,
                AdSize.BANNER_HEIGHT_50);
        // The banner spans the full width at its own height, is centred in a RelativeLayout parent
        // and is pushed down by topMargin.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp.topMargin=topMargin;
        adView.setLayoutParams(lp);
        // The view is attached before loading, so the ad fills this slot once the load completes.
        container.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "onError: banner广告加载失败："+ad.getPlacementId()
                +"错误信息："+adError.getErrorMessage()+"错误代码："+adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "onAdLoaded: banner广告加载成功"+ad.getPlacementId());
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e(TAG, "onAdClicked: 点击banner广告"+ad.getPlacementId());
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // The listener is already set, so none of the load callbacks above is missed.
        adView.loadAd();
    }

    /**
     * 销毁banner广告
     */
    public void destroyBanner(){
        if (adView!=null){
            adView.destroy();
            Log.e(TAG, "destroyBanner: 销毁banner");
        }
    }

    /**
     * 显示插屏广告
     */
    public void showInterstitial(final Context context){
        // Same replace-then-load pattern as the banner: the old interstitial is destroyed before a
        // new one is built.
        if (interstitialAd!=null){
            destroyInterstitial();
        }
        interstitialAd = new InterstitialAd(context, interstitialUnitId);
// Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "onInterstitialDisplayed: 插屏展示成功"+ad.getPlacementId());
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "onInterstitialDismissed: 关闭插屏"+ad.getPlacementId());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "onError: 插屏加载失败"+ad.getPlacementId()+"错误信息："+adError.getErrorMessage()
                +"错误代码："+adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Calling show here guarantees it is called only after a successful load; it reads
                // the field, so it shows whatever ad the field holds when the callback arrives.
                Log.e(TAG, "onAdLoaded: 插屏加载成功"+ad.getPlacementId());
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e(TAG, "onAdClicked: 点击插屏"+ad.getPlacementId());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        // This returns immediately, and the ad is displayed later from onAdLoaded.
        interstitialAd.loadAd();
    }

    /**
     * 销毁插屏广告
     */
    public void destroyInterstitial(){
        // The field is not reset, so it keeps the destroyed instance until the next
        // showInterstitial replaces it.
        if (interstitialAd!=null){
            interstitialAd.destroy();
            Log.e(TAG, "destroyInterstitial: 销毁插屏");
        }
    }

    /**
     * 展示激励视频广告
     */
    public void showReward(Context context){
        if (rewardedVideoAd!=null){
            destroyReward();
        }
        // Create an ad instance.
        rewardedVideoAd = new RewardedVideoAd(context, rewardUnitId);
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded video ad failed to load
                Log.e(TAG, "onError: 激励视频加载失败"+ad.getPlacementId()+"错误信息："
                +error.getErrorMessage()+"错误代码："+error.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed
                Log.e(TAG, "onAdLoaded: 激励视频加载成功"+ad.getPlacementId());
                // As with interstitials, the video is shown only once loaded, from inside the load
                // callback.
                rewardedVideoAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
                Log.e(TAG, "onAdClicked: 点击激励视频广告"+ad.getPlacementId());
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete - the video has been played to the end.
                Log.e(TAG, "onRewardedVideoCompleted: 激励视频播放完成");
            }

            @Override
            public void onRewardedVideoClosed() {
//                Rewarded Video View Closed - the video has been closed
                Log.e(TAG, "onRewardedVideoClosed: 关闭激励视频");
            }
        };
        // The listener is attached before loadAd so that the load result reaches onAdLoaded or
        // onError.
        rewardedVideoAd.setAdListener(listener);
// Load the ad
        rewardedVideoAd.loadAd();
    }

    /**
     * 销毁激励视频广告
     */
    public void destroyReward(){
        if (rewardedVideoAd!=null){
            rewardedVideoAd.destroy();
            Log.e(TAG, "destroyReward: 销毁激励视频");
        }
    }


}
