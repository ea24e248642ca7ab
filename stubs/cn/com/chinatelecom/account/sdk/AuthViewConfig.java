// Stand-in for the China Telecom one-key sign-in SDK (cn.com.chinatelecom.account.sdk): looks of the
// authorisation page (logo, privacy text and links, privacy dialog).
package cn.com.chinatelecom.account.sdk;

public class AuthViewConfig {
    public final int logoViewId;
    public final int logoResId;
    public final int logoWidth;
    public final int logoHeight;
    public final String privacyText;
    public final int privacyTextColor;
    public final int privacyTextSizeDp;
    public final String customProtocolUrl;
    public final String customProtocolName;
    public final int dialogViewId;
    public final int dialogBackground;
    public final String dialogPrivacyText;

    private AuthViewConfig(Builder b) {
        logoViewId = b.logoViewId;
        logoResId = b.logoResId;
        logoWidth = b.logoWidth;
        logoHeight = b.logoHeight;
        privacyText = b.privacyText;
        privacyTextColor = b.privacyTextColor;
        privacyTextSizeDp = b.privacyTextSizeDp;
        customProtocolUrl = b.customProtocolUrl;
        customProtocolName = b.customProtocolName;
        dialogViewId = b.dialogViewId;
        dialogBackground = b.dialogBackground;
        dialogPrivacyText = b.dialogPrivacyText;
    }

    public static class Builder {
        private int logoViewId;
        private int logoResId;
        private int logoWidth;
        private int logoHeight;
        private String privacyText;
        private int privacyTextColor;
        private int privacyTextSizeDp;
        private String customProtocolUrl;
        private String customProtocolName;
        private int dialogViewId;
        private int dialogBackground;
        private String dialogPrivacyText;

        public Builder setLogoView(int viewId, int resId, int width, int height, boolean hidden, int offsetY) {
            logoViewId = viewId;
            logoResId = resId;
            logoWidth = width;
            logoHeight = height;
            return this;
        }

        public Builder setPrivacyTextView(int viewId, String text, int color, int sizeDp) {
            privacyText = text;
            privacyTextColor = color;
            privacyTextSizeDp = sizeDp;
            return this;
        }

        public Builder setCtAccountPrivacyProtocolLink(int start, int end, int color) {
            return this;
        }

        public Builder setCustomPrivacyProtocolLink(int start, int end, int color, String url, String name) {
            customProtocolUrl = url;
            customProtocolName = name;
            return this;
        }

        public Builder setDialogView(int viewId, int background, int color, int sizeDp) {
            dialogViewId = viewId;
            dialogBackground = background;
            return this;
        }

        public Builder setDialogPrivacyText(int viewId, String text, int color, int sizeDp) {
            dialogPrivacyText = text;
            return this;
        }

        public Builder setDialogCtAccountPrivacyProtocolLink(int start, int end, int color) {
            return this;
        }

        public Builder setDialogCustomPrivacyProtocolLink(int start, int end, int color, String url, String name) {
            return this;
        }

        public AuthViewConfig build() {
            return new AuthViewConfig(this);
        }
    }
}
