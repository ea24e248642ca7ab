/*
 * Bottom sheet for giving flowers, paid in coins, to a trends post. show records the post id and
 * the user's coins, then either loads the flower options from the server or resets the adapter
 * from an earlier load. Send checks the balance and either opens a recharge prompt or sends the
 * request. A completed send notifies the listener, refreshes the user info and posts an EventBus
 * event carrying the count and post id.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.adapter.SendFlowerAdapter;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.FlowerTypeEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class TrendsSendFlowerDialog extends BaseBottomDialog {

    @BindView(R.id.dialog_send_flower_nickname)
    TextView dialogSendFlowerNickname;
    @BindView(R.id.dialog_send_flower_recyclerView)
    RecyclerView dialogSendFlowerRecyclerView;
    @BindView(R.id.dialog_send_flower_myCoin)
    TextView dialogSendFlowerMyCoin;
    @BindView(R.id.dialog_send_flower_cost_tv)
    TextView dialogSendFlowerCostTv;
    @BindView(R.id.dialog_send_flower_send)
    TextView dialogSendFlowerSend;

    /**
     * Told the flower count after a send completes; while it is null the send button does nothing.
     */
    private SendFlowerListener sendFlowerListener;
    /**
     * Stays null until the first flower list arrives.
     */
    private SendFlowerAdapter adapter;
    private String trends_id;//动态的id
    private List<String> flowerList;//鲜花的数据

    public interface SendFlowerListener {
        void onSendSuccess(int flowerNum);
    }

    public TrendsSendFlowerDialog(Activity activity, SendFlowerListener sendFlowerListener) {
        super(activity);
        this.sendFlowerListener = sendFlowerListener;
    }

    /**
     * @param id       动态的id
     * @param nickname 接收者昵称
     */
    public void show(String id, String nickname) {
        // Read later by onViewClicked for the request and the event.
        this.trends_id = id;

        UmengUtil.trends_flower();
        dialogSendFlowerNickname.setText("送给 " + nickname);
        // With no network the sheet is closed and a toast is shown instead.
        if (CommonUtil.isNetworkAvailable(mActivity)) {
            dialogSendFlowerMyCoin.setText(UserUtil.getCoin());

            // A null list means nothing has loaded yet, so the options are fetched only on the
            // first show of this instance and reused after that.
            if (flowerList == null) {
                HttpHelper.getInstance().loadServer(APIManager.getFlowerType(), null, new LoadListener<FlowerTypeEntity>() {
                    @Override
                    public void onSuccess(String msg, FlowerTypeEntity entity) {

                    }

                    @Override
                    protected void presenterDestroy(String msg, FlowerTypeEntity entity) {
                        super.presenterDestroy(msg, entity);

                        flowerList = entity.getData().getType();
                        dialogSendFlowerRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
                        adapter = new SendFlowerAdapter(mActivity, new SendFlowerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int num) {
                                dialogSendFlowerCostTv.setText(String.valueOf(num));
                            }
                        }, flowerList);
                        dialogSendFlowerRecyclerView.setAdapter(adapter);
                        if (flowerList.size() != 0) {
                            dialogSendFlowerCostTv.setText(String.valueOf(flowerList.get(0)));
                        }
                    }
                });
            } else if (flowerList.size() != 0) {
                adapter.resetAdapter();
                dialogSendFlowerCostTv.setText(String.valueOf(flowerList.get(0)));
            }

            // The sheet opens at once; on a first show the grid fills in when the reply arrives.
            mDialog.show();
        } else {
            dismiss();
            ToastUtil.show("您的网络不顺畅，请检查网络设置");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_flower;
    }

    @OnClick(R.id.dialog_send_flower_send)
    public void onViewClicked() {
        if (sendFlowerListener == null || adapter == null) return;

        final int flowerNum = adapter.getFlowerNum();
        // getCoin must hold a plain integer or parseInt throws; a balance of 5 against a cost of 9
        // opens the recharge prompt instead of sending.
        if (Integer.parseInt(UserUtil.getCoin()) < flowerNum) {//金额不足，弹窗充值
            final CustomDialog dialog = new CustomDialog(mActivity);
            dialog.showCusDialog(null, "你的金币不够买花啦，赶紧去充值~", "放弃赠送", "买金币");
            dialog.getCancelBtn().setTextColor(Color.parseColor("#babcc8"));
            // Either prompt button closes both the prompt and this sheet; confirm also opens the
            // coin purchase screen.
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuyZhuoBiActivity.start(mActivity, BuyZhuoBiActivity.class);
                    dialog.dismiss();
                    dismiss();
                }
            });
            dialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dismiss();
                }
            });
            return;
        }
        dismiss();
        HttpHelper.getInstance().loadServer(getTrendsSendFlowerApi(flowerNum, trends_id), null, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse entity) {
            }

            @Override
            protected void presenterDestroy(String msg, BaseResponse entity) {
                if (sendFlowerListener != null) {
                    sendFlowerListener.onSendSuccess(flowerNum);
                }
                UserUtil.refreshUserInfo();
                ToastUtil.show(entity.getMessage());

                BaseEvent baseEvent = new BaseEvent("trends_send_flower");
                baseEvent.setIntValue(flowerNum);
                // trends_id is read when this callback runs, so a show for another post in the
                // meantime changes the id sent with the event.
                baseEvent.setValue(trends_id);
                EventBus.getDefault().post(baseEvent);
            }
        });
    }

    public static APIEntity getTrendsSendFlowerApi(int flowerNum, String trends_id) {
        // With a count of 9 and post id 42, this adds id 42 and num 9 to the map returned by
        // getParam.
        APIEntity entity = new APIEntity("service", "dynamic", "flowerSend", UserUtil.getUserMap());
        HashMap<String, String> param = entity.getParam();
        param.put("id", trends_id);
        param.put("num", String.valueOf(flowerNum));
        return entity;
    }

    @Override
    public void dismiss() {
        // Closes the dialog directly rather than through the base class dismiss.
        mDialog.dismiss();
    }
}
