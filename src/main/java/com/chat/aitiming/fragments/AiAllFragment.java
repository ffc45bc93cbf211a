package com.chat.aitiming.fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chat.aitiming.R;

import c3.EntityAdapter;

import com.chat.aitiming.model.AiEntity;
import com.chat.aitiming.model.AiModel;

import f4.AiAllClickListener;

import java.util.ArrayList;

import u3.BaseFragment;

public class AiAllFragment extends BaseFragment {

    @BindView(R.id.ai_recyclerview)
    public RecyclerView mRv;

    public EntityAdapter adapter;
    public ArrayList entities = new ArrayList<>();
    public AiModel model;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_ai_details_layout;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void loadData() {
        // Flattens every category into one list: an entry flagged true for the category name, then
        // one flagged false per prompt. Two categories of 3 prompts give 8 entries.
        // The pager makes a page's view again when it comes back into reach: the list starts anew.
        entities.clear();
        for (int j = 0; j < model.getCategories().size(); j++) {
            AiModel.CategoriesDTO categoriesDTO = model.getCategories().get(j);
            entities.add(new AiEntity(true, categoriesDTO.getName()));

            for (int i = 0; i < categoriesDTO.getPrompts().size(); i++) {
                entities.add(new AiEntity(false, categoriesDTO.getPrompts().get(i)));
            }
        }

        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EntityAdapter(entities);
        mRv.setAdapter(adapter);

        adapter.clickListener = new AiAllClickListener(AiAllFragment.this);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Expects an AiModel under "aiModel", as put by AiFragment.getAiAllFragment; without
        // arguments getArguments() is null and this throws.
        model = (AiModel) getArguments().getSerializable("aiModel");
    }
}
