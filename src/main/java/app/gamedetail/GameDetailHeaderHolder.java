/*
 * Binds the header of a game detail list: icon, name, player count, download size, ad indicator
 * and recommend score. bindView first places the header below a video area when the game has one.
 * It then sizes the name by its length, formats size and player count, reloads the icon only when
 * its URL changes, and picks recommend artwork by type. lastLogoUrl is the only state kept between
 * binds. formatNumberToMillion turns large counts into 万 (ten-thousand) form.
 */
package app.gamedetail;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_image.ImageLoader;
import com.syroria.module_virtualApp.R;
import com.framework.utils.DensityUtils;
import com.framework.utils.DeviceUtils;
import com.framework.utils.StringUtils;

public class GameDetailHeaderHolder extends ContextViewHolder {
    ImageView iconView;
    TextView nameView;
    TextView playerNumView;
    TextView sizeView;
    TextView adView;
    ImageView adIconView;
    ImageView safeIconView;
    ConstraintLayout headerLayout;
    TextView recommendValueView;
    RelativeLayout recommendLayout;
    ImageView valueLevelView;
    LinearLayout valueLayout;
    /**
     * Starts empty, so the first bind with a non-empty logo URL always loads the icon.
     */
    private String lastLogoUrl = "";

    public GameDetailHeaderHolder(Context context, View itemView) {
        super(context, itemView);
        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        nameView = (TextView) itemView.findViewById(R.id.tv_game_name);
        playerNumView = (TextView) itemView.findViewById(R.id.tv_player_num);
        sizeView = (TextView) itemView.findViewById(R.id.tv_game_size);
        adView = (TextView) itemView.findViewById(R.id.tv_game_attr_ad);
        adIconView = (ImageView) itemView.findViewById(R.id.icon_ad);
        safeIconView = (ImageView) itemView.findViewById(R.id.icon_safe);
        headerLayout = (ConstraintLayout) itemView.findViewById(R.id.clHeader);
        recommendValueView = (TextView) itemView.findViewById(R.id.textRecommendValueTv);
        recommendLayout = (RelativeLayout) itemView.findViewById(R.id.textRecommendRl);
        valueLevelView = (ImageView) itemView.findViewById(R.id.valueLevelIv);
        valueLayout = (LinearLayout) itemView.findViewById(R.id.valueLl);
    }

    public void bindView(GameInfoModel gameInfoModel) {
        // With a video, the top margin becomes screen height minus 172dp, leaving the header's top
        // 172dp above the screen bottom; e.g. a 1920px screen at 3x density gives 1920 - 516 =
        // 1404px.
        if (gameInfoModel.isHasVideo()) {
            //header向上移动172dp
            int deviceHeight = DeviceUtils.getDeviceHeightPixels(getContext());
            LinearLayout.LayoutParams headerLayoutParams = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
            headerLayoutParams.setMargins(0, deviceHeight - DensityUtils.dip2px(getContext(), 172f), 0, 0);
            headerLayout.setLayoutParams(headerLayoutParams);
        } else {
            // The layout params stay on the view, so without this reset a video offset from an
            // earlier bind would remain.
            LinearLayout.LayoutParams headerLayoutParams = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
            headerLayoutParams.setMargins(0, 0, 0, 0);
            headerLayout.setLayoutParams(headerLayoutParams);
        }
        // Sizes of zero or less leave the size text empty.
        String sizeText = "";
        if (gameInfoModel.gameSize > 0) {
            sizeText = StringUtils.formatByteSize(gameInfoModel.gameSize);
        }
        // The formatted player_num string is passed through Html.fromHtml below, so the resource
        // may contain markup.
        String playerNumText = getContext().getString(R.string.player_num, formatNumberToMillion(gameInfoModel.getPlayerNum()));

        // Names longer than 8 characters get 15sp text with 8dp bottom padding, shorter ones 18sp
        // with 7dp; gameName must be non-null.
        int len = gameInfoModel.gameName.length();
        if (len > 8) {
            nameView.setTextSize(15);
            nameView.setPadding(0, 0, 0, DensityUtils.dip2px(BaseApplication.Companion.get(), 8));
        } else {
            nameView.setTextSize(18);
            nameView.setPadding(0, 0, 0, DensityUtils.dip2px(BaseApplication.Companion.get(), 7));
        }

        nameView.setText(gameInfoModel.gameName);
        playerNumView.setText(Html.fromHtml(playerNumText));
        sizeView.setText(sizeText);
        // equals is called on gameLogo, so it must be non-null; a URL equal to the last one skips
        // the reload.
        if (!gameInfoModel.gameLogo.equals(lastLogoUrl)) {
            lastLogoUrl = gameInfoModel.gameLogo;
            ImageLoader.getInstance().loadImage(gameInfoModel.gameLogo, iconView);
        }
        // Both the icon and the text follow isHasAdvertise: warning icon with the has-ad text, or
        // hook icon with the no-ad text.
        adIconView.setImageResource(gameInfoModel.isHasAdvertise() ? R.mipmap.va_gamedetail_ad_and_safe_icon_warn : R.mipmap.va_gamedetail_ad_and_safe_icon_hook);
        adView.setText(gameInfoModel.isHasAdvertise() ? R.string.game_has_ad : R.string.game_no_ad);

        // 设置推荐指数
        if(gameInfoModel.getRecommendType()>=0){
            // A negative type hides the whole block. Types 0 to 3 each set a matching background
            // and level image. Types above 3 show the block but keep whatever artwork was already
            // set.
            recommendLayout.setVisibility(View.VISIBLE);
            recommendValueView.setText(String.valueOf(gameInfoModel.getRecommendValue()));
            // 如果是100就把字号调小一些
            recommendValueView.setTextSize(gameInfoModel.getRecommendValue()==100?16:18);
            if(gameInfoModel.getRecommendType()==0){
                valueLayout.setBackgroundResource(R.mipmap.va_game_detail_recommend_value_rl_bg_level0);
                valueLevelView.setImageResource(R.mipmap.va_game_recommend_value_level0);
            }else if(gameInfoModel.getRecommendType()==1){
                valueLayout.setBackgroundResource(R.mipmap.va_game_detail_recommend_value_rl_bg_level1);
                valueLevelView.setImageResource(R.mipmap.va_game_recommend_value_level1);
            }else if(gameInfoModel.getRecommendType()==2){
                valueLayout.setBackgroundResource(R.mipmap.va_game_detail_recommend_value_rl_bg_level2);
                valueLevelView.setImageResource(R.mipmap.va_game_recommend_value_level2);
            }else if(gameInfoModel.getRecommendType()==3){
                valueLayout.setBackgroundResource(R.mipmap.va_game_detail_recommend_value_rl_bg_level3);
                valueLevelView.setImageResource(R.mipmap.va_game_recommend_value_level3);
            }
        }else {
            recommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Counts below 10000 are returned as plain digits; larger ones are shown in units of 10000. If
     * the remainder under 10000 is below 999, the value is truncated to a whole number, e.g. 20500
     * gives "2万+". Otherwise one decimal is used, e.g. 25300 gives "2.5万+", formatted with the
     * default locale.
     */
    public static String formatNumberToMillion(long initNumber) {
        float number = initNumber;
        String result = String.valueOf(initNumber);
        if (number >= 10000) {
            float last = number % 10000;
            if (last < 999) {
                final int n = (int) (number / 10000);
                // The digits of n hold no format specifiers, so String.format returns them
                // unchanged.
                result = String.format(String.valueOf(n)) + "万+";
            } else {
                result = String.format("%.1f万+", number / 10000);
            }
        }
        return result;
    }

}
