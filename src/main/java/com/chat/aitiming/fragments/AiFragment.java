/*
 * Builds the prompt browser. It picks a prompts asset from the saved language and reads it whole
 * into a string. It parses that string into an AiModel and then builds one "All" tab and page,
 * plus one tab and page per category. The tabs and pages lists share indexes: entry 0 is "All" and
 * entry i+1 belongs to category i. If the asset can't be read or holds no category list, neither
 * the view pager nor the tab list gets an adapter.
 */
package com.chat.aitiming.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.TabClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chat.aitiming.R;

import c3.TabAdapter;
import c3.TabPagerAdapter;

import app.rating.ConfigStore;

import com.alibaba.fastjson.JSON;
import com.chat.aitiming.model.AiModel;
import com.chat.aitiming.model.AiTabModel;
import com.chat.aitiming.utils.language.LanguageType;

import f4.TabPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import prefs.PrefsManager;

import u3.BaseFragment;

public class AiFragment extends BaseFragment {
    /**
     * Stream of the chosen prompts asset, opened and closed within loadData.
     */
    public InputStream promptStream;
    /**
     * Whole text of the asset; it stays empty unless reading succeeds.
     */
    public String promptJson = "";

    @BindView(R.id.ai_viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.tab_rv)
    public RecyclerView mTabRv;

    /**
     * Page fragments for the view pager, kept index-for-index with tabs.
     */
    public ArrayList pages = new ArrayList<>();
    public ArrayList<AiTabModel> tabs = new ArrayList<>();
    public TabAdapter tabAdapter;

    /**
     * Position of the "All" tab and its page in tabs and pages.
     */
    public static final int TAB_ALL_INDEX = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_ai_layout;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void loadData() {
        Context context = getContext();
        String systemLanguage = Locale.getDefault().getLanguage();
        // Saved language setting, falling back to the system language
        if (ConfigStore.sharedPreferences == null) {
            ConfigStore.sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // The language picker saves a code such as "pt-BR"; its language part names the asset.
        String language = PrefsManager.getInstance().getString("key_cur_language", systemLanguage).split("-")[0];

        // The language part is checked against each supported language in turn, and the first
        // match picks the asset.
        try {
            if (TextUtils.equals(language, LanguageType.ENGLISH.getLanguage())) {
                promptStream = getActivity().getAssets().open("prompts.json");
            } else if (TextUtils.equals(language, LanguageType.CHINESE.getLanguage())) {
                promptStream = getActivity().getAssets().open("prompts_zh.json");
            } else if(TextUtils.equals(language, LanguageType.KOREAN.getLanguage())) {
                promptStream = getActivity().getAssets().open("prompts_ko.json");
            } else if(TextUtils.equals(language, LanguageType.JAPANESE.getLanguage())) {
                promptStream = getActivity().getAssets().open("prompts_ja.json");
            }else if(TextUtils.equals(language, LanguageType.PORTUGAL.getLanguage())) {
                promptStream = getActivity().getAssets().open("prompts_pt.json");
            }else if(TextUtils.equals(language, LanguageType.SPANISH.getLanguage())) {
                promptStream = getActivity().getAssets().open("prompts_es.json");
            }else if(TextUtils.equals(language, LanguageType.GERMAN.getLanguage())) {
                promptStream = getActivity().getAssets().open("prompts_de.json");
            }else if(TextUtils.equals(language, LanguageType.FRANCE.getLanguage())) {
                promptStream = getActivity().getAssets().open("prompts_fr.json");
            }else if(TextUtils.equals(language, LanguageType.ITALIAN.getLanguage())) {
                promptStream = getActivity().getAssets().open("prompts_it.json");
            }

            // Reads the asset in 1024-byte chunks into memory. baos.toString() then decodes the
            // bytes with the platform default charset.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = promptStream.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }
            promptStream.close();

            promptJson = baos.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(promptJson)) {
            AiModel aiModel = JSON.parseObject(promptJson, AiModel.class);

            // Tabs and pages are built only when parsing yields a category list.
            if (aiModel != null && aiModel.getCategories() != null) {
                // 0
                tabs.add(new AiTabModel(getResources().getString(R.string.main_ai_tab_all_str), true));
                // Only the "All" tab is built with the true flag. Its page gets the whole model,
                // not a single category.
                pages.add(getAiAllFragment(aiModel));
                // 1
                for (int i = 0; i < aiModel.getCategories().size(); i++) {
                    tabs.add(new AiTabModel(aiModel.getCategories().get(i).getName(), false));
                    pages.add(getAiDetailsFragment(aiModel.getCategories().get(i)));
                }


                // The child fragment manager is used because the pages are nested inside this
                // fragment.
                TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), pages);
                mViewPager.setAdapter(adapter);

                mTabRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                tabAdapter = new TabAdapter(tabs);
                mTabRv.setAdapter(tabAdapter);

                // Both listeners are given this fragment and are attached only after both adapters
                // are set.
                tabAdapter.clickListener = new TabClickListener(this);

                mViewPager.addOnPageChangeListener(new TabPageChangeListener(this));
            }
        }
    }

    //首页
    private AiAllFragment getAiAllFragment(AiModel aiModel) {
        // Both page builders store their argument under "aiModel". Each page reads it back in
        // onAttach and casts it to its own type: the whole AiModel here, one CategoriesDTO below.
        Bundle bundle = new Bundle();
        bundle.putSerializable("aiModel", aiModel);

        AiAllFragment aiAllFragment = new AiAllFragment();
        aiAllFragment.setArguments(bundle);

        return aiAllFragment;
    }

    //分类
    private AiDetailsFragment getAiDetailsFragment(AiModel.CategoriesDTO categoryModel) {
        // A page built here lists only this category's name and its prompts.
        Bundle bundle = new Bundle();
        bundle.putSerializable("aiModel", categoryModel);

        AiDetailsFragment aiDetailsFragment = new AiDetailsFragment();
        aiDetailsFragment.setArguments(bundle);

        return aiDetailsFragment;
    }

}
