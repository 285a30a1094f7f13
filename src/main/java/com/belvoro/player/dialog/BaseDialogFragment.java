/*
 * Gives dialog fragments a shared lifecycle template. It sets a common style on attach and
 * inflates the layout id a subclass supplies. After the activity is created, it binds views and
 * runs the hooks in a fixed order: read arguments, init data, set listeners, populate. It also
 * gathers Rx subscriptions and clears them with the bindings when the view is destroyed. As an
 * HttpView, it shows and hides a lazily created loading dialog and sends toasts through
 * ToastUtils.
 */
package com.belvoro.player.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.R;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.http.LoadingDialog;
import com.belvoro.player.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment 基类
 * 用于统一事件disposable、统一处理Loading
 */
public abstract class BaseDialogFragment extends DialogFragment implements HttpView {
    /**
     * DialogFragment默认style
     */
    private static final int DEFAULT_STYLE = DialogFragment.STYLE_NORMAL;
    /**
     * Created on the first showMessage and reused afterwards.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Created on the first non-null addDisposable. It stays null until then, so code reading it
     * must check for null.
     */
    protected CompositeDisposable disposables;
    private Unbinder unbinder;
    /**
     * Set in onAttach. It is null before the fragment is attached, and showMessage checks for
     * that.
     */
    public Context context;
    public View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The style is set here because DialogFragment reads it when it builds the dialog, which
        // happens after attach.
        setStyle(DEFAULT_STYLE, R.style.BaseFragmentDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            rootView = inflater.inflate(layoutId, container, false);
            return rootView;
        }
        return null;
    }

    /**
     * populate views in onActivityCreated method
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding comes first so every @BindView field is set before the hooks touch views.
        // readArguments runs before populateViews because population uses the parsed values.
        unbinder = ButterKnife.bind(this, rootView);
        readArguments();
        initData();
        setListeners();
        populateViews();
    }

    /**
     * do something like parsing arguments
     */
    abstract protected void readArguments();

    /**
     * set listeners for views in this method.
     */
    abstract protected void setListeners();

    /**
     * populate views in this method.
     */
    abstract protected void populateViews();


    /**
     * An optional hook with an empty default. It runs between reading arguments and setting
     * listeners.
     */
    protected void initData() {
    }

    /**
     * return layout id
     */
    abstract protected int getLayoutId();


    /**
     * disposable相关代码
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) return;
        // Seeds the composite with the first disposable. Later ones are added to the same
        // container.
        if (disposables == null) {
            disposables = new CompositeDisposable(disposable);
        } else {
            disposables.add(disposable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // CompositeDisposable.clear disposes every held subscription but keeps the container
        // usable, so a recreated view can add new ones.
        clearDisposables();
        // This must come after clearing, so no subscription callback runs against views that are
        // already nulled.
        unbinder.unbind();
    }

    @Override
    public void showMessage(String info) {
        if (context != null) {
            // One loading dialog per fragment. Repeated calls only change the text shown.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            loadingDialog.show(info, true);
        }
    }

    protected void clearDisposables() {
        if (this.disposables != null) this.disposables.clear();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showToast(int msgId) {
        ToastUtils.showToastRes(msgId);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // DialogFragment.show can throw, for example an IllegalStateException after the host's
        // state is saved. The exception is logged and the dialog is simply not shown.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

}
