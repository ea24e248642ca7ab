package com.syroria.app.activity.userInfo.idAuthentication;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.entity.IdCardEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.utils.StringUtils;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;

/**
 * Real-name authentication: the user enters a real name and an 18-character ID-card number, which
 * are saved to the account. An account already authenticated sees its masked record instead.
 * The "from" extra tells where it was opened: "login" (the login needs authentication: leaving
 * without it logs the user out again), "voice_room", or none (profile, tasks).
 */
public class IDAuthenticationActivity extends ExtraBaseActivity<IIDAuthenticationPresenter> implements IIDAuthenticationView {

    @BindView(R.id.id_auth_form_ll)
    LinearLayout idAuthFormLl;
    @BindView(R.id.id_auth_name_et)
    EditText idAuthNameEt;
    @BindView(R.id.id_auth_card_et)
    EditText idAuthCardEt;
    @BindView(R.id.id_auth_commit_tv)
    TextView idAuthCommitTv;
    @BindView(R.id.id_auth_info_tv)
    TextView idAuthInfoTv;

    private String from;
    private boolean authenticated;

    @Override protected int getLayoutId() {
        return R.layout.activity_id_authentication;
    }

    @Override protected IIDAuthenticationPresenter getPresenter() {
        return new IDAuthenticationPresenterImpl(this);
    }

    @Override protected void init() {
        setNavTitle("实名认证");
        from = getIntent().getStringExtra("from");
        authenticated = UserUtil.getIscard().equals("1");
        if (authenticated) {
            idAuthFormLl.setVisibility(View.GONE);
            idAuthInfoTv.setVisibility(View.VISIBLE);
            presenter.getIdCard();
        } else {
            idAuthFormLl.setVisibility(View.VISIBLE);
            idAuthInfoTv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.id_auth_commit_tv)
    public void onCommitClicked() {
        String name = idAuthNameEt.getText().toString().trim();
        String idCard = idAuthCardEt.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(name) || !StringUtils.isChinese(name)) {
            ToastUtil.show("姓名只能为汉字");
            return;
        }
        if (idCard.length() != 18 || !StringUtils.isInteger(idCard.substring(0, 17))
                || !StringUtils.isIntegerOrX(idCard)) {
            ToastUtil.show("请输入18位身份证号");
            return;
        }
        presenter.saveIdCard(name, idCard);
    }

    @Override
    public void getIdCardSuccess(IdCardEntity entity) {
        IdCardEntity.DataBean dataBean = entity == null ? null : entity.getData();
        if (dataBean == null || dataBean.getIdcard() == null || dataBean.getIdcard().length() < 18) {
            idAuthInfoTv.setText("已实名认证");
            return;
        }
        String id = dataBean.getName() + "(" + dataBean.getIdcard().substring(0, 4) + "****"
                + dataBean.getIdcard().substring(14, 18) + ")";
        idAuthInfoTv.setText("已实名认证：" + id);
    }

    @Override
    public void saveIdCardSuccess(String message) {
        authenticated = true;
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }
        // Opened by a login that needed authentication: that login is complete now.
        if ("login".equals(from)) {
            EventBus.getDefault().post(new BaseEvent<>("login_success"));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The login that required authentication only stands once it is done: leaving the
        // screen without it signs the account out, as refusing the login dialog does.
        if (isFinishing() && "login".equals(from) && !authenticated) {
            UserUtil.loginOut();
        }
        super.onDestroy();
    }
}
