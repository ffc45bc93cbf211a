/*
 * Gives subclasses a fixed creation order. onAttach keeps the host, and onCreateView inflates
 * getLayoutId() without attaching it, binds views, then calls initViews before loadData.
 * onDestroyView releases the bindings.
 */
package u3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds its views through the fragment's
 * _ViewBinding class, then runs initViews and loadData.
 */
public abstract class BaseFragment extends Fragment {
    public Activity mActivity;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void loadData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast needs the context to be an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves the view unattached; the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // initViews runs after binding and before loadData, so the bound views exist when either
        // hook runs.
        initViews();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this relies on that having run for this
        // fragment.
        unbinder.unbind();
    }
}
