package com.syroria.app.im.acitivity.flower;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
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
import com.syroria.app.im.widget.flower.IMSendFlowerAdapter;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.UserUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Sends flowers to the chat partner in "target_id": pick a count, confirm, and the flowers are
 * bought with the user's coins. On success "send_flower" is posted (the chat then sends the flower
 * message) and the screen closes. Without enough coins it offers the coin shop.
 */
public class FlowerActivity extends BaseActivity<IBasePresenter> {

    public static final String TARGET_ID = "target_id";

    private String targetId;
    private IMSendFlowerAdapter adapter;
    private TextView myCoinTv;
    private TextView costTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_flower;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {
        setNavTitle("送鲜花");
        targetId = getIntent().getStringExtra(TARGET_ID);
        myCoinTv = (TextView) findViewById(R.id.im_flower_my_coin_tv);
        costTv = (TextView) findViewById(R.id.im_flower_cost_tv);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.im_flower_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(self, 3));
        myCoinTv.setText(UserUtil.getCoin());
        findViewById(R.id.im_flower_send_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    confirmSend(adapter.getFlowerNum());
                }
            }
        });
        HttpHelper.getInstance().loadServer(APIManager.getFlowerType(), null, new LoadListener<FlowerTypeEntity>() {
            @Override
            protected void presenterDestroy(String url, FlowerTypeEntity flowerTypeEntity) {
                super.presenterDestroy(url, flowerTypeEntity);
                List<String> flowers = flowerTypeEntity.getData().getType();
                adapter = new IMSendFlowerAdapter(self, new IMSendFlowerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int flowerCoin) {
                        costTv.setText(String.valueOf(flowerCoin));
                    }
                }, flowers);
                recyclerView.setAdapter(adapter);
                if (flowers.size() > 0) {
                    costTv.setText(flowers.get(0));
                }
            }

            @Override
            public void onSuccess(String url, FlowerTypeEntity flowerTypeEntity) {
            }
        });
    }

    private void confirmSend(final int flowerNum) {
        final IMSendFlowerDialog dialog = new IMSendFlowerDialog(self);
        dialog.show(flowerNum);
        dialog.setOnConfirmClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int coin = Integer.parseInt(UserUtil.getCoin());
                if (coin >= flowerNum) {
                    send(flowerNum);
                } else {
                    final CustomDialog customDialog = new CustomDialog(self);
                    customDialog.showCusDialog(null, "你的金币不够买花啦，赶紧去充值~", "放弃赠送", "买金币");
                    customDialog.setConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BuyZhuoBiActivity.start(self, BuyZhuoBiActivity.class);
                            customDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    private void send(final int flowerNum) {
        HttpHelper.getInstance().loadServer(APIManager.sendFlower(flowerNum, targetId, "1"), null, new LoadListener<BaseResponse>() {
            @Override
            protected void presenterDestroy(String s, BaseResponse baseResponse) {
                UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        SendFlowerEvent sendFlowerEvent = new SendFlowerEvent();
                        sendFlowerEvent.setTarget_id(targetId);
                        sendFlowerEvent.setNum(flowerNum);
                        BaseEvent<SendFlowerEvent> event = new BaseEvent<>("send_flower");
                        event.setObject(sendFlowerEvent);
                        EventBus.getDefault().post(event);
                        finish();
                    }
                }, null);
            }

            @Override
            public void onSuccess(String s, BaseResponse baseResponse) {
            }
        });
    }
}
