/*
 * Home screen with fixed sample prompts, a free-question row and a native ad. A tap is routed by
 * view id, and a repeat tap that ClickUtils reports as fast for that same id is ignored. The
 * chosen text goes to openChat, which asks AdManager for an ad at the "enter" place. ChatActivity
 * starts only after that ad closes or fails, and ad shows and clicks are logged to Firebase
 * Analytics.
 */
package com.chat.aitiming.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.AdManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.ClickUtils;
import com.chat.aitiming.R;
import com.chat.aitiming.activity.ChatActivity;
import com.chat.aitiming.ads.nativeads.small.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import callbacks.AdCallback;

import status.NetworkUtils;

import u3.BaseFragment;

public class ChatFragment extends BaseFragment {

    public static final int NO_FLAG = 0;

    @BindView(R.id.ask_any_question_rlyt)
    public RelativeLayout mAskAnyQuestionRlyt;
    @BindView(R.id.writing_one_tv)
    public TextView mWritingOneTv;
    @BindView(R.id.writing_two_tv)
    public TextView mWritingTwoTv;
    @BindView(R.id.writing_three_tv)
    public TextView mWritingThreeTv;
    @BindView(R.id.email_one_tv)
    public TextView mEmailOneTv;
    @BindView(R.id.recipe_one_tv)
    public TextView mRecipeOneTv;
    @BindView(R.id.recipe_two_tv)
    public TextView mRecipeTwoTv;
    @BindView(R.id.translation_one_tv)
    public TextView mTranslationOneTv;
    @BindView(R.id.mathematical_problem_one_tv)
    public TextView mMathematicalOneTv;
    @BindView(R.id.science_one_tv)
    public TextView mScienceOneTv;
    @BindView(R.id.science_two_tv)
    public TextView mScienceTwoTv;

    /**
     * Small native ad, loaded again on each resume when NetworkUtils.isSubscribed() returns false.
     */
    @BindView(R.id.native_ad_view)
    public NativeAdView nativeAdView;
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_chat_layout;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void loadData() {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen asks for a fresh ad unless the
        // subscription check passes.
        if(!NetworkUtils.isSubscribed()){
            nativeAdView.loadAd();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @OnClick
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v){
        // Each prompt case sends the tapped view's current text with isAdvice true. A changed
        // label therefore changes the text passed to the chat screen.
        switch (v.getId()){
            case R.id.writing_one_tv:{
                if(!ClickUtils.isFastClick(v.getId())){
                    openChat(mWritingOneTv.getText().toString(), true);
                }
            }
            break;

            case R.id.writing_two_tv:{
                if(!ClickUtils.isFastClick(v.getId())){
                    openChat(mWritingTwoTv.getText().toString(), true);
                }
            }
            break;
            case R.id.writing_three_tv:{
                if(!ClickUtils.isFastClick(v.getId())){
                    openChat(mWritingThreeTv.getText().toString(), true);
                }
            }
            break;
            case R.id.email_one_tv: {
                if(!ClickUtils.isFastClick(v.getId())){
                    openChat(mEmailOneTv.getText().toString(), true);
                }
            }
            break;

            case R.id.recipe_one_tv: {
                if(!ClickUtils.isFastClick(v.getId())){
                    openChat(mRecipeOneTv.getText().toString(), true);
                }
            }
            break;

            case R.id.recipe_two_tv: {
                if(!ClickUtils.isFastClick(v.getId())){
                    openChat(mRecipeTwoTv.getText().toString(), true);
                }
            }
            break;

            case R.id.translation_one_tv: {
                if(!ClickUtils.isFastClick(v.getId())){
                    openChat(mTranslationOneTv.getText().toString(), true);
                }
            }
            break;

            // The free-question row is the only case that sends an empty string with isAdvice
            // false.
            case R.id.ask_any_question_rlyt: {
                if(!ClickUtils.isFastClick(v.getId())){
                    openChat("", false);
                }
            }
            break;

            case R.id.mathematical_problem_one_tv: {
                if(!ClickUtils.isFastClick(v.getId())){
                    openChat(mMathematicalOneTv.getText().toString(), true);
                }
            }
            break;

            case R.id.science_one_tv:{
                if(!ClickUtils.isFastClick(v.getId())){
                    openChat(mScienceOneTv.getText().toString(), true);
                }
            }
            break;

            case R.id.science_two_tv:{
                if(!ClickUtils.isFastClick(v.getId())){
                    openChat(mScienceTwoTv.getText().toString(), true);
                }
            }
            break;

            // Taps from views not listed here do nothing.
            default:
                break;
        }

    }

    /**
     * The chat screen opens from inside the ad callback, never directly. adviceStr and isAdvice
     * reach ChatActivity as the "adviceStr" and "isAdvice" extras.
     */
    public final void openChat(String adviceStr, boolean isAdvice){
        AdManager.getInstance().showAdForPlace(mActivity, "enter", false, new AdCallback(){
            @Override
            public void onAdClosed() {
                // getContext() is read when the ad closes, not when openChat was called.
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("isAdvice", isAdvice);
                intent.putExtra("adviceStr", adviceStr);
                startActivity(intent);
            }

            @Override
            public void onAdFailed(String errMsg) {
                // A failed ad takes the same path as a closed one, so the chat still opens when no
                // ad can be shown.
                onAdClosed();
            }

            @Override
            public void onAdShown() {
                // requireContext() throws if the fragment is no longer attached when the callback
                // arrives.
                FirebaseAnalytics.getInstance(requireContext()).logEvent("enter_show", new Bundle());
            }

            @Override
            public void onAdClicked() {
                // A click on the ad is logged as "enter_click", separate from the "enter_show"
                // event.
                FirebaseAnalytics.getInstance(requireContext()).logEvent("enter_click", new Bundle());
            }
        });
    }


}
