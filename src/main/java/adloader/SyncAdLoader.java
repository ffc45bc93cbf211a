/*
 * Loads an ad for one ad place by walking its source list in order, a waterfall that stops at the
 * first success. startLoad claims the place's loading flag in AdManager and dispatches the first
 * source. loadSource picks an AdMob or TopOn adapter by platform and network, and canLoadSource
 * gates each attempt. Adapters report back through the forwarder listeners, which call
 * onLoadSuccess or onLoadFailed. Every failure advances loadPosition and tries the next source
 * until the list runs out, and both end paths clear the loading flag, notify the optional listener
 * and post an EventBus event.
 */
package adloader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.chat.aitiming.ads.event.LoadAdsFailedEvent;
import com.chat.aitiming.ads.event.LoadAdsSuccessEvent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.AdManager;
import ads2.AdMobNativeAdapter;
import ads2.AdObject;
import ads2.AppOpenAdObject;
import ads2.AppOpenLoadCallback;
import ads2.InterstitialAdObject;
import ads2.InterstitialLoadCallback;
import ads2.RewardedAdObject;
import ads2.RewardedLoadCallback;
import ads2.TopOnInterstitialAdapter;
import ads2.TopOnNativeAdapter;
import ads2.TopOnRewardVideoAdapter;
import app.analytics.AdLog;

import listeners.AdLoadListener;
import common.AppContext;
import common.TimeUtils;
import billing.AdClickLimiter;
import adconfig.AdPlaceBean;
import adconfig.AdSlotConfig;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * SyncAdLoader
 * 按排序瀑布流加载广告
 * <p>
 * 功能：
 * - 支持多广告源按列表顺序加载
 * - 逐个失败重试机制
 * - 广告加载状态管理
 * <p>
 * 负责：
 * - 顺序加载广告：按sources中的顺序依次加载广告，如果前一个加载失败，则加载下一个。
 * - 广告状态管理：管理每个广告位的加载状态和广告对象。
 * - 回调加载结果：通过 AdLoadListener 回调广告加载成功或失败的消息。
 */
public final class SyncAdLoader {

    // 应用上下文，用于加载广告
    public final Context context;

    // 广告位数据，包含广告源信息等
    public final AdPlaceBean adPlaceBean;

    /**
     * When true, canLoadSource skips the AdClickLimiter.isBlocked platform check.
     */
    public final boolean skipBlockCheck;

    // 当前加载的位置
    public int loadPosition = 0;

    // 广告源列表，每个广告源包含广告网络、类型、ID等信息
    public final List<AdSlotConfig> adSources;

    // 加载监听器，用于回调加载成功或失败的消息
    public AdLoadListener listener;

    // 广告加载是否失败
    public boolean loadFailed;

    // 开始加载时的时间（用于记录广告加载耗时）
    public long loadStartTime;

    /**
     * Each adapter field holds the latest adapter of its kind; loadSource overwrites it for each
     * matching source, and releaseLoaders walks all seven.
     */
    public InterstitialAdObject interstitialLoader;
    public AppOpenAdObject appOpenLoader;
    public AdMobNativeAdapter nativeLoader;
    public RewardedAdObject rewardedLoader;

    /**
     * TopOn adapters start their own loads through load(context), unlike the AdMob interstitial,
     * app open and rewarded objects, whose SDK load calls are made in loadSource.
     */
    public TopOnInterstitialAdapter toponInterstitialLoader;
    public TopOnNativeAdapter toponNativeLoader;
    public TopOnRewardVideoAdapter toponRewardedLoader;

    /**
     * Cleared by startLoad; while true, an AdMob open source is skipped with -800 before any check
     * runs.
     */
    public boolean appOpenPending;

    /**
     * 初始化广告加载器
     *
     * @param context           上下文
     * @param adPlace           广告位信息
     * @param skipBlockCheck 是否跳过 blocked services 检测
     */
    public SyncAdLoader(Context context, AdPlaceBean adPlace, boolean skipBlockCheck) {
        this.context = context;
        this.skipBlockCheck = skipBlockCheck;
        this.adPlaceBean = adPlace;
        // adSources is the same list object as adPlace.sources, not a copy, so edits to that list
        // during a load change which sources are tried.
        this.adSources = adPlace.sources;
    }

