package com.belvoro.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.PreOrderModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.pay.PayResultCallBack;
import com.belvoro.player.pay.alipay.AliPayManager;
import com.belvoro.player.pay.weixin.WXPayManager;
import com.belvoro.player.utils.DisplayUtils;
import com.belvoro.player.utils.RxSchedulers;

/**
 * 支付方式选择（支付宝 / 微信）并发起支付。
 * Alipay is chosen at start. pay() creates the order for the chosen way: for Alipay the order's
 * url is the order info handed to the Alipay SDK, for WeChat the order itself is the prepay data
 * handed to the WeChat SDK.
 */
public class PayWayView extends LinearLayout {

    /**
     * pay_type value sent with createOrder.
     */
    static final int PAY_TYPE_ALIPAY = 1;
    static final int PAY_TYPE_WECHAT = 2;

    public interface OnPayWayListener {
        void onPayWaySelected(int id, RelativeLayout payView);
    }

    CheckBox alipayCheck;
    CheckBox wechatCheck;
    OnPayWayListener payWayListener;
    /**
     * Selection is kept by row view id; pay() reads it back with getSelectedId().
     */
    private final SelectableViewGroup<RelativeLayout> payWayGroup = new SelectableViewGroup<>();
    private PayResultCallBack payResultCallBack;

    public PayWayView(Context context) {
        this(context, null);
    }

    public PayWayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayWayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        alipayCheck = new CheckBox(context);
        wechatCheck = new CheckBox(context);
        // pay() and the start selection identify the rows by these ids, so they must stay
        // R.id.relative_alipay and R.id.relative_wechat.
        RelativeLayout relativeAlipay = buildPayWayRow(context, R.id.relative_alipay, "支付宝支付", alipayCheck);
        RelativeLayout relativeWechat = buildPayWayRow(context, R.id.relative_wechat, "微信支付", wechatCheck);
        payWayGroup.setViews(relativeAlipay, relativeWechat);
        payWayGroup.setSelectionListener(new PayWayCheckListener(this));
        // Alipay is the starting choice.
        payWayGroup.clickById(R.id.relative_alipay);
    }

    /**
     * One tappable row: the pay way's name on the left, its check box on the right. The box only
     * shows the state; taps go to the row.
     */
    private RelativeLayout buildPayWayRow(Context context, int id, String name, CheckBox check) {
        RelativeLayout row = new RelativeLayout(context);
        row.setId(id);
        int padding = DisplayUtils.dpToPx(context, 15);
        row.setPadding(padding, padding, padding, padding);

        TextView nameView = new TextView(context);
        nameView.setText(name);
        nameView.setTextSize(16);
        nameView.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
        row.addView(nameView, nameParams);

        // The box is neither clickable nor focusable, so taps and focus land on the row, which is
        // what the group selects.
        check.setClickable(false);
        check.setFocusable(false);
        check.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        checkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkParams.addRule(RelativeLayout.CENTER_VERTICAL);
        row.addView(check, checkParams);

        // Rows are stacked in the order built: Alipay above WeChat.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    public void setOnPayWayListener(OnPayWayListener listener) {
        payWayListener = listener;
    }

    public void setPayResultCallBack(PayResultCallBack callBack) {
        payResultCallBack = callBack;
    }

    /**
     * Creates the order for the plan rid with the chosen pay way, then pays it.
     */
    public void pay(String rid) {
        // Any selection other than the WeChat row, including none, pays with Alipay.
        boolean wechat = payWayGroup.getSelectedId() == R.id.relative_wechat;
        RequestModel requestModel = new RequestModel();
        requestModel.put("rid", rid);
        requestModel.put("pay_type", wechat ? PAY_TYPE_WECHAT : PAY_TYPE_ALIPAY);
        // Only an HttpView context gets the callbacks that take it; any other context gets the
        // default callbacks.
        HttpView httpView = getContext() instanceof HttpView ? (HttpView) getContext() : null;
        if (wechat) {
            // Both branches send the same request and differ only in how the created order is
            // handled.
            ApiClient.getService().createOrder(requestModel.getPriParams())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(httpView != null ? new PayWayPreOrderCallback(this, httpView) : new PayWayPreOrderDefaultCallback(this));
        } else {
            ApiClient.getService().createOrder(requestModel.getPriParams())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(httpView != null ? new PayWayUrlCallback(this, httpView) : new PayWayUrlDefaultCallback(this));
        }
    }

    /**
     * WeChat: the order carries the prepay fields (appid, partnerid, prepayid, package, noncestr,
     * timestamp, sign) that WXPayManager checks.
     */
    void onPreOrderCreated(PreOrderModel preOrder) {
        // payResultCallBack is read when the order arrives, so it is the callback set at that
        // moment, not the one set when pay() ran.
        WXPayManager.getInstance().pay(getContext(), JSON.toJSONString(preOrder), payResultCallBack);
    }

    /**
     * Alipay: url is the signed order info string.
     */
    void openPayUrl(String url) {
        // A new AliPayManager is made for each payment, with the callback current at this moment.
        new AliPayManager(getContext(), url, payResultCallBack).pay();
    }
}
