/*
 * Bottom sheet for sending flowers to a user. show checks the network, fills in the user's coins,
 * loads the flower types from the server once into a three-column grid and opens the sheet.
 * Picking an entry updates the cost shown through the adapter callback, and the send button passes
 * the adapter's chosen count to the caller's SendFlowerListener. flowerList and adapter stay null
 * until the first load finishes, and later calls to show reuse them.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.adapter.SendFlowerAdapter;
import com.syroria.app.entity.FlowerTypeEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import java.util.List;

public class SendFlowerDialog extends BaseBottomDialog {

    @BindView(R.id.dialog_send_flower_recyclerView)
    RecyclerView dialogSendFlowerRecyclerView;
    @BindView(R.id.dialog_send_flower_myCoin)
    TextView dialogSendFlowerMyCoin;
    @BindView(R.id.dialog_send_flower_cost_tv)
    TextView dialogSendFlowerCostTv;
    @BindView(R.id.dialog_send_flower_send)
    TextView dialogSendFlowerSend;
    @BindView(R.id.dialog_send_flower_nickname)
    TextView dialogSendFlowerNickname;
    private SendFlowerListener sendFlowerListener;
    private List<String> flowerList;
    private SendFlowerAdapter adapter;

    public SendFlowerDialog(Activity activity, String nickname, SendFlowerListener sendFlowerListener) {
        super(activity);
        this.sendFlowerListener = sendFlowerListener;
        // The bound nickname view is used here, so it must already be set when the base
        // constructor returns.
        this.dialogSendFlowerNickname.setText("送给 " + nickname);
    }

    public void show() {
        if (CommonUtil.isNetworkAvailable(mActivity)) {
            this.dialogSendFlowerMyCoin.setText(UserUtil.getCoin());
            if (flowerList == null) {
                // The request runs only while flowerList is null, so opening the sheet again
                // before the first reply arrives sends another request.
                HttpHelper.getInstance().loadServer(APIManager.getFlowerType(), null, new LoadListener<FlowerTypeEntity>() {
                    @Override
                    public void onSuccess(String url, FlowerTypeEntity entity) {
                    }

                    @Override
                    protected void presenterDestroy(String url, FlowerTypeEntity entity) {
                        super.presenterDestroy(url, entity);
                        flowerList = entity.getData().getType();
                        dialogSendFlowerRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
                        adapter = new SendFlowerAdapter(mActivity, new SendFlowerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int cost) {
                                dialogSendFlowerCostTv.setText(String.valueOf(cost));
                            }
                        }, flowerList);
                        dialogSendFlowerRecyclerView.setAdapter(adapter);
                        // The first entry becomes the starting cost when the list is not empty.
                        if (flowerList.size() != 0) {
                            dialogSendFlowerCostTv.setText(String.valueOf(flowerList.get(0)));
                        }

                    }
                });
            } else {
                if (flowerList.size() != 0) {
                    // Opening the sheet again resets the adapter's selection and sets the cost
                    // back to the first entry; with an empty list neither happens.
                    adapter.resetAdapter();
                    this.dialogSendFlowerCostTv.setText(String.valueOf(flowerList.get(0)));
                }
            }
            // The sheet opens at once, before a first load has returned, so the grid can stay
            // empty until the reply comes in.
            mDialog.show();
        } else {
            dismiss();
            ToastUtil.show("您的网络不顺畅，请检查网络设置");
        }
    }

    @OnClick(R.id.dialog_send_flower_send)
    public void onViewClicked() {
        // A send does nothing until the adapter exists, that is until the first load has finished,
        // and also when no listener was given.
        if (!(sendFlowerListener==null || adapter==null)) {
            sendFlowerListener.sendFlower(adapter.getFlowerNum());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_flower;
    }

    @Override
    public void dismiss() {
        mDialog.dismiss();
    }

    public interface SendFlowerListener {
        void sendFlower(int num);
    }

}
