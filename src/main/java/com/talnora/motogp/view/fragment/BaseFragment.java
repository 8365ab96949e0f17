package com.talnora.motogp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.presenter.BasePresenter;

/**
 * The earlier app's fragments' base (written from its subclasses, no file had it): it inflates the
 * fragment's layout with its views bound, hands the made view to the fragment, gives it its
 * activity's component and lets the fragment's presenter go when the fragment is destroyed.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    /** The fragment's presenter, or null for a fragment without one. */
    protected abstract BasePresenter getPresenter();

    /** Runs once the fragment's views are made and bound. */
    protected void onViewReady(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        BasePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    /** The component of the activity (a {@link HasComponent}) that holds this fragment. */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }
}
