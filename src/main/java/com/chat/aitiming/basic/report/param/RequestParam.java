/*
 * Carries one analytics or ad report as a flat bean whose fields fastjson maps to snake_case JSON
 * keys through each @JSONField name. Callers fill it through the setters and read it back through
 * the getters. getPhoneModel is the only accessor that changes what it returns, capping the model
 * at 32 characters. Unset string fields stay null, while ecpm and adStyle default to 0 because
 * they are primitives. toString builds a readable dump for logs straight from the fields.
 */
package com.chat.aitiming.basic.report.param;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, since fastjson
 * finds the fields, accessors and annotations by reflection at run time.
 */
@Keep
public class RequestParam {
    /**
     * 国家
     */
    @JSONField(name = "country")
    private String country;
    /**
     * 运营商名称
     */
    @JSONField(name = "isp")
    private String isp;
    /**
     * 安卓版本号
     */
    @JSONField(name = "phone_sdk")
    private String phoneSdk;
    /**
     * 广告 id
     */
    @JSONField(name = "ad_object_id")
    private String adObjectId;
    /**
     * 广告位名称
     */
    @JSONField(name = "ad_place")
    private String adPlace;
    /**
     * Serialized as ad_place_id, a separate key from ad_place, so the place name and its
     * identifier travel side by side.
     */
    @JSONField(name = "ad_place_id")
    private String adPlaceID;
    /**
     * 包名
     */
    @JSONField(name = "pk")
    private String pk;
    /**
     * Serialized under the key uuid; the class only stores whatever string the caller sets and
     * produces none itself.
     */
    @JSONField(name = "uuid")
    private String uuid;
    /**
     * 事件id
     */
    @JSONField(name = "event_id")
    private String eventId;
    /**
     * 事件
     */
    @JSONField(name = "event")
    private String event;
    /**
     * 活动名称
     */
    @JSONField(name = "ad_activity")
    private String adActivity;
    /**
     * 广告来源
     */
    @JSONField(name = "ad_source")
    private String adSource;
    /**
     * Primitive double, so a report that never calls setEcpm still carries 0.0 rather than null.
     */
    @JSONField(name = "ecpm")
    private double ecpm;
    /**
     * 语言
     */
    @JSONField(name = "lang")
    private String lang;
    /**
     * 版本号
     */
    @JSONField(name = "ver")
    private String ver;
    /**
     * 首次安装包的时间
     */
    @JSONField(name = "first_install_time")
    private String firstInstallTime;
    /**
     * 手机型号
     */
    @JSONField(name = "phone_model")
    private String phoneModel;
    /**
     * 网络类型
     */
    @JSONField(name = "network_type")
    private String networkType;
    /**
     * 包最近更新时间
     */
    @JSONField(name = "last_update_time")
    private String lastUpdateTime;
    /**
     * 广告位类型
     */
    @JSONField(name = "ad_style")
    private int adStyle;
    /**
     * 是否vip
     */
    @JSONField(name = "is_vip")
    private String isVip;
    /**
     * 是否vpn登录
     */
    @JSONField(name = "is_vpn")
    private String isVpn;
    /**
     * 是否root
     */
    @JSONField(name = "is_root")
    private String isRoot;
    /**
     * Serialized as channel; like campaign below, it is free text set by the caller with no
     * checking here.
     */
    @JSONField(name = "channel")
    private String channel;
    /**
     * Serialized as campaign and kept exactly as set, so an empty string and null remain distinct
     * values.
     */
    @JSONField(name = "campaign")
    private String campaign;
    /**
     * iP地址
     */
    @JSONField(name = "ip")
    private String ip;
    /**
     * 时区
     */
    @JSONField(name = "timezone")
    private String timezone;
    /**
     * 平台
     */
    @JSONField(name = "platform")
    private String platform;

    /**
     * Every accessor from here on returns the stored field unchanged, except getPhoneModel, which
     * may shorten its value.
     */
    public String getAdActivity() {
        return adActivity;
    }

    public String getAdObjectId() {
        return adObjectId;
    }

    public String getAdPlace() {
        return adPlace;
    }

    public String getAdPlaceID() {
        return adPlaceID;
    }