    /**
     * 加载广告
     */
    public SyncAdLoader startLoad() {
        // A place with no sources yields null without touching the loading flag or calling the
        // listener.
        if (adSources == null || adSources.isEmpty()) return null;
        // Reset before the busy check, so even a call rejected as already loading clears it.
        appOpenPending = false;
        // Only one load per ad place at a time; the flag is cleared on success and on final failure.
        if (AdManager.getInstance().isLoading(adPlaceBean)) {
            // 正在加载则直接终止本次加载
            AdLog.warn("adPlaceId = " + adPlaceBean.id + " already loading, abort loading...");
            // A null return means this call started nothing.
            return null;
        }

        // 设置广告位状态为正在加载状态
        AdManager.getInstance().setLoading(adPlaceBean, true);

        // 输出日志，表示开始加载广告
        AdLog.info("adPlaceId = " + adPlaceBean.id + " start loading " + adPlaceBean.id + " ads...");

        // 记录开始加载的时间
        loadStartTime = System.currentTimeMillis();

        // onLoadStart fires before the first source is tried, so it precedes any result, including
        // failures reported synchronously inside loadSource.
        if (listener != null) {
            listener.onLoadStart();
        }

        // Begins at loadPosition, which is 0 on a new loader; because canLoadSource and
        // unsupported sources fail synchronously, the final result may already be delivered before
        // this returns.
        loadSource(adSources.get(loadPosition));
        return this;
    }

    /**
     * 释放
     */
    public void releaseLoaders() {
        // Calls prepare() on each adapter this loader has created; onLoadFailed calls this after
        // the last source fails, while onLoadSuccess does not.
        if (interstitialLoader != null) {
            interstitialLoader.prepare();
        }
        if (appOpenLoader != null) {
            appOpenLoader.prepare();
        }
        if (nativeLoader != null) {
            nativeLoader.prepare();
        }
        if (rewardedLoader != null) {
            rewardedLoader.prepare();
        }
        if (toponInterstitialLoader != null) {
            toponInterstitialLoader.prepare();
        }
        if (toponNativeLoader != null) {
            toponNativeLoader.prepare();
        }
        if (toponRewardedLoader != null) {
            toponRewardedLoader.prepare();
        }
    }

