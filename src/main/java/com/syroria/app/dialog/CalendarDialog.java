/*
 * Bottom-sheet date picker with three wheels for year (1940–2050), month and day. show() inflates
 * the layout and fills the wheels, then selects a given yyyy-MM-dd date, or today, after a short
 * delay. Wheel listeners keep the year, month and day fields in step and rebuild the day list when
 * year or month changes. Confirm rejects dates later than the moment the dialog was constructed;
 * otherwise it passes the formatted date to the listener.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.TimeUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.widget.wheelview.adapter.ArrayWheelAdapter;
import com.syroria.app.widget.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarDialog {
    /**
     * Year wheel index 0 is this year, so a year's index is year − START_YEAR; 1990 maps to 50.
     */
    private final int START_YEAR = 1940;
    private int END_YEAR = 2050;
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.dialog_year)
    WheelView dialogYear;
    @BindView(R.id.dialog_mouth)
    WheelView dialogMouth;
    @BindView(R.id.dialog_day)
    WheelView dialogDay;
    @BindView(R.id.hint_tv)
    TextView hinTv;
    private Activity mActivity;
    private Dialog mDialog;
    private LayoutInflater mInflater;
    /**
     * Captured once in the constructor. Confirm compares against this instant, not the time of the
     * click.
     */
    private Calendar calendar;
    /**
     * Set only by the wheel selection listeners; each stays 0 until its wheel reports a selection.
     */
    private int year, month, day;
    private CalendarDataSelectedListener listener;

    public CalendarDialog(final Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        calendar = Calendar.getInstance(Locale.CHINA);
    }

    /**
     * Shorthand with an empty message, which hides the hint text.
     */
    public void show(String currentTime) {
        show(currentTime, "");
    }

    /**
     * msg must be non-null, since it is compared with equals below. Each call inflates a fresh
     * layout into the same Dialog.
     */
    public void show(String currentTime, String msg) {
        View layout = mInflater.inflate(R.layout.dialog_calendar, null);
        mDialog.setContentView(layout);
        mDialog.setCancelable(true);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.show();
        ButterKnife.bind(this, mDialog);

        // The wheels get their data before setCurrentTime schedules selections on them.
        initYear();
        initMouth();
        initDay();
        setCurrentTime(currentTime);
        if (msg.equals("")) {
            hinTv.setVisibility(View.GONE);
        } else {
            hinTv.setVisibility(View.VISIBLE);
            hinTv.setText(msg);
        }
    }

    /**
     * Expects yyyy-MM-dd. For parts 1990, 03 and 07 the wheels get indexes 50, 2 and 6.
     * Integer.valueOf drops the day's leading zero, while year and month are parsed later, inside
     * the Runnable.
     */
    private void splitDate(String currentTime) {
        final String years = currentTime.split("[-]")[0];
        final String mouths = currentTime.split("[-]")[1];
        final String days = currentTime.split("[-]")[2];
        final String year = years;
        final String mouth = mouths;
        final String day = String.valueOf(Integer.valueOf(days));

        // The selections are posted to run 50 ms later on the UI thread through cancelBtn, not
        // applied at once.
        cancelBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogYear.setSelection(Integer.parseInt(year) - START_YEAR);
                dialogMouth.setSelection(Integer.parseInt(mouth) - 1);
                dialogDay.setSelection(Integer.parseInt(day) - 1);
            }
        }, 50);
    }

    /**
     * Empty input means today. The catch retries with today only when splitDate fails
     * synchronously, such as fewer than three dash-separated parts or a non-numeric day. Year or
     * month parse errors happen inside the posted Runnable, outside this try.
     */
    private void setCurrentTime(String currentTime) {
        try {
            if (currentTime.equals("")) {
                currentTime = getTodayDate();
            }
            splitDate(currentTime);
        } catch (Exception e) {
            currentTime = getTodayDate();
            splitDate(currentTime);
        }
    }

    private void initDay() {
        ArrayWheelAdapter dayAdapter = new ArrayWheelAdapter(mActivity, false);
        dialogDay.setWheelAdapter(dayAdapter);
        dialogDay.setSkin(WheelView.Skin.Holo);
        dialogDay.setWheelData(getDayData(true));
        dialogDay.setWheelSize(5);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#34353a");
        style.textColor = Color.GRAY;
        style.selectedTextSize = 26;
        style.textSize = 21;
        dialogDay.setStyle(style);
        dialogDay.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Wheel positions are zero-based, so position 0 is day 1.
                day = position + 1;
            }
        });
    }

    /**
     * getMaxDay returns the month length plus one, so the loops with i < max produce 1日 through
     * the last day. For February in a non-leap year, max is 29, giving 1日..28日.
     */
    private ArrayList<String> getDayData(boolean isInit) {
        ArrayList<String> dayData = new ArrayList<>();

        if (isInit) {//初始化
            // The initial build uses January 1950, a 31-day month, so all 31 day entries exist
            // before a real year and month are known.
            int maxDay = getMaxDay(1950, 1);
            for (int i = 1; i < maxDay; i++) {
                dayData.add(i + "日");
            }
            return dayData;
        }
        int max = getMaxDay(year, month);
        for (int i = 1; i < max; i++) {
            dayData.add(i + "日");
        }
        return dayData;
    }

    private void initYear() {
        ArrayWheelAdapter yearAdapter = new ArrayWheelAdapter(mActivity, true);
        dialogYear.setWheelAdapter(yearAdapter);
        dialogYear.setSkin(WheelView.Skin.Holo);
        dialogYear.setWheelData(getYearData());
        dialogYear.setWheelSize(5);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#34353a");
        style.textColor = Color.GRAY;
        style.selectedTextSize = 26;
        style.textSize = 21;
        dialogYear.setStyle(style);
        dialogYear.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Labels look like 1990年; dropping the last character leaves 1990. The day list is
                // then rebuilt from the current month field.
                String years = getYearData().get(position);
                String yearNum = years.substring(0, years.length() - 1);
                year = Integer.parseInt(yearNum);
                LogUtil.i(TAG, "mYear:" + year + "mMouth:" + month + "mDay:" + day);
                ArrayList<String> dayList = getDayData(false);
                dialogDay.setWheelData(dayList);
            }
        });
    }

    private ArrayList<String> getYearData() {
        ArrayList<String> yearData = new ArrayList<>();

        for (int i = START_YEAR; i <= END_YEAR; i++) {
            yearData.add(i + "年");
        }
        return yearData;
    }

    private String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    private void initMouth() {
        ArrayWheelAdapter mouthAdapter = new ArrayWheelAdapter(mActivity, false);
        dialogMouth.setWheelAdapter(mouthAdapter);
        dialogMouth.setSkin(WheelView.Skin.Holo);
        dialogMouth.setWheelData(getMouthData());
        dialogMouth.setWheelSize(5);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#34353a");
        style.textColor = Color.GRAY;
        style.selectedTextSize = 26;
        style.textSize = 21;
        dialogMouth.setStyle(style);
        dialogMouth.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Positions 0..11 map to months 1..12. The day list is rebuilt so its length
                // matches the new month.
                month = position + 1;
                ArrayList<String> dayList = getDayData(false);
                dialogDay.setWheelData(dayList);
            }
        });
    }

    private List getMouthData() {
        ArrayList<String> mouthData = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            mouthData.add(i + "月");
        }
        return mouthData;
    }

    private int getMaxDay(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);// 年
        // Setting DATE to 1 keeps today's day of month from overflowing into the next month, for
        // example the 31st in a 30-day month, when the fields are recomputed.
        cal.set(Calendar.DATE, 1);// 日
        cal.set(Calendar.MONTH, month - 1);// 月份本身从0开始 0,1,2,3...
        int tempMaxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH) + 1;
        return tempMaxDay;
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelBtnClicked() {
        // Closes without notifying the listener.
        mDialog.dismiss();
    }

    @OnClick(R.id.confirm_btn)
    public void onConfirmBtnClicked() {
        // Without a listener the choice is not validated; the dialog just closes.
        if (listener != null) {
            int yearNum = calendar.get(Calendar.YEAR);//当前时间
            int monthNum = calendar.get(Calendar.MONTH) + 1;
            int dayNum = calendar.get(Calendar.DAY_OF_MONTH);

            // Each rejection returns before dismiss, so the dialog stays open for another choice.
            // The checks run on the year, then the month within the current year, then the day
            // within the current month.
            if (year > yearNum) {
                ToastUtil.show("不能设置未来日期哦");
                return;
            } else if (year == yearNum) {
                if (month > monthNum) {
                    ToastUtil.show("不能设置未来日期哦");
                    return;
                }
            }

            // Built without padding: year 1990, month 3, day 7 gives 1990-3-7. It is then passed
            // through TimeUtil.addZeroDate before reaching the listener.
            String timeSelected = year + "-" + month + "-" + day;
            if (year == yearNum && month == monthNum && day > dayNum) {
                ToastUtil.show("不能设置未来日期哦");
                return;
            }
            listener.onDataSelected(TimeUtil.addZeroDate(timeSelected));
        }
        mDialog.dismiss();
    }

    /**
     * Set after construction; it may be left null.
     */
    public void setOnCalendarDataSelectedListener(CalendarDataSelectedListener listener) {
        this.listener = listener;
    }

    public interface CalendarDataSelectedListener {
        void onDataSelected(String timeSelected);
    }


}
