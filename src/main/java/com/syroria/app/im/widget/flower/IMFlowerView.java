/*
 * A flower-gift panel inside the chat screen. init checks the network and, when online, shows the
 * cached coin balance and loads flower options from the server into a three-column grid, whose
 * selection sets the cost label. The send button opens a confirm dialog; on confirm the balance is
 * compared with the selected count and either a send request goes out, then user info is refreshed
 * and a "send_flower" event carrying the friend id and count is posted on EventBus, or a recharge
 * prompt is shown. The context must be a ChattingActivity, and the adapter stays null until the
 * first load completes. onResume must be called by the host to refresh the balance.
 */
package com.syroria.app.im.widget.flower;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.IMSendFlowerDialog;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.FlowerTypeEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.SendFlowerEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Content comes from init and the server, not from setData, which does nothing.
 */
public class IMFlowerView extends BaseCustomViewGroup {

    @BindView(R.id.send_flower_recyclerView)
    RecyclerView sendFlowerRecyclerView;
    @BindView(R.id.dialog_send_flower_myCoin)
    TextView dialogSendFlowerMyCoin;
    @BindView(R.id.dialog_send_flower_cost_tv)
    TextView dialogSendFlowerCostTv;
    @BindView(R.id.dialog_send_flower_send)
    TextView dialogSendFlowerSend;
    @BindView(R.id.flower_ll)
    LinearLayout flowerLl;
    @BindView(R.id.re_load_tv)
    TextView reLoadTv;
    /**
     * Null until the flower list arrives; onViewClicked uses that to ignore taps made before
     * loading.
     */
    private IMSendFlowerAdapter adapter;


    public IMFlowerView(Context context) {
        super(context);
    }

    public IMFlowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMFlowerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Offline: the reload text replaces the panel content and nothing is requested, so any
        // adapter from an earlier load is kept.
        if (!CommonUtil.isNetworkAvailable(mContext)) {
            reLoadTv.setVisibility(VISIBLE);
            flowerLl.setVisibility(GONE);
            ToastUtil.show("您的网络不顺畅，请检查网络设置");
            return;
        }
        reLoadTv.setVisibility(GONE);
        flowerLl.setVisibility(VISIBLE);

        // The balance is read as a string from the locally cached user info.
        dialogSendFlowerMyCoin.setText(UserUtil.getCoin());
        HttpHelper.getInstance().loadServer(APIManager.getFlowerType(), null, new LoadListener<FlowerTypeEntity>() {
            @Override
            protected void presenterDestroy(String url, FlowerTypeEntity flowerTypeEntity) {
                super.presenterDestroy(url, flowerTypeEntity);
                List<String> flowers = flowerTypeEntity.getData().getType();
                sendFlowerRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                // A reload builds a new adapter, replacing the earlier one along with its
                // selection.
                adapter = new IMSendFlowerAdapter(mContext, new IMSendFlowerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int flowerCoin) {
                        // The label shows whatever coin value the adapter reports for the tapped
                        // item.
                        dialogSendFlowerCostTv.setText(String.valueOf(flowerCoin));
                    }
                }, flowers);
                sendFlowerRecyclerView.setAdapter(adapter);
                // An empty list leaves the cost label unchanged; otherwise the first entry's text
                // is shown as it stands, so ["1", "10"] shows "1".
                if (flowers.size() > 0) {
                    String cost = flowers.get(0);
                    dialogSendFlowerCostTv.setText(cost);
                }
            }

            @Override
            public void onSuccess(String url, FlowerTypeEntity flowerTypeEntity) {
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Not tied to any lifecycle here; the host calls it, and the label is rewritten from the cache
     * only after the refresh succeeds.
     */
    public void onResume() {
        UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                dialogSendFlowerMyCoin.setText(UserUtil.getCoin());
            }
        }, null);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_im_flower;
    }

    @OnClick(R.id.dialog_send_flower_send)
    public void onViewClicked() {
        // Runs before the adapter check, so it happens on every tap, even when nothing can be
        // sent.
        UmengUtil.im_chatting_send_flower();
        if (adapter == null) {
            return;
        }
        // Read at tap time, so the confirm button uses this count even if the selection changes
        // while the dialog is open.
        final int flowerNum = adapter.getFlowerNum();
        // The cast needs the view to live in an Activity context.
        final IMSendFlowerDialog sendFlowerDialog = new IMSendFlowerDialog((Activity) mContext);
        sendFlowerDialog.show(flowerNum);
        sendFlowerDialog.setOnConfirmClicked(new OnClickListener() {
            @Override
            public void onClick(View confirmBtn) {
                sendFlowerDialog.dismiss();
                // The dialog is closed first, then the cached balance string is parsed on every
                // confirm.
                int coin = Integer.parseInt(UserUtil.getCoin());
                // Equal balance is enough: with 10 coins and flowerNum 10 the request is sent;
                // with 5 coins the recharge prompt opens.
                if (coin >= flowerNum) {
                    // The cast needs the host to be a ChattingActivity, which supplies the
                    // recipient.
                    final String friendID = ((ChattingActivity) mContext).getFriendID();
                    HttpHelper.getInstance().loadServer(APIManager.sendFlower(flowerNum, friendID, "1"), null, new LoadListener<BaseResponse>() {
                        @Override
                        protected void presenterDestroy(String s, BaseResponse baseResponse) {
                            // The balance label and the event wait for a fresh user info, so they
                            // reflect the server's state after the send.
                            UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                                @Override
                                public void onSuccess(UserInfoEntity entity) {
                                    // Subscribers get the tag "send_flower" with a SendFlowerEvent
                                    // holding the recipient id and flower count.
                                    BaseEvent event = new BaseEvent("send_flower");
                                    dialogSendFlowerMyCoin.setText(UserUtil.getCoin());

                                    SendFlowerEvent sendFlowerEvent = new SendFlowerEvent();
                                    sendFlowerEvent.setTarget_id(friendID);
                                    sendFlowerEvent.setNum(flowerNum);
                                    event.setObject(sendFlowerEvent);
                                    EventBus.getDefault().post(event);
                                }
                            }, null);
                        }

                        @Override
                        public void onSuccess(String s, BaseResponse baseResponse) {
                        }
                    });
                } else {
                    // Only the confirm button gets a listener here: it opens the coin purchase
                    // screen and closes the prompt; the cancel button is just restyled gray.
                    final CustomDialog customDialog = new CustomDialog(mContext);
                    customDialog.showCusDialog(null, "你的金币不够买花啦，赶紧去充值~",
                            "放弃赠送", "买金币");
                    customDialog.getCancelBtn().setTextColor(Color.parseColor("#babcc8"));
                    customDialog.setConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BuyZhuoBiActivity.start(mContext, BuyZhuoBiActivity.class);
                            customDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Retrying reruns the whole init, network check included.
     */
    @OnClick(R.id.re_load_tv)
    public void onReLoadViewClicked() {
        init();
    }
}
