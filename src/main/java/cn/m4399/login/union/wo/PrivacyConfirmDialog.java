/*
 * Shows a themed dialog that asks the user to accept the privacy terms before logging in. On
 * creation it takes its layout from the UI config held by the current login implementation. Cancel
 * only dismisses the dialog, while confirm runs the subclass's onConfirm and then dismisses. The
 * privacy name inside the prompt becomes a link that calls onPrivacyClick. Subclasses supply both
 * callbacks.
 */
package cn.m4399.login.union.wo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.m4399.login.union.R;
import cn.m4399.login.union.main.LoginManager;

import app.gamedetail.AuthUiConfig;

abstract class PrivacyConfirmDialog extends Dialog {

    PrivacyConfirmDialog(@NonNull Context context) {
        super(context, R.style.ct_account_dialog_theme);
    }

    private String getFormattedString(int id, Object... args) {
        return getContext().getString(id, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast expects the active login implementation to be WoLoginService; any other
        // implementation throws ClassCastException here.
        WoLoginService sdk = (WoLoginService) LoginManager.getInstance().getLoginImpl();
        AuthUiConfig uiConfig = sdk.getUiConfig();
        setContentView(uiConfig.privacyConfirmDialogLayout());

        findViewById(R.id.ct_account_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.ct_account_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onConfirm runs before dismiss, so the subclass's work starts while the dialog is
                // still attached.
                onConfirm();
                dismiss();
            }
        });

        TextView linkText = findViewById(R.id.ct_account_dialog_privacy);
        PrivacyLinkHelper linkSpan = new PrivacyLinkHelper(linkText);
        String regex = getFormattedString(R.string.unicom_link_privacy_name);
        // The link name is both placed into the prompt and used as the search text, so the link
        // lands on the first place those words occur in the formatted prompt.
        String privacy = getFormattedString(R.string.unicom_formatter_privacy_prompt, regex);
        linkSpan.setLinkText(privacy, regex, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrivacyClick();
            }
        });
    }

    abstract void onConfirm();

    abstract void onPrivacyClick();
}