    public String getAdSource() {
        return adSource;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getChannel() {
        return channel;
    }

    public String getCountry() {
        return country;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getEvent() {
        return event;
    }

    public String getEventId() {
        return eventId;
    }

    public String getFirstInstallTime() {
        return firstInstallTime;
    }

    public String getIp() {
        return ip;
    }

    public String getIsRoot() {
        return isRoot;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getIsVpn() {
        return isVpn;
    }

    public String getIsp() {
        return isp;
    }

    public String getLang() {
        return lang;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getPhoneModel() {
        // Caps the model at 32 characters: a 40-character value returns its first 32, while null,
        // an empty string or anything of 32 characters or fewer falls through unchanged.
        // TextUtils.isEmpty guards the length call, so a null model never throws here.
        if (!TextUtils.isEmpty(phoneModel) && phoneModel.length() > 32) {
            return phoneModel.substring(0, 32);
        }
        // Returns the field itself, so null stays null for callers.
        return phoneModel;
    }

    public String getPhoneSdk() {
        return phoneSdk;
    }

    public String getPk() {
        return pk;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVer() {
        return ver;
    }

    /**
     * Setters store the argument as given, with no trimming, validation or length limit; the phone
     * model cap only applies on read.
     */
    public void setAdActivity(String adActivity) {
        this.adActivity = adActivity;
    }

    public void setAdObjectId(String adObjectId) {
        this.adObjectId = adObjectId;
    }

    public void setAdPlace(String adPlace) {
        this.adPlace = adPlace;
    }

    public void setAdPlaceID(String adPlaceID) {
        this.adPlaceID = adPlaceID;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    /**
     * adStyle is primitive too, so it holds 0 until set and cannot be cleared to null.
     */
    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Takes a primitive double, so unlike the string fields, ecpm cannot be set back to null.
     */
    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFirstInstallTime(String firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsRoot(String isRoot) {
        this.isRoot = isRoot;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setIsVpn(String isVpn) {
        this.isVpn = isVpn;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPhoneSdk(String phoneSdk) {
        this.phoneSdk = phoneSdk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    @Override
    public String toString() {
        // Builds the log text field by field and reads phoneModel directly, so a model longer than
        // 32 characters shows in full here even though getPhoneModel would cut it.
        final StringBuilder sb = new StringBuilder("RequestParam{");
        // A null field prints as the text null between the quotes, because StringBuilder.append
        // writes "null" for a null String.
        sb.append("lang='").append(lang).append('\'');
        sb.append(", pk='").append(pk).append('\'');
        sb.append(", ver='").append(ver).append('\'');
        sb.append(", uuid='").append(uuid).append('\'');
        sb.append(", ip='").append(ip).append('\'');
        sb.append(", country='").append(country).append('\'');
        sb.append(", isp='").append(isp).append('\'');
        sb.append(", firstInstallTime='").append(firstInstallTime).append('\'');
        sb.append(", lastUpdateTime='").append(lastUpdateTime).append('\'');
        sb.append(", isVip='").append(isVip).append('\'');
        sb.append(", networkType='").append(networkType).append('\'');
        sb.append(", isVpn='").append(isVpn).append('\'');
        sb.append(", isRoot='").append(isRoot).append('\'');
        sb.append(", channel='").append(channel).append('\'');
        sb.append(", campaign='").append(campaign).append('\'');
        sb.append(", phoneModel='").append(phoneModel).append('\'');
        sb.append(", phoneSdk='").append(phoneSdk).append('\'');
        sb.append(", timezone='").append(timezone).append('\'');
        sb.append(", adObjectId='").append(adObjectId).append('\'');
        sb.append(", adPlace='").append(adPlace).append('\'');
        sb.append(", eventId='").append(eventId).append('\'');
        sb.append(", event='").append(event).append('\'');
        sb.append(", adActivity='").append(adActivity).append('\'');
        sb.append(", adPlaceID='").append(adPlaceID).append('\'');
        sb.append(", adSource='").append(adSource).append('\'');
        sb.append(", platform='").append(platform).append('\'');
        // ecpm is quoted like the strings, so 1.5 prints as ecpm='1.5' even though it is numeric.
        sb.append(", ecpm='").append(ecpm).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
