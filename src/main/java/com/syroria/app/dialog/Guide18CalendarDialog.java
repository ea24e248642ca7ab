/*
 * Shows a bottom-anchored dialog with three wheels for year, month and day, and reports a chosen
 * date that is not in the future to a listener. show inflates and binds the layout, fills the
 * wheels, then preselects a date parsed from a "year-month-day" string, or today's date when that
 * string is empty or unreadable. The wheel callbacks store the picked values in year, month and
 * day. A change of year or month rebuilds the day list to the right length. The next button checks
 * the picked date against the calendar captured at construction, passes the result to the listener
 * and dismisses the dialog.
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

public class Guide18CalendarDialog {

    /**
     * Index 0 of the year wheel is START_YEAR, so a year's wheel position is year minus 1940. The
     * range from 1940 to 2050 gives 111 entries.
     */
    private final int START_YEAR = 1940;
    private int END_YEAR = 2050;
    private final String TAG = this.getClass().getSimpleName();
    private Activity mActivity;
    private LayoutInflater mInflater;
    private Dialog mDialog;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.dialog_year)
    WheelView dialogYear;
    @BindView(R.id.dialog_mouth)
    WheelView dialogMouth;
    @BindView(R.id.dialog_day)
    WheelView dialogDay;
    @BindView(R.id.hint_tv)
    TextView hint_tv;
    /**
     * When no listener is set, the next button only dismisses the dialog, without any date check.
     */
    private Guide18CalendarListener listener;
    /**
     * These fields hold the current wheel selections, with month and day counted from 1. Only the
     * item-selected callbacks write them.
     */
    private int year;
    private int month;
    private int day;
    /**
     * This is read as "today" in onViewClicked, so its value is fixed when the dialog object is
     * created, not when the button is pressed.
     */
    private Calendar calendar;

    public Guide18CalendarDialog(Activity activity) {
        this.mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        calendar = Calendar.getInstance(Locale.CHINA);
    }

    public void show(String currentDate) {
        // An empty hint leaves the hint text from the layout as it is.
        show(currentDate, "");
    }

    public void show(String currentDate, String hintTxt) {
        // A fresh layout is inflated on every show and replaces the dialog's previous content.
        View view = mInflater.inflate(R.layout.dialog_18_calendar, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.show();
        // Binding has to come after setContentView and before the init calls, because those calls
        // use the bound wheel fields.
        ButterKnife.bind(this, mDialog);
        //初始化年月日数据
        initYear();
        initMouth();
        initDay();
        // The preselection must run after the wheels have their data, because it selects by index
        // into those lists.
        setCurrentTime(currentDate);
        if (!hintTxt.equals("")) {
            hint_tv.setText(hintTxt);
        }
    }

    private void splitDate(String currentDate) {
        // Expects "year-month-day". Missing or non-numeric parts throw now and are caught
        // in setCurrentTime.
        String[] dates = currentDate.split("[-]");
        // Parsing and then turning the number back into text drops leading zeros. For example,
        // "2001-03-07" gives "2001", "3" and "7".
        final String year = String.valueOf(Integer.parseInt(dates[0]));
        final String mouth = String.valueOf(Integer.parseInt(dates[1]));
        final String day = String.valueOf(Integer.valueOf(dates[2]));
        // The selection is applied 50 ms later on the year wheel's handler. For 2001-3-7 that
        // selects year index 61, month index 2 and day index 6.
        dialogYear.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogYear.setSelection(Integer.parseInt(year) - START_YEAR);
                dialogMouth.setSelection(Integer.parseInt(mouth) - 1);
                dialogDay.setSelection(Integer.parseInt(day) - 1);
            }
        }, 50);

    }

    private void setCurrentTime(String currentDate) {
        // An empty string means "no date given", and today's date is used in its place.
        if (currentDate.equals("")) {
            currentDate = getTodayDate();
        }
        try {
            splitDate(currentDate);
        } catch (Exception e) {
            // The fallback uses today's date in yyyy-MM-dd form, which always splits into three
            // numeric parts.
            splitDate(getTodayDate());
        }
    }

    private void initDay() {
        dialogDay.setWheelAdapter(new ArrayWheelAdapter(mActivity, false)); // 文本数据源
        dialogDay.setSkin(WheelView.Skin.Holo);
        // The first day list is built from January 1950, which gives 31 entries. It is replaced as
        // soon as a year or month is selected.
        ArrayList<String> data = getDayData(true);
        dialogDay.setWheelData(data); // 日期数据源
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
                // Wheel positions start at 0 while days start at 1, so position 0 means day 1.
                day = position + 1;
            }
        });
    }

    /**
     * 处理数据源
     *
     * @param isOriginal 为true时取默认的天数，否则按当前选择的年月
     */
    private ArrayList<String> getDayData(boolean isOriginal) {
        ArrayList<String> data;
        if (isOriginal) {
            data = new ArrayList<>();
            // 默认按1950年1月的天数取
            int max = getMaxDay(1950, 1);
            // getMaxDay returns the month's length plus one, which is why this loop uses "<". A
            // 31-day month gives max 32, so the entries run from 1 to 31.
            for (int i = 1; i < max; i++) {
                data.add(i + "日");
            }
            return data;
        } else {
            data = new ArrayList<>();
            // This branch uses the year and month stored by the wheel callbacks.
            for (int i = 1; i < getMaxDay(year, month); i++) {
                data.add(i + "日");
            }
            return data;
        }
    }

    private void initYear() {
        dialogYear.setWheelAdapter(new ArrayWheelAdapter(mActivity, true)); // 文本数据源
        dialogYear.setSkin(WheelView.Skin.Holo);
        ArrayList<String> data = getYearData();
        dialogYear.setWheelData(data); // 年份数据源
        dialogYear.setWheelSize(5);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#34353a");
        style.textColor = Color.GRAY;
        style.selectedTextSize = 26;
        style.textSize = 21;
        dialogYear.setStyle(style);
        dialogYear.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                // The year list is rebuilt and its entry at index i is read. Removing the
                // one-character suffix turns an entry such as "1995年" into 1995.
                String year = getYearData().get(i);
                year = year.substring(0, year.length() - 1);
                Guide18CalendarDialog.this.year = Integer.parseInt(year);
                LogUtil.i(TAG, "mYear:" + Guide18CalendarDialog.this.year + "mMouth:" + Guide18CalendarDialog.this.month + "mDay:" + Guide18CalendarDialog.this.day);
                // The day list is rebuilt for the new year, so February has 29 entries in a leap
                // year and 28 otherwise.
                ArrayList<String> data = getDayData(false);
                dialogDay.setWheelData(data);
            }
        });
    }

    private ArrayList<String> getYearData() {
        ArrayList<String> data = new ArrayList<>();
        for (int i = START_YEAR; i <= END_YEAR; i++) {
            data.add(i + "年");
        }
        return data;
    }

    private String getTodayDate() {
        // This pattern matches the "year-month-day" split that splitDate expects.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date current = new Date();
        return format.format(current);
    }

    private void initMouth() {
        dialogMouth.setWheelAdapter(new ArrayWheelAdapter(mActivity, false)); // 文本数据源
        dialogMouth.setSkin(WheelView.Skin.Holo);
        List<String> data = getMouthData();
        dialogMouth.setWheelData(data); // 月份数据源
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
                // Month positions 0 to 11 are stored as months 1 to 12.
                Guide18CalendarDialog.this.month = position + 1;
                ArrayList<String> data = getDayData(false);
                // The day list is rebuilt for the new month. For example, month 4 gives 30
                // entries.
                dialogDay.setWheelData(data);
            }
        });
    }

    private List getMouthData() {
        List<String> data = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            data.add(i + "月");
        }
        return data;
    }

    /**
     * 获取该月的天数再加一
     *
     * @param year
     * @param mouth 1-12
     */
    private int getMaxDay(int year, int mouth) {
        // The day is set to 1 so that a current day-of-month such as 31 cannot push a shorter
        // month into the next one before its length is read.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.DATE, 1);
        a.set(Calendar.MONTH, mouth - 1);
        int actualMaximum = a.getActualMaximum(Calendar.DATE);
        // The extra one matches the "<" loops in getDayData.
        return actualMaximum + 1;
    }

    @OnClick(R.id.next_btn)
    public void onViewClicked() {
        if (listener != null) {
            //下一步
            int todayYear = calendar.get(Calendar.YEAR);
            int todayMouth = calendar.get(Calendar.MONTH) + 1;
            int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
            // A later year is rejected outright. In the same year a later month is rejected, and
            // in the same year and month a later day is rejected. Each rejection shows a toast and
            // returns, which leaves the dialog open.
            if (year > todayYear) {
                //选择的年份大于今年
                ToastUtil.show("不能设置未来日期哦");
                return;
            }
            if (year == todayYear) {
                if (month > todayMouth) {
                    //选择的月份大于本月
                    ToastUtil.show("不能设置未来日期哦");
                    return;
                }
            }
            // The date is joined without padding, for example "2001-3-7". It then goes through
            // TimeUtil.addZeroDate, and that result is what the listener receives.
            String date = year + "-" + month + "-" + day;
            if (year == todayYear) {
                if (month == todayMouth) {
                    if (day > todayDay) {
                        //选择的天数大于今天
                        ToastUtil.show("不能设置未来日期哦");
                        return;
                    }
                }
            }
            listener.onDataSelected(TimeUtil.addZeroDate(date));
        }
        // This is reached only after an accepted date, or when no listener is set.
        mDialog.dismiss();
    }

    public void setGuide18CalendarListener(Guide18CalendarListener guide18CalendarListener) {
        this.listener = guide18CalendarListener;
    }

    /**
     * Receives the chosen date string once the next button accepts the date.
     */
    public interface Guide18CalendarListener {
        void onDataSelected(String calendar);
    }

}
