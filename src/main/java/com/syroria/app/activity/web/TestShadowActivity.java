/*
 * Test screen. On init it has EmulatorCheckUtil read system properties into the tv text view, and
 * the start_line button opens a chat with whatever uid is typed in uid_et. ButterKnife binds the
 * views from activity_test_shadow, and getPresenter returns null, so no presenter is attached.
 */
package com.syroria.app.activity.web;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.EmulatorCheckUtil;
import com.im2.helper.ContactHelper;

import pl.droidsonroids.gif.GifImageView;

public class TestShadowActivity extends ExtraBaseActivity {


    @BindView(R.id.gif_view)
    GifImageView gifView;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.uid_et)
    EditText uidEt;
    @BindView(R.id.start_line)
    Button startLine;
    @BindView(R.id.delete_btn)
    Button deleteBtn;
    @BindView(R.id.read_json)
    TextView readJson;

    IMDemoContactAdapter contactAdapter;

    private String url = "http://apptest.example/dynamic/201808/1533113428ry847vk3j5b617454ab335.jpg?h=8802";

    private String gif_url = "http://apptest2.example/dynamic/201902/15510763730ljsy054n5c738c157e776.gif";

    @Override
    protected void init() {

        EmulatorCheckUtil.getSingleInstance().readSysProperty(this,null,tv);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_shadow;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }


    @Override
    protected void onDestroy() {
        // The contact notify listener is removed before the base class tears the screen down.
        ContactHelper.getHelper().removeContactNotifyListener();
        super.onDestroy();
    }

    @OnClick(R.id.delete_btn)
    public void onViewClicked() {
    }


    @OnClick(R.id.start_line)
    public void onStartLineViewClicked() {

        // The uid is passed exactly as typed, even when empty, and the friend name is sent as an
        // empty string.
        String uid = uidEt.getText().toString();

        Intent intent = new Intent();
        intent.putExtra("friend_uid",uid);
        intent.putExtra("friend_name","");
        ChattingActivity.start(self,intent,ChattingActivity.class);

    }
}
