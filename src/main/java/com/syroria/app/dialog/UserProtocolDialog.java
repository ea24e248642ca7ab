/*
 * Modal consent dialog for the user agreement and privacy policy. The agree and refuse labels
 * report the choice to an optional ProtocolListener and then close the dialog. The two document
 * labels open a WebActivity page and leave the dialog open. Views and click handlers are wired
 * through the ButterKnife annotations, and the layout comes from getLayoutId.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.web.WebActivity;

public class UserProtocolDialog extends BaseDialog {
    @BindView(R.id.protocol_des_tv)
    TextView protocolDesTv;
    @BindView(R.id.protocol_agree_tv)
    TextView protocolAgreeTv;
    @BindView(R.id.protocol_not_agree_tv)
    TextView protocolNotAgreeTv;
    @BindView(R.id.user_agreement_tv)
    TextView userAgreementTv;
    @BindView(R.id.user_privacy_tv)
    TextView userPrivacyTv;
    private ProtocolListener listener;

    public UserProtocolDialog(Activity activity) {
        super(activity);
    }

    /**
     * Only turns off back-key and outside-touch cancellation, so within this class the agree and
     * refuse handlers are what close the dialog.
     */
    public void show() {
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.protocol_agree_tv)
    public void onProtocolAgreeTvClicked() {
        // The listener is told before dismiss runs, and with no listener set the dialog still
        // closes.
        if (listener!=null)listener.onAgree();
        dismiss();
    }

    @OnClick(R.id.protocol_not_agree_tv)
    public void onProtocolNotAgreeTvClicked() {
        if (listener!=null)listener.onRefuse();
        dismiss();
    }

    @OnClick(R.id.user_agreement_tv)
    public void onUserAgreementTvClicked() {
        WebActivity.start(mActivity, "http://static.legaldocs.example/h5/agreement.html");
    }

    @OnClick(R.id.user_privacy_tv)
    public void onUserPrivacyTvClicked() {
        WebActivity.start(mActivity,"http://static.legaldocs.example/h5/privacy.html");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_protocol;
    }

    /**
     * Optional; when it is never set, agree and refuse only close the dialog.
     */
    public void setProtocolListener(ProtocolListener listener) {
        this.listener = listener;
    }

    public interface ProtocolListener {
        void onAgree();

        void onRefuse();

    }
}
