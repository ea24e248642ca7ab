/*
 * Shows a bottom dialog where the user picks one of three positions and a numeric range, and keeps
 * both in SPUtil. show() inflates and binds the layout, then restores the stored position and
 * range. Tapping a position restyles the options and records it in sex, while the range bar's
 * listener keeps range_start and range_end current. Confirming saves all three, dismisses, and
 * reports them to the FilterListener. The static helpers reset the stored values, or set the
 * position from UserUtil.getSex() once per FIRST_FILTER reset.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.RangeSeekBar;

public class FriendFilterDialog {
    private final String TAG = getClass().getSimpleName();

    /**
     * Preference keys: the position is stored as an int, while the range bounds and FIRST_FILTER
     * are stored as strings.
     */
    public static final String FILTER_POSITION_SEX = "filter_position";
    public static final String FILTER_RANGE_START = "filter_range_start";
    public static final String FILTER_RANGE_END = "filter_range_end";
    public static final String FIRST_FILTER = "first_filter";
    /**
     * Defaults used when nothing is stored are position 0 (null_text) and a range of 18 to 60.
     */
    private static int DEFAULT_POSITION = 0;
    private static int default_start = 18;
    private static int default_end = 60;
    public static final String YES="1";
    public static final String NO="0";
    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.boy_text)
    TextView boyText;
    @BindView(R.id.girl_text)
    TextView girlText;
    @BindView(R.id.range_seek_bar)
    RangeSeekBar rangeSeekBar;
    @BindView(R.id.confirm_text)
    TextView confirmText;
    private Activity mActivity;
    private FilterListener listener;
    private Dialog mDialog;
    private LayoutInflater mInflater;

    public FriendFilterDialog(Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
    }

    public void show() {
        UmengUtil.friend_card_select();
        View layout = mInflater.inflate(R.layout.dialog_friend_filter, null);
        mDialog.setContentView(layout);
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        mDialog.show();
        // Binding must follow setContentView because the views are looked up in the dialog, and
        // setSelected and rangeSeekBar below need the bound fields.
        ButterKnife.bind(this, mDialog);
        // Restores the stored position, or 0 if none is stored, which also sets sex, so confirming
        // without a tap keeps it.
        setSelected(SPUtil.getInt(FILTER_POSITION_SEX, DEFAULT_POSITION));
        // Until the bar reports a range, range_start and range_end keep their initial values of 18
        // and 60, and onViewClicked saves whatever they hold.
        rangeSeekBar.setOnRangeListener(new RangeSeekBar.OnRangeListener() {
            @Override
            public void onRange(int start, int end) {
                range_start = start;
                range_end = end;
            }
        });

        // The bounds are read as strings because onViewClicked saves them with String.valueOf;
        // with nothing stored, the bar gets "18" and "60".
        String string_start = SPUtil.getString(FILTER_RANGE_START, String.valueOf(default_start));
        String string_end = SPUtil.getString(FILTER_RANGE_END, String.valueOf(default_end));
        Log.i(TAG, "start:" + string_start + "end:" + string_end);
        rangeSeekBar.setRangeValue(string_start, string_end);
    }

    /**
     * Overwrites all three stored filter values with the defaults and leaves FIRST_FILTER
     * untouched.
     */
    public static void setDefaultValue() {
        SPUtil.setInt(FILTER_POSITION_SEX, DEFAULT_POSITION);
        SPUtil.setString(FILTER_RANGE_START, String.valueOf(default_start));
        SPUtil.setString(FILTER_RANGE_END, String.valueOf(default_end));
    }

    /**
     * Sets FIRST_FILTER back to YES, so the next initDefaultValue call made while logged in sets
     * the position again.
     */
    public static void clearDefaultValue(){
        Log.i(FriendFilterDialog.class.getSimpleName(),"clearDefaultValue");
        SPUtil.setString(FIRST_FILTER, YES);
    }

    /**
     * Acts only for a logged-in user, and only while FIRST_FILTER is YES, which is its default;
     * the flag is flipped to NO before the position is written. A sex of "1" stores position 2
     * (girl_text), "2" stores position 1 (boy_text), and any other value stores 0.
     */
    public static void initDefaultValue() {
        if(UserUtil.getLogin()) {
            String string = SPUtil.getString(FIRST_FILTER, YES);
            Log.i(FriendFilterDialog.class.getSimpleName(), "string" + string);
            if (string.equals(YES)) {
                SPUtil.setString(FIRST_FILTER, NO);
                String userSex = UserUtil.getSex();
                Log.i(FriendFilterDialog.class.getSimpleName(), "当前未预设过性别 :" + userSex);
                if (userSex.equals("1")) {
                    SPUtil.setInt(FILTER_POSITION_SEX, 2);
                } else if (userSex.equals("2")) {
                    SPUtil.setInt(FILTER_POSITION_SEX, 1);
                } else {
                    SPUtil.setInt(FILTER_POSITION_SEX, 0);
                }
            }
        }
    }


    /**
     * Saves, dismisses, then notifies the listener. For example, if boy_text was tapped and the
     * bar last reported 20 and 35, it stores 1, "20" and "35" and calls onRange(20, 35, 1).
     */
    @OnClick(R.id.confirm_text)
    public void onViewClicked() {
        SPUtil.setInt(FILTER_POSITION_SEX, sex);
        SPUtil.setString(FILTER_RANGE_START, String.valueOf(range_start));
        SPUtil.setString(FILTER_RANGE_END, String.valueOf(range_end));
        mDialog.dismiss();
        if (listener != null) {
            listener.onRange(range_start, range_end, sex);
        }
    }

    @OnClick(R.id.null_text)
    public void onNullTextClicked() {
        setSelected(0);
    }


    /**
     * Stores the position in sex first, then highlights the chosen view and restyles the other
     * two. A value outside 0 to 2 is still stored in sex but changes no styling.
     */
    private void setSelected(int position) {
        sex = position;
        switch (position) {
            case 0:
                nullText.setTextColor(Color.parseColor("#ffffff"));
                boyText.setTextColor(Color.parseColor("#6b6b6b"));
                girlText.setTextColor(Color.parseColor("#6b6b6b"));

                nullText.setBackground(mActivity.getResources().getDrawable(R.drawable.cir_30_radio_2bb0f8_no_store));
                boyText.setBackground(mActivity.getResources().getDrawable(R.drawable.cir_30_radio_f7f9fb_no_store));
                girlText.setBackground(mActivity.getResources().getDrawable(R.drawable.cir_30_radio_f7f9fb_no_store));
                break;

            case 1:
                nullText.setTextColor(Color.parseColor("#6b6b6b"));
                boyText.setTextColor(Color.parseColor("#ffffff"));
                girlText.setTextColor(Color.parseColor("#6b6b6b"));

                nullText.setBackground(mActivity.getResources().getDrawable(R.drawable.cir_30_radio_f7f9fb_no_store));
                boyText.setBackground(mActivity.getResources().getDrawable(R.drawable.cir_30_radio_2bb0f8_no_store));
                girlText.setBackground(mActivity.getResources().getDrawable(R.drawable.cir_30_radio_f7f9fb_no_store));
                break;

            case 2:
                nullText.setTextColor(Color.parseColor("#6b6b6b"));
                boyText.setTextColor(Color.parseColor("#6b6b6b"));
                girlText.setTextColor(Color.parseColor("#ffffff"));

                nullText.setBackground(mActivity.getResources().getDrawable(R.drawable.cir_30_radio_f7f9fb_no_store));
                boyText.setBackground(mActivity.getResources().getDrawable(R.drawable.cir_30_radio_f7f9fb_no_store));
                girlText.setBackground(mActivity.getResources().getDrawable(R.drawable.cir_30_radio_2bb0f8_no_store));
                break;
        }
    }

    private int currentPosition;
    private int range_start = default_start;
    private int range_end = default_end;
    /**
     * 0 means null_text, 1 means boy_text and 2 means girl_text; it is set only through
     * setSelected.
     */
    private int sex;

    @OnClick(R.id.boy_text)
    public void onBoyTextClicked() {
        setSelected(1);
    }

    @OnClick(R.id.girl_text)
    public void onGirlTextClicked() {
        setSelected(2);
    }


    /**
     * The listener is optional; without one, confirming still saves and dismisses.
     */
    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    public interface FilterListener {
        void onRange(int start, int end, int position);
    }
}
