/*
 * Bottom-sheet filter for matching by a sex option and an age range, with the choice stored in
 * preferences. show inflates the layout, binds views and clicks through ButterKnife, applies
 * first-time defaults, highlights the stored option and puts the stored range on the seek bar.
 * Tapping one of the three options changes the in-memory selection, and seek bar moves update
 * range_start and range_end. Confirm writes all three values to preferences, marks FIRST_CLICKED,
 * dismisses and reports to the listener. The static helpers reset stored values without an open
 * dialog.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.RangeSeekBar;

public class MateFilterDialog {

    private final String TAG = getClass().getSimpleName();
    private Activity mActivity;
    private LayoutInflater mInflater;
    private Dialog mDialog;
    private int currentPosition;

    /**
     * Defaults are option 0 and a range of 18 to 60, used both when nothing is stored and by
     * setDefaultValue.
     */
    private static int DEFAULT_POSITION = 0;
    private static int default_start = 18;
    private static int default_end = 60;
    private FilterListener listener;
    public static final String FILTER_POSITION_SEX = "mate_filter_position";
    public static final String FILTER_RANGE_START = "mate_filter_range_start";
    public static final String FILTER_RANGE_END = "mate_filter_range_end";
    public static final String FIRST_CLICKED = "first_clicked";
    public static final String FIRST_FILTER = "mate_first_filter";
    public static final String YES = "1";
    public static final String NO = "0";

    public MateFilterDialog(Activity activity){
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
    }

    public void show(){
        UmengUtil.friend_card_select();
        // The layout is inflated again on every show, so each call binds a fresh view tree to this
        // object.
        View view = mInflater.inflate(R.layout.dialog_friend_filter, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.show();

        // Binding must follow setContentView because it looks the views up in the dialog;
        // setSelected and rangeSeekBar below depend on it.
        ButterKnife.bind(this, mDialog);
        // Runs before the stored option is read, so a first-time default is already in place.
        initDefaultValue();
        setSelected(SPUtil.getInt(FILTER_POSITION_SEX, DEFAULT_POSITION));
        rangeSeekBar.setOnRangeListener(new RangeSeekBar.OnRangeListener() {
            @Override
            public void onRange(int start, int end) {
                range_start = start;
                range_end = end;
            }
        });

        // Range bounds are stored as strings and fall back to "18" and "60" when nothing is
        // stored.
        String start = SPUtil.getString(FILTER_RANGE_START, String.valueOf
                (default_start));
        String end = SPUtil.getString(FILTER_RANGE_END, String.valueOf
                (default_end));

        Log.i(TAG, "start:" + start + "end:" + end);

        // range_start and range_end keep their field values until the seek bar reports a range
        // through the listener above.
        rangeSeekBar.setRangeValue(start, end);
    }

    /**
     * Writes option 0, "18" and "60" back to preferences; FIRST_FILTER is left as it is.
     */
    public static void setDefaultValue() {
        SPUtil.setInt(FILTER_POSITION_SEX, DEFAULT_POSITION);
        SPUtil.setString(FILTER_RANGE_START, String.valueOf(default_start));
        SPUtil.setString(FILTER_RANGE_END, String.valueOf(default_end));
    }

    /**
     * Setting FIRST_FILTER back to YES makes the next initDefaultValue apply the sex-based default
     * again.
     */
    public static void clearDefaultValue() {
        SPUtil.setString(FIRST_FILTER, YES);
    }

    /**
     * 根据性别设置默认选项
     */
    public static void initDefaultValue() {
        // Acts only for a logged-in user, and only once: FIRST_FILTER, read as "1" when absent, is
        // set to "0" before the option is stored. User sex "1" maps to option 2, "2" maps to
        // option 1, and anything else maps to 0.
        if (!UserUtil.getLogin()) return;
        if (SPUtil.getString(FIRST_FILTER, "1").equals("1")) {
            SPUtil.setString(FIRST_FILTER, "0");
            String sex = UserUtil.getSex();
            if (sex.equals("1")) {
                SPUtil.setInt(FILTER_POSITION_SEX ,2);
            } else if (sex.equals("2")){
                SPUtil.setInt(FILTER_POSITION_SEX ,1);
            } else {
                SPUtil.setInt(FILTER_POSITION_SEX ,0);
            }
        }
    }

    @BindView(R.id.confirm_text)
    TextView confirmText;
    @BindView(R.id.null_text)
    TextView nullText;
    @BindView(R.id.boy_text)
    TextView boyText;
    @BindView(R.id.girl_text)
    TextView girlText;
    @BindView(R.id.range_seek_bar)
    RangeSeekBar rangeSeekBar;
    /**
     * These hold the range that confirm will save; they start at 18 and 60 for each new dialog
     * object.
     */
    private int range_start = default_start;
    private int range_end = default_end;
    /**
     * The highlighted option, 0, 1 or 2, written by setSelected and saved by confirm.
     */
    private int sex;

    @OnClick(R.id.confirm_text)
    public void onViewClicked() {
        // Saving happens before the dismiss and before the listener runs, so a listener that reads
        // preferences sees the new values.
        SPUtil.setInt(FILTER_POSITION_SEX, sex);
        SPUtil.setString(FILTER_RANGE_START, String.valueOf(range_start));
        SPUtil.setString(FILTER_RANGE_END, String.valueOf(range_end));
        SPUtil.setString(FIRST_CLICKED, "1");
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
     * Option 0 is nullText, 1 is boyText and 2 is girlText. The chosen view gets white text and
     * the highlighted background, and the other two get grey text and the plain background. Any
     * other value is still stored in sex but leaves the colors unchanged.
     */
    private void setSelected(int sex) {
        this.sex = sex;
        switch (sex) {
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

    @OnClick(R.id.boy_text)
    public void onBoyTextClicked() {
        setSelected(1);
    }

    @OnClick(R.id.girl_text)
    public void onGirlTextClicked() {
        setSelected(2);
    }

    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    public interface FilterListener {
        void onRange(int start, int end, int sex);
    }

}
