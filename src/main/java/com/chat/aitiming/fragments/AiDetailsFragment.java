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

import f4.AiDetailsClickListener;

import java.util.ArrayList;

import u3.BaseFragment;

public class AiDetailsFragment extends BaseFragment {

    @BindView(R.id.ai_recyclerview)
    public RecyclerView mRecyclerView;

    public EntityAdapter adapter;
    public ArrayList entities = new ArrayList<>();
    public AiModel.CategoriesDTO category;


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Same "aiModel" key as AiAllFragment, but here it holds one CategoriesDTO, as put by
        // AiFragment.getAiDetailsFragment; another type fails this cast.
        category = (AiModel.CategoriesDTO) getArguments().getSerializable("aiModel");
    }

    @Override
    public final int getLayoutId() {
        // Same layout as AiAllFragment, so both bind their list to R.id.ai_recyclerview.
        return R.layout.fragment_ai_details_layout;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void loadData() {
        // One entry flagged true for the name, then one flagged false per prompt; 4 prompts give 5
        // entries.
        // The pager makes a page's view again when it comes back into reach: the list starts anew.
        entities.clear();
        entities.add(new AiEntity(true, category.getName()));

        for (int i = 0; i < category.getPrompts().size(); i++) {
            entities.add(new AiEntity(false, category.getPrompts().get(i)));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EntityAdapter(entities);
        mRecyclerView.setAdapter(adapter);

        adapter.clickListener = new AiDetailsClickListener(AiDetailsFragment.this);

    }
}
