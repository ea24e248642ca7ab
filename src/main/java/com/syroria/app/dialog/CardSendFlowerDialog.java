/*
 * Bottom dialog for sending flowers to a user, paid for with the user's coin balance. show records
 * the receiver, fills in the balance and, on the first call only, loads the flower types into a
 * three-column grid. Later calls reuse that list and reset the adapter. The send button compares
 * the chosen count with the balance: if it falls short, a top-up prompt opens; otherwise a buy
 * request is sent. On the response, the dialog notifies the listener, refreshes user info, shows
 * the server message and posts a "card_send_flower" event. Each callback's work is done in
 * presenterDestroy, and onSuccess is left empty.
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
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class CardSendFlowerDialog extends BaseBottomDialog {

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
    private SendFlowerAdapter adapter;

    private String uid;
    /**
     * Stays null until the first type-list response arrives, and show uses that null to decide
     * whether to request the list.
     */
    private List<String> flowerList;
    private SendFlowerListener sendFlowerListener;

    public CardSendFlowerDialog(Activity activity, SendFlowerListener listener) {
        super(activity);
        sendFlowerListener = listener;
    }

    public void show(String uid, String nickname) {
        this.uid = uid;
        dialogSendFlowerNickname.setText("送给 " + nickname);
        if (CommonUtil.isNetworkAvailable(mActivity)) {
            dialogSendFlowerMyCoin.setText(UserUtil.getCoin());
            // The list is fetched once per dialog instance. A later show with a non-empty list
            // skips the request and resets the adapter, and an empty list leaves the grid and cost
            // label untouched.
            if (flowerList == null) {
                HttpHelper.getInstance().loadServer(APIManager.getFlowerType(), null, new LoadListener<FlowerTypeEntity>() {

                    @Override
                    protected void presenterDestroy(String jsonKey, FlowerTypeEntity response) {
                        super.presenterDestroy(jsonKey, response);
                        flowerList = response.getData().getType();
                        dialogSendFlowerRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
                        adapter = new SendFlowerAdapter(mActivity, new SendFlowerAdapter.OnItemClickListener() {

                            @Override
                            public void onItemClick(int num) {
                                // The cost label always shows the number the adapter last reported
                                // for a tapped item.
                                dialogSendFlowerCostTv.setText(String.valueOf(num));
                            }
                        }, flowerList);

                        dialogSendFlowerRecyclerView.setAdapter(adapter);
                        // Preselects the cost of the first type. An empty list leaves the label as
                        // it was.
                        if (flowerList.size() != 0) {
                            dialogSendFlowerCostTv.setText(String.valueOf(flowerList.get(0)));
                        }
                    }

                    @Override
                    public void onSuccess(String jsonKey, FlowerTypeEntity response) {
                    }
                });
            } else if (flowerList.size() != 0) {
                adapter.resetAdapter();
                dialogSendFlowerCostTv.setText(String.valueOf(flowerList.get(0)));
            }

            mDialog.show();
        } else {
            // Without a network connection, mDialog.show is never reached, and the user only sees
            // the toast.
            dismiss();
            ToastUtil.show("您的网络不顺畅，请检查网络设置");
        }
    }

    @OnClick(R.id.dialog_send_flower_send)
    public void onViewClicked() {
        // Does nothing when no listener was passed or when the adapter does not exist yet, because
        // the type list has not loaded.
        if (sendFlowerListener != null && adapter != null) {
            final int flowerNum = adapter.getFlowerNum();
            //如果有足够的卓币，再进行鲜花的输送，否则弹出提示框
            if (Integer.parseInt(UserUtil.getCoin()) < flowerNum) {
                final CustomDialog dialog = new CustomDialog(mActivity);
                dialog.showCusDialog(null, "你的金币不够买花啦，赶紧去充值~",
                        "放弃赠送", "买金币");
                dialog.getCancelBtn().setTextColor(Color.parseColor("#babcc8"));
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuyZhuoBiActivity.start(mActivity, BuyZhuoBiActivity.class);
                        dialog.dismiss();
                        // Both prompt buttons close the prompt and this dialog, so the user
                        // returns to the screen underneath.
                        CardSendFlowerDialog.this.dismiss();
                    }
                });
                dialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        CardSendFlowerDialog.this.dismiss();
                    }
                });
            } else {
                // The dialog closes before the request. flowerNum and uid are captured, so the
                // callback can still use them after the dialog is gone.
                dismiss();
                HttpHelper.getInstance().loadServer(sendFlower(flowerNum, uid, "3"), null, new LoadListener<BaseResponse>() {

                    @Override
                    protected void presenterDestroy(String jsonKey, BaseResponse response) {
                        if (sendFlowerListener != null) {
                            sendFlowerListener.onSendSuccess(flowerNum);
                        }
                        // Refreshes the user info after a send, so a later balance read reflects
                        // the coins just spent.
                        UserUtil.refreshUserInfo();
                        ToastUtil.show(response.getMessage());

                        // Carries the count and the receiver uid, so EventBus subscribers can
                        // update without holding a reference to this dialog.
                        BaseEvent baseEvent = new BaseEvent<>("card_send_flower");
                        baseEvent.setIntValue(flowerNum);
                        baseEvent.setValue(uid);
                        EventBus.getDefault().post(baseEvent);
                    }

                    @Override
                    public void onSuccess(String jsonKey, BaseResponse response) {
                    }
                });
            }
        }
    }

    /**
     * Static, so it builds the buy request without a dialog instance. It starts from the current
     * user's map and adds the receiver uid, the count as a string and the type code. The send
     * button passes "3" as the type.
     */
    public static APIEntity sendFlower(Integer flowerNum, String uidReceive, String type) {
        APIEntity entity = new APIEntity("service", "flower", "buy", UserUtil.getUserMap());
        HashMap<String, String> param = entity.getParam();
        param.put("uidReceive", uidReceive);//接收者uid
        param.put("num", String.valueOf(flowerNum));//送花数量
        param.put("type", type);
        return entity;
    }

    @Override
    public void dismiss() {
        // Closes only the wrapped mDialog and does not run any superclass dismiss logic.
        mDialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_flower;
    }

    public interface SendFlowerListener {
        void onSendSuccess(int flowerNum);
    }
}
