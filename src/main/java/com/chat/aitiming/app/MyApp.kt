package com.chat.aitiming.app

import androidx.core.content.ContextCompat
import androidx.room.Room
import com.anythink.core.api.ATInitConfig
import com.anythink.core.api.ATNetworkConfig
import com.anythink.core.api.ATSDK
import com.anythink.network.facebook.FacebookATInitConfig
import com.anythink.network.pangle.PangleATInitConfig
import com.chat.aitiming.R
import com.chat.aitiming.db.MyDatabase
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import flurrylog.FlurryLog
import me.jessyan.autosize.AutoSize
import app.analytics.AdLog
import logging.LogHolder
import ads.AdManager
import prefs.PreferencesStore
import adconfig.AdConfig
import database.DatabaseHolder
import dbcallback.DatabaseCallback
import appcontext.AreaLogCallback
import app.ads2.AdInitListener

class MyApp : BaseStartAdApp() {
    @JvmField
    var initListener: InitSuccessListener? = null
    @JvmField
    var isAdsInitialized = false;

    override fun onCreate() {
        super.onCreate()

        MobileAds.initialize(this)
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(listOf("YOUR_TEST_DEVICE_ID"))
            .build()
        MobileAds.setRequestConfiguration(configuration)
        // The second initialize carries the completion listener, which sets isAdsInitialized, so a splash
        // that starts after setup loads the start ad at once instead of waiting for initListener.
        MobileAds.initialize(this, AdInitListener(this))

        val adManager = AdManager.getInstance()
        ContextCompat.getColor(this, R.color.common_text)
        adManager.debug = false
        adManager.mode = 1

        // 首次启动，初始化广告配置
        if (PreferencesStore.getInstance().getBoolean("key_first_init", true)) {
            AdLog.log("first run, init ads config")
            try {
                AdConfig.loadConfig(FlurryLog.getDefault())
                // Written only when loadConfig returned without throwing.
                PreferencesStore.getInstance().preferences.edit().putLong("key_ads_config_cache_ms", -1L).apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            PreferencesStore.getInstance().putBoolean(
                "key_first_init", false, false
            )
        }
        // 关闭测试广告
        PreferencesStore.getInstance().putBoolean("key_load_test_ads", false, false)

        val initConfigList: MutableList<ATInitConfig> = ArrayList()
        // pangle
        initConfigList.add(PangleATInitConfig("YOUR_PANGLE_APP_ID"))
        // fan
        initConfigList.add(FacebookATInitConfig())

        val config: ATNetworkConfig = ATNetworkConfig.Builder()
            .withInitConfigList(initConfigList)
            .build()

        ATSDK.setNetworkLogDebug(false)

        LogHolder.log("TopOn SDK version: " + ATSDK.getSDKVersionName())

        ATSDK.init(
            applicationContext,
            "YOUR_TOPON_APP_ID", // AppId
            "YOUR_TOPON_APP_KEY", // AppKey
            config
        )
        ATSDK.getArea(AreaLogCallback())

        // 初始化数据库
        DatabaseHolder.getInstance().context = this

        // autosize
        AutoSize.initCompatMultiProcess(this)

        // allowMainThreadQueries lets DAO calls run on the UI thread instead of Room throwing
        // IllegalStateException; DatabaseCallback is attached to the database's open and create
        // events.
        DatabaseHolder.getInstance().database = Room.databaseBuilder(this, MyDatabase::class.java, "AitimingDb")
            .allowMainThreadQueries()
            .addCallback(DatabaseCallback())
            .build()
        // Set again last, after BaseApp assigned applicationContext during the analytics setup.
        common.AppContext.context = this
    }

    /**
     * Callback stored in initListener for code that waits on ad initialization.
     */
    interface InitSuccessListener {
        fun onInitSuccess()
    }
}
