/*
 * Base for input screens that inflate a layout in onCreateView and then bind and set it up later,
 * in onActivityCreated. Setup runs initData, onViewBound, initListener and initView in that order
 * on each onActivityCreated, with no lazy loading or visibility tracking. It shares BaseFragment's
 * helpers: subscriptions gathered by addDisposable are cleared with the view, the saved hidden
 * flag is reapplied on recreation, and HttpView calls drive a lazily made loading dialog and
 * toasts.
 */
package com.belvoro.player.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvoro.player.http.HttpView;
import com.belvoro.player.http.LoadingDialog;
import com.belvoro.player.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseInputFragment extends Fragment implements HttpView {
    private static final String KEY_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    private static final int NO_LAYOUT = 0;
    public Context context;
    protected CompositeDisposable disposables;
    protected LoadingDialog loadingDialog;
    public View rootView;
    private Unbinder unbinder;

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initView();

    protected abstract int getLayoutId();

    /**
     * Creates the composite on first use; a null disposable is ignored.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            CompositeDisposable disposables = this.disposables;
            if (disposables == null) {
                this.disposables = new CompositeDisposable(disposable);
            } else {
                disposables.add(disposable);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Does nothing before onAttach sets context; one dialog is made and reused.
        if (this.context != null) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this.context);
            }
            this.loadingDialog.show(message, true);
        }
    }

    /**
     * clear keeps the composite reusable for the next view.
     */
    protected void clearDisposables() {
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Binding here needs rootView already inflated by onCreateView. initData runs first so
        // what it sets is in place before the listeners and initView run.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        initData();
        onViewBound();
        initListener();
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Restore the hidden state saved in onSaveInstanceState
        if (bundle != null) {
            boolean hidden = bundle.getBoolean(KEY_SAVE_IS_HIDDEN);
            // Reapplies the saved hidden flag so a fragment hidden before recreation stays hidden.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (hidden) {
                // hide hides the fragment and show shows it in the transaction.
                transaction.hide(this);
            } else {
                transaction.show(this);
            }
            transaction.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int layoutId = getLayoutId();
        // Layout id 0 returns no view and leaves rootView unset.
        if (layoutId != NO_LAYOUT) {
            this.rootView = layoutInflater.inflate(layoutId, viewGroup, false);
            return this.rootView;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearDisposables();
        // Releases the views bound in onActivityCreated.
        this.unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Read back in onCreate on recreation.
        bundle.putBoolean(KEY_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public void dismissLoading() {
        LoadingDialog dialog = this.loadingDialog;
        // No-op until showMessage has created the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    public void showToastRes(int resId) {
        ToastUtils.showToastRes(resId);
    }

    /**
     * Empty hook run after initData and before initListener and initView.
     */
    protected void onViewBound() {
    }
}
