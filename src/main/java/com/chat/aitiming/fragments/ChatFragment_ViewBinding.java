/*
 * Connects ChatFragment's view fields to views found in an inflated layout, and wires click
 * handling for eleven of them. The constructor looks up each view by id, casts it into the
 * matching fragment field, and keeps its own reference to it. It then sets a listener whose only
 * job is to call the fragment's single onClick. All eleven listeners pass the clicked view itself
 * to that onClick. The native ad view is bound without a listener. unbind reverses this once: it
 * nulls the fragment fields, detaches every listener and drops the held views.
 */
package com.chat.aitiming.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.chat.aitiming.R;
import com.chat.aitiming.ads.nativeads.small.NativeAdView;

import butterknife.internal.Utils;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; null after unbind, which is how a second unbind is
   * detected.
   */
  public ChatFragment target;

  /**
   * Each of these eleven fields keeps a clicked view so unbind can remove its listener later, even
   * after the fragment field has been cleared.
   */
  public View scienceOneView;

  public View scienceTwoView;

  public View writingOneView;

  public View writingTwoView;

  public View writingThreeView;

  public View translationOneView;

  public View emailOneView;

  public View recipeOneView;

  public View recipeTwoView;

  public View mathematicalOneView;

  public View askAnyQuestionView;

  /**
   * Butter Knife's findRequiredView throws when the id is absent from source, and castView throws
   * when the view has the wrong class. In both cases the quoted string names the field in the
   * message, so a layout mismatch fails here and not later. Each block first assigns the fragment
   * field, then stores the view, then attaches a new listener bound to target.
   */
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.science_one_tv, "field 'mScienceOneTv' and method 'onClick'");
    target.mScienceOneTv = Utils.castView(view, R.id.science_one_tv, "field 'mScienceOneTv'", TextView.class);
    scienceOneView = view;
    view.setOnClickListener(new ScienceOneClickListener(target));
    view = Utils.findRequiredView(source, R.id.science_two_tv, "field 'mScienceTwoTv' and method 'onClick'");
    target.mScienceTwoTv = Utils.castView(view, R.id.science_two_tv, "field 'mScienceTwoTv'", TextView.class);
    scienceTwoView = view;
    view.setOnClickListener(new ScienceTwoClickListener(target));
    view = Utils.findRequiredView(source, R.id.writing_one_tv, "field 'mWritingOneTv' and method 'onClick'");
    target.mWritingOneTv = Utils.castView(view, R.id.writing_one_tv, "field 'mWritingOneTv'", TextView.class);
    writingOneView = view;
    view.setOnClickListener(new WritingOneClickListener(target));
    view = Utils.findRequiredView(source, R.id.writing_two_tv, "field 'mWritingTwoTv' and method 'onClick'");
    target.mWritingTwoTv = Utils.castView(view, R.id.writing_two_tv, "field 'mWritingTwoTv'", TextView.class);
    writingTwoView = view;
    view.setOnClickListener(new WritingTwoClickListener(target));
    view = Utils.findRequiredView(source, R.id.writing_three_tv, "field 'mWritingThreeTv' and method 'onClick'");
    target.mWritingThreeTv = Utils.castView(view, R.id.writing_three_tv, "field 'mWritingThreeTv'", TextView.class);
    writingThreeView = view;
    view.setOnClickListener(new WritingThreeClickListener(target));
    view = Utils.findRequiredView(source, R.id.translation_one_tv, "field 'mTranslationOneTv' and method 'onClick'");
    target.mTranslationOneTv = Utils.castView(view, R.id.translation_one_tv, "field 'mTranslationOneTv'", TextView.class);
    translationOneView = view;
    view.setOnClickListener(new TranslationOneClickListener(target));
    view = Utils.findRequiredView(source, R.id.email_one_tv, "field 'mEmailOneTv' and method 'onClick'");
    target.mEmailOneTv = Utils.castView(view, R.id.email_one_tv, "field 'mEmailOneTv'", TextView.class);
    emailOneView = view;
    view.setOnClickListener(new EmailOneClickListener(target));
    view = Utils.findRequiredView(source, R.id.recipe_one_tv, "field 'mRecipeOneTv' and method 'onClick'");
    target.mRecipeOneTv = Utils.castView(view, R.id.recipe_one_tv, "field 'mRecipeOneTv'", TextView.class);
    recipeOneView = view;
    view.setOnClickListener(new RecipeOneClickListener(target));
    view = Utils.findRequiredView(source, R.id.recipe_two_tv, "field 'mRecipeTwoTv' and method 'onClick'");
    target.mRecipeTwoTv = Utils.castView(view, R.id.recipe_two_tv, "field 'mRecipeTwoTv'", TextView.class);
    recipeTwoView = view;
    view.setOnClickListener(new RecipeTwoClickListener(target));
    view = Utils.findRequiredView(source, R.id.mathematical_problem_one_tv, "field 'mMathematicalOneTv' and method 'onClick'");
    target.mMathematicalOneTv = Utils.castView(view, R.id.mathematical_problem_one_tv, "field 'mMathematicalOneTv'", TextView.class);
    mathematicalOneView = view;
    view.setOnClickListener(new MathematicalOneClickListener(target));
    // This id is cast to RelativeLayout, not TextView, so the layout must declare it with that
    // class or a subclass.
    view = Utils.findRequiredView(source, R.id.ask_any_question_rlyt, "field 'mAskAnyQuestionRlyt' and method 'onClick'");
    target.mAskAnyQuestionRlyt = Utils.castView(view, R.id.ask_any_question_rlyt, "field 'mAskAnyQuestionRlyt'", RelativeLayout.class);
    askAnyQuestionView = view;
    view.setOnClickListener(new AskAnyQuestionClickListener(target));
    // The native ad view gets no listener and no held reference, so unbind only nulls the fragment
    // field for it.
    view = Utils.findRequiredView(source, R.id.native_ad_view, "field 'nativeAdView'");
    target.nativeAdView = Utils.castView(view, R.id.native_ad_view, "field 'nativeAdView'", NativeAdView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    // Reading target into a local and nulling the field before any other work makes the second and
    // later calls throw IllegalStateException.
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve bound fragment fields, including nativeAdView, so the fragment no longer
    // points at views from this layout.
    target.mScienceOneTv = null;
    target.mScienceTwoTv = null;
    target.mWritingOneTv = null;
    target.mWritingTwoTv = null;
    target.mWritingThreeTv = null;
    target.mTranslationOneTv = null;
    target.mEmailOneTv = null;
    target.mRecipeOneTv = null;
    target.mRecipeTwoTv = null;
    target.mMathematicalOneTv = null;
    target.mAskAnyQuestionRlyt = null;
    target.nativeAdView = null;

    // Each listener holds the fragment, so clearing it breaks the link from a still-living view
    // back to the fragment. Dropping the field then lets the view itself be released.
    scienceOneView.setOnClickListener(null);
    scienceOneView = null;
    scienceTwoView.setOnClickListener(null);
    scienceTwoView = null;
    writingOneView.setOnClickListener(null);
    writingOneView = null;
    writingTwoView.setOnClickListener(null);
    writingTwoView = null;
    writingThreeView.setOnClickListener(null);
    writingThreeView = null;
    translationOneView.setOnClickListener(null);
    translationOneView = null;
    emailOneView.setOnClickListener(null);
    emailOneView = null;
    recipeOneView.setOnClickListener(null);
    recipeOneView = null;
    recipeTwoView.setOnClickListener(null);
    recipeTwoView = null;
    mathematicalOneView.setOnClickListener(null);
    mathematicalOneView = null;
    askAnyQuestionView.setOnClickListener(null);
    askAnyQuestionView = null;
  }
}
