/*
 * Base for fragments that inflate a layout, bind it with ButterKnife and load their data lazily.
 * onCreateView inflates getLayoutId() and runs initViews once per view through
 * ensureViewsInitialized, which binds the views and then calls initView, onViewBound and
 * initListener in that order. onLazyLoad runs from onActivityCreated when the visible hint is
 * already set, or from the first true setUserVisibleHint once views exist. Later hint changes,
 * resumes and pauses feed onVisible and onInvisible. Subscriptions gathered by addDisposable are
 * cleared when the view is destroyed, and HttpView calls drive a shared loading dialog and toasts.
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

public abstract class BaseFragment extends Fragment implements HttpView {
    private static final String KEY_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    private static final int NO_LAYOUT = 0;
    public Context context;
    protected CompositeDisposable disposables;
    /**
     * Set whenever onLazyLoad is called, and checked before a first visible hint starts a load.
     */
    protected boolean dataLoaded = false;
    /**
     * True until the first false visible hint, which goes to onFirstInvisible instead of
     * onInvisible.
     */
    private boolean firstInvisibleHint = true;
    /**
     * True until the first true visible hint, which may start the lazy load; later true hints call
     * onVisible.
     */
    private boolean firstVisibleHint = true;
    /**
     * True while the current root view has been bound and set up; cleared again in onDestroyView.
     */
    private boolean initialized = false;
    protected LoadingDialog loadingDialog;
    public View rootView;
    /**
     * The first onResume does not call onVisible, so a fragment is not reported visible on its
     * first start; later resumes are.
     */
    private boolean skipFirstResume = true;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    protected abstract void initView();

    public abstract void initListener();

    protected abstract void onLazyLoad();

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
        // Does nothing before onAttach sets context; the dialog is made once and reused for later
        // messages.
        if (this.context != null) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(this.context);
            }
            this.loadingDialog.show(message, true);
        }
    }

    /**
     * clear rather than dispose leaves the composite usable, so addDisposable still works after
     * the view is rebuilt.
     */
    protected void clearDisposables() {
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Synchronized and flag-guarded so views are bound and set up once per view.
     */
    protected synchronized void ensureViewsInitialized() {
        if (!this.initialized) {
            initViews();
            this.initialized = true;
        }
    }

    /**
     * Binding comes first so the bound view fields are set before initView, onViewBound and
     * initListener use them.
     */
    public void initViews() {
        this.unbinder = ButterKnife.bind(this, this.rootView);
        initView();
        onViewBound();
        initListener();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Covers a fragment already marked visible before its activity exists. Example: a true
        // hint arriving before onCreateView finds initialized false and does not load, so the load
        // happens here instead.
        if (getUserVisibleHint()) {
            this.dataLoaded = true;
            onLazyLoad();
        }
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
            // Reapplies the saved hidden flag, so a fragment hidden before recreation comes back
            // hidden rather than shown.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (hidden) {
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
        // A layout id of 0 yields no view: rootView stays unset and views are never initialized.
        if (layoutId != NO_LAYOUT) {
            this.rootView = layoutInflater.inflate(layoutId, viewGroup, false);
            ensureViewsInitialized();
            return this.rootView;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearDisposables();
        // Releases the view fields bound in initViews.
        this.unbinder.unbind();
        // A view made again later is bound and set up again.
        this.initialized = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onInvisible fires on every pause while the hint is visible, pairing with onVisible from
        // onResume.
        if (getUserVisibleHint()) {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.skipFirstResume) {
            this.skipFirstResume = false;
        } else if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Read back in onCreate when the fragment is recreated.
        bundle.putBoolean(KEY_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first visible hint triggers the lazy load once the views exist
        if (isVisibleToUser) {
            if (this.firstVisibleHint) {
                this.firstVisibleHint = false;
                // If views are not initialized yet, the load is left to onActivityCreated;
                // dataLoaded stops a second load when onActivityCreated has already run it.
                if (this.initialized && !this.dataLoaded) {
                    this.dataLoaded = true;
                    onLazyLoad();
                }
            } else {
                onVisible();
            }
        } else if (this.firstInvisibleHint) {
            this.firstInvisibleHint = false;
            onFirstInvisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialog dialog = this.loadingDialog;
        // No-op when no message was ever shown, since the dialog is only created in showMessage.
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
     * Empty hook for subclasses, called on later true hints and on resumes after the first while
     * the hint is visible.
     */
    public void onVisible() {
    }

    /**
     * Empty hook called on false hints after the first and on pauses while the hint is visible.
     */
    public void onInvisible() {
    }

    /**
     * Empty hook run between initView and initListener.
     */
    public void onViewBound() {
    }

    /**
     * Empty hook run once, on the first false visible hint.
     */
    public void onFirstInvisible() {
    }
}