    /**
     * 根据广告源类型加载广告
     * <p>
     * 如果广告源的优先级为0，则直接跳过加载，视为无效广告源。
     * 广告源按照类型（admob原生广告、插页广告、应用开屏广告、激励广告等）决定具体的加载实现。
     */
    public void loadSource(AdSlotConfig config) {
        // Codes passed to onLoadFailed by this method and canLoadSource: -100 for an exception or
        // null config, -200 for zero priority, -400 when AdManager refuses the place, -500 for an
        // unsupported platform and network, -700 for a blocked platform, -800 while an app open
        // load is pending.
        String network = config.network; // 广告类型（如："int"）
        String platform = config.platform;

        // A zero priority is reported as "-200", which moves on to the next source.
        if (config.priority == 0) {
            onLoadFailed("-200");
            return;
        }

        // AdMob sources are matched with String.equals and TopOn sources with TextUtils.equals,
        // which also accepts null; any other platform falls to the -500 branch.
        if (platform.equals("admob") && network.equals("adv_nav")) {//原生
            try {
                // When canLoadSource returns false it has already called onLoadFailed, so the
                // branch must do nothing more or the waterfall would advance twice.
                if (canLoadSource(config)) {
                    nativeLoader = new AdMobNativeAdapter(adPlaceBean.id, config);
                    nativeLoader.loadPosition = loadPosition;
                    nativeLoader.setStyle(adPlaceBean.style);
                    nativeLoader.listener = new AdMobNativeLoadForwarder(this); // 适配器回调
                    nativeLoader.load(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from building or starting the adapter is reported as -100, so the
                // next source is tried instead of the load stalling with the loading flag still
                // set.
                onLoadFailed("-100");
            }
        } else if (platform.equals("admob") && network.equals("int")) {//插页
            try {
                if (canLoadSource(config)) {
                    interstitialLoader = new InterstitialAdObject(adPlaceBean.id, config);
                    interstitialLoader.loadPosition = loadPosition;
                    interstitialLoader.setStyle(adPlaceBean.style);
                    interstitialLoader.listener = new AdMobInterstitialLoadForwarder(this); // 适配器回调
                    // reportLoadStart runs before the SDK call, and the request uses the
                    // application context from AppContext.get() rather than the loader's context
                    // field.
                    interstitialLoader.reportLoadStart();

                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The callback is given the adapter object whose listener was just set to the
                    // forwarder; that forwarder is the route back into this loader's onLoadSuccess
                    // or onLoadFailed.
                    InterstitialAd.load(
                            AppContext.get(),
                            interstitialLoader.config.getPlacementId(),
                            adRequest,
                            new InterstitialLoadCallback(interstitialLoader)
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
                onLoadFailed("-100");
            }
        } else if (platform.equals("admob") && network.equals("open")) {//开屏
            // Checked before canLoadSource, so a pending open load skips this source with -800
            // even when the place could otherwise load.
            if (appOpenPending) {
                onLoadFailed("-800");
                return;
            }
            try {
                if (canLoadSource(config)) {
                    appOpenLoader = new AppOpenAdObject(adPlaceBean.id, config);
                    appOpenLoader.loadPosition = loadPosition;
                    appOpenLoader.setStyle(adPlaceBean.style);
                    appOpenLoader.listener = new AdMobAppOpenLoadForwarder(this); // 适配器回调
                    appOpenLoader.reportLoadStart();

                    // The app open ad is requested in portrait orientation only.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // 初始化并加载应用开屏广告
                    AppOpenAd.load(
                            AppContext.get(),
                            appOpenLoader.config.getPlacementId(),
                            adRequest,
                            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                            new AppOpenLoadCallback(appOpenLoader)
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
                onLoadFailed("-100");
            }
        } else if (platform.equals("admob") && network.equals("reward")) {//激励
            try {
                if (canLoadSource(config)) {
                    rewardedLoader = new RewardedAdObject(adPlaceBean.id, config);
                    rewardedLoader.loadPosition = loadPosition;
                    rewardedLoader.setStyle(adPlaceBean.style);
                    rewardedLoader.listener = new AdMobRewardedLoadForwarder(this); // 适配器回调
                    rewardedLoader.reportLoadStart();

                    AdRequest adRequest = new AdRequest.Builder().build();
                    // 加载激励广告
                    RewardedAd.load(
                            AppContext.get(),
                            rewardedLoader.config.getPlacementId(),
                            adRequest,
                            new RewardedLoadCallback(rewardedLoader)
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
                onLoadFailed("-100");
            }
        } else if (TextUtils.equals(platform, "topon")
                && TextUtils.equals(network, "int")) {//插页
            // TopOn adapters receive the loader's own context, which may be an Activity or another
            // Context.
            try {
                if (canLoadSource(config)) {
                    toponInterstitialLoader = new TopOnInterstitialAdapter(adPlaceBean.id, config);
                    toponInterstitialLoader.loadPosition = loadPosition;
                    toponInterstitialLoader.setStyle(adPlaceBean.style);
                    toponInterstitialLoader.listener = new TopOnInterstitialLoadForwarder(this); // 适配器回调
                    toponInterstitialLoader.load(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onLoadFailed("-100");
            }
        } else if (TextUtils.equals(platform, "topon")
                && TextUtils.equals(network, "adv_nav")) {//原生
            try {
                if (canLoadSource(config)) {
                    toponNativeLoader = new TopOnNativeAdapter(adPlaceBean.id, config);
                    toponNativeLoader.loadPosition = loadPosition;
                    toponNativeLoader.setStyle(adPlaceBean.style);
                    toponNativeLoader.listener = new TopOnNativeLoadForwarder(this); // 适配器回调
                    toponNativeLoader.load(context);
                    // Logged after load(context) returns, recording whether an Activity was
                    // passed.
                    AdLog.debug("adPlaceId = " + adPlaceBean.id + " load topon native ad context is ac = " + (context instanceof Activity));
                }
            } catch (Exception e) {
                e.printStackTrace();
                onLoadFailed("-100");
            }
        } else if (TextUtils.equals(platform, "topon")
                && TextUtils.equals(network, "reward")) {//激励
            try {
                if (canLoadSource(config)) {
                    toponRewardedLoader = new TopOnRewardVideoAdapter(adPlaceBean.id, config);
                    toponRewardedLoader.loadPosition = loadPosition;
                    toponRewardedLoader.setStyle(adPlaceBean.style);
                    toponRewardedLoader.listener = new TopOnRewardedLoadForwarder(this); // 适配器回调
                    toponRewardedLoader.load(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onLoadFailed("-100");
            }
        } else { //不支持的类型
            // Also reached by an admob or topon source whose network is not adv_nav, int, open or
            // reward; open is handled only for admob, so a topon open source lands here too.
            onLoadFailed("-500");
        }
    }

    /**
     * 检查广告源是否可以加载
     */
    public boolean canLoadSource(AdSlotConfig config) {
        // Checks run in this order and the first failure wins, each reporting its code through
        // onLoadFailed before returning false; for example, a blocked platform on a place
        // AdManager also refuses reports -400, not -700.
        if (!AdManager.getInstance().canLoad(adPlaceBean)) {// 检查广告是否可以加载
            onLoadFailed("-400");
            return false;
        }

        if (config == null) {// 检查广告源配置是否为空
            onLoadFailed("-100");
            return false;
        }

        // Skipped when skipBlockCheck is true.
        if (!skipBlockCheck
                && AdClickLimiter.isBlocked(config.platform)) {// 检查平台是否被屏蔽
            onLoadFailed("-700");
            return false;
        }

        // 优先级为 0 视为无效广告源
        if (config.priority == 0) {
            // Repeats the priority check made at the top of loadSource, so a direct caller of
            // canLoadSource gets the same -200.
            onLoadFailed("-200");
            return false;
        }

        return true;
    }

    /**
     * 广告加载成功回调
     *
     * @param adObject 加载成功的广告对象
     */
    public static void onLoadSuccess(SyncAdLoader loader, AdObject adObject) {

        // 获取广告位ID
        String adPlaceId = adObject.placeId;

        // 设置当前广告位状态为非加载状态
        AdManager.getInstance().setLoading(loader.adPlaceBean, false);

        // 记录加载时间并加入 AdManager 的广告缓存
        AdManager adManager = AdManager.getInstance();
        // The loading flag was cleared just above, before the listener runs, so the listener can
        // call startLoad for this place again without being rejected as busy; loadTime is stamped
        // before the ad joins loadedAds and updateCache runs after the add.
        adObject.loadTime = System.currentTimeMillis();
        adManager.loadedAds.add(adObject);
        adManager.updateCache();

        // 计算广告加载耗时
        long time = TimeUtils.elapsed(System.currentTimeMillis(), loader.loadStartTime, 1);

        // loadPosition still indexes the source that succeeded, because only onLoadFailed advances
        // it.
        try {

            // 获取当前加载的广告源信息
            AdSlotConfig adSourceInfo = loader.adSources.get(loader.loadPosition);

            // 输出加载成功日志
            AdLog.debug("adPlaceId = " + (loader.adPlaceBean != null ?
                    loader.adPlaceBean.id : null) +
                    " loadPosition = " + loader.loadPosition +
                    " adPlacementId = " + adSourceInfo.getPlacementId() +
                    " time = " + time + " load success");
        } catch (Exception e) {
            // A failure while building the log line is only printed, so the listener and the
            // success event below still run.
            e.printStackTrace();
        }

        // 如果有监听器，通知广告加载成功
        if (loader.listener != null) {
            // Always passes false for fromCache.
            loader.listener.onLoadSuccess(adObject, false);
        }

        // 发送广告位加载成功事件
        EventBus.getDefault().post(new LoadAdsSuccessEvent(loader.adPlaceBean.id));
    }

    /**
     * 广告加载失败回调
     *
     * @param errorCode 错误码
     */
    public void onLoadFailed(String errorCode) {
        // Logs the source that just failed; errors while logging are printed and do not stop the
        // advance below.
        try {
            // 获取当前加载位置的广告源信息
            AdSlotConfig adSourceInfo = this.adSources.get(loadPosition);

            // 如果广告源信息存在，输出警告日志
            if (adSourceInfo != null) {
                // 输出广告加载失败日志
                AdLog.warn("adPlaceId = " + adPlaceBean.id +
                        " load failed，start load next position = " + loadPosition +
                        " adPlacementId = " + adSourceInfo.getPlacementId());
            } else {
                // 如果广告源信息为空，输出日志表示加载下一个广告源
                AdLog.warn("adPlaceId = " + adPlaceBean.id +
                        " load failed，start load next position = " + loadPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 增加加载位置，尝试加载下一个广告源
        if (++loadPosition < adSources.size()) {
            // 加载下一个广告源
            AdSlotConfig adSourceInfo = this.adSources.get(loadPosition);
            // Synchronous failures recurse from loadSource back into this method, adding nested
            // calls for each source that fails at once. Example with three sources: index 0 has
            // priority 0 (-200, position becomes 1), index 1 fails in its SDK (position 2), index
            // 2 is unsupported (-500, position 3, not below 3), so the final branch reports -500.
            loadSource(adSourceInfo);
        } else {
            // 如果所有广告源尝试都失败，输出错误日志
            AdLog.error("adPlaceId = " + adPlaceBean.id + " load final failed" +
                    " errorCode = " + errorCode + " size = " + adSources.size());

            // 标记加载失败
            loadFailed = true;

            // 设置广告位状态为非加载状态
            AdManager.getInstance().setLoading(adPlaceBean, false);

            // 如果有监听器，通知广告加载失败
            if (listener != null) {
                // Only the last source's error code reaches the listener and the error log;
                // earlier codes are dropped.
                listener.onLoadFailed(errorCode);
            }

            // 发送广告位加载失败事件
            EventBus.getDefault().post(new LoadAdsFailedEvent(adPlaceBean.id));
            // Adapters are prepared last, after the listener and the failure event have run.
            releaseLoaders();
        }
    }

    /**
     * 转换为字符串表示形式
     *
     * @return 字符串表示
     */
    @Override
    public String toString() {
        // loadFailed is printed under the label isLoadingError, and loadStartTime through
        // TimeUtils.format.
        return "SyncAdLoader{" +
                "adPlaceBean=" + adPlaceBean +
                ", loadPosition=" + loadPosition +
                ", adSources=" + adSources +
                ", isLoadingError=" + loadFailed +
                ", loadStartTime=" + TimeUtils.format(loadStartTime) +
                '}';
    }
}
