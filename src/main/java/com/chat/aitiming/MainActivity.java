/*
 * Runs the main screen: a frame holding a chat fragment and an AI fragment, a radio group for
 * switching between them, and header buttons routed through onClick. initViews puts the chat
 * fragment in the frame at once and connects billing. initData then builds the fragments list from
 * that same chat fragment, so it expects initViews to have run first. It also registers an
 * install-state listener on the shared UpdateManager. Each resume after the first re-queries
 * subscriptions.
 */
package com.chat.aitiming;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.chat.aitiming.activity.HistoryActivity;
import com.chat.aitiming.activity.ProActivity;
import com.chat.aitiming.activity.SettingActivity;
import com.chat.aitiming.base.BaseActivity;
import com.chat.aitiming.fragments.AiFragment;
import com.chat.aitiming.fragments.ChatFragment;
import com.sanojpunchihewa.updatemanager.UpdateManager;

import broadcast.state.BroadcastObserver;
import broadcast.state.StateUpdateListener;

import java.util.ArrayList;

import app.rating.ShareUtil;

import common.AppContext;
import billing.BillingManager;
import ads.AdManager;
import status.NetworkUtils;
import callbacks.CheckedChangeCallback;
import callbacks.MainBillingListener;
import java.util.Objects;
import update.UpdateCheckCallback;
import logging.LogHolder;

public class MainActivity extends BaseActivity {
    /**
     * Index 0 is the chat fragment and index 1 the AI fragment, in the order initData adds them;
     * it stays null until initData runs.
     */
    public ArrayList fragments;
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.main_frame)
    public FrameLayout mFrame;

    @BindView(R.id.main_rgp)
    public RadioGroup mRgp;

    /**
     * querySubscriptions does nothing while this is null, so subscription refreshes only happen
     * once a client has been stored here.
     */
    public BillingClient playBillingClient;
    /**
     * Stays false until the first onResume, which only sets it; that first resume therefore skips
     * the subscription query.
     */
    public boolean resumed;

    public ChatFragment chatFragment;

    /**
     * Price and token values start empty, so onClick puts empty strings rather than null into the
     * ProActivity intent when they were never set.
     */
    public String weekMoney = "";
    public String monthMoney = "";
    public String monthPriceStr = "";
    public String yearMoney = "";
    public String yearPriceStr = "";
    public String weekToken = "";
    public String monthToken = "";
    public String yearToken = "";

    @Override
    public final Integer getLayoutId() {
        return R.layout.activity_main_layout;
    }

    @Override
    public final void initViews() {
        int flag = ChatFragment.NO_FLAG;
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        this.chatFragment = fragment;
        // replace makes the chat fragment the frame's content straight away, before the fragments
        // list exists; showFragment later finds it as the current fragment.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, fragment).commit();

        this.mRgp.setOnCheckedChangeListener(new CheckedChangeCallback(this, 0));

        this.resumed = false;
        // The listener is set first: a client that is ready at once reports setup inside connect.
        BillingManager.getInstance().listener = new MainBillingListener(this);
        BillingManager.getInstance().connect(this);
    }

    /**
     * Shows the fragment at index type and hides every other one in one transaction. Example: the
     * first call with type 1 while chat is showing hides chat and adds the AI fragment, then the
     * loop hides index 0 again. type must be 0 or 1, or get throws.
     */
    public final void showFragment(int type) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = fragmentManager.findFragmentById(R.id.main_frame);
        Fragment target = (Fragment)this.fragments.get(type);

        for(int i = 0; i < this.fragments.size(); ++i) {
            if (type == i) {
                if (target.isAdded()) {
                    transaction.hide(current).show(target);
                } else {
                    transaction.hide(current).add(R.id.main_frame, target);
                    if (target.isHidden()) {
                        transaction.show(target);
                    }
                }
            } else {
                transaction.hide((Fragment)this.fragments.get(i));
            }
        }

        // commitAllowingStateLoss does not throw when the switch comes after the activity saved
        // its state; the switch may then be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void initData() {
        // The add order fixes the tab indices that showFragment uses: chatFragment from initViews
        // first, then a new AI fragment.
        ArrayList list = new ArrayList();
        list.add(this.chatFragment);
        int index = AiFragment.TAB_ALL_INDEX;
        Bundle bundle = new Bundle();
        AiFragment aiFragment = new AiFragment();
        aiFragment.setArguments(bundle);
        list.add(aiFragment);
        this.fragments = list;

        // Start the in-app update check and listen for install state changes
        if (UpdateManager.x == null) {
            UpdateManager.x = new UpdateManager(this);
        }
        UpdateManager updateManager = UpdateManager.x;
        updateManager.t = 0;
        com.google.android.play.core.appupdate.e_2 appUpdateManager = updateManager.u;
        StateUpdateListener stateListener = updateManager.w;
        // Both locks are held while the listener is added and the receiver is updated, so the two
        // happen as one step. requireNonNull throws before a null listener reaches the list.
        synchronized (appUpdateManager) {
            BroadcastObserver observer = appUpdateManager.b;
            synchronized (observer) {
                LogHolder.log("registerListener");
                Objects.requireNonNull(stateListener, "Registered Play Core listener should not be null.");
                observer.listeners.add(stateListener);
                observer.updateReceiver();
            }
        }
        updateManager.v.e(new UpdateCheckCallback(updateManager));
        AppUpdateListener updateListener = new AppUpdateListener();
        updateManager.v.e(new com.sanojpunchihewa.updatemanager.a_2(updateListener));
    }

    @OnClick
    public void onClick(View v) {
        // Every debounced header listener set up by MainActivity_ViewBinding ends here; the view
        // id picks the action, and any other id falls to default and does nothing.
        switch (v.getId()){
            case R.id.main_history_iv:
                startActivity(new Intent(this, HistoryActivity.class));
                break;
            case R.id.main_pro_llyt:
                Intent intent = new Intent();
                intent.setClass(this, ProActivity.class);
                intent.putExtra("weekMoney", this.weekMoney);
                intent.putExtra("monthMoney", this.monthMoney);
                // Extra keys do not all match the field names (monmoStr, yearmoStr); ProActivity
                // has to read these exact keys.
                intent.putExtra("monmoStr", this.monthPriceStr);
                intent.putExtra("yearMoney", this.yearMoney);
                intent.putExtra("yearmoStr", this.yearPriceStr);
                intent.putExtra("weekToken", this.weekToken);
                intent.putExtra("monthToken", this.monthToken);
                intent.putExtra("yearToken", this.yearToken);
                this.startActivity(intent);
                break;
            case R.id.main_setting_iv:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.main_share_iv:
                ShareUtil.shareText(this, AppContext.getShareText(this));
                break;
            default:
                break;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume, right after setup, only sets the flag; later resumes, such as
        // returning from ProActivity, re-query subscriptions.
        if (this.resumed) {
            this.querySubscriptions();
        } else {
            this.resumed = true;
        }

        // Checked on every resume, so ads load again each time the screen comes back while the
        // stored state says not subscribed.
        if (!NetworkUtils.isSubscribed()) {
            AdManager.getInstance().load();
        }

    }

    /**
     * Asks the client for purchases of the subs type; the answer reaches SubscriptionQueryListener
     * asynchronously, and this method returns at once.
     */
    public final void querySubscriptions() {
        BillingClient billingClient = this.playBillingClient;
        if (billingClient != null) {
            QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
            builder.setProductType("subs");
            billingClient.queryPurchasesAsync(builder.build(), new SubscriptionQueryListener());
        }

    }

    @Override
    public final void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity, so the
        // main screen and its fragments stay as they were.
        moveTaskToBack(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
