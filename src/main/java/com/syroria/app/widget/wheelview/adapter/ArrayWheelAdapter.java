package com.syroria.app.widget.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syroria.app.widget.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本滚轮的数据源: 每项显示 toString(), 选中项按 WheelView 的 style 着色.
 */
public class ArrayWheelAdapter<T> extends BaseAdapter {

    private final Context context;
    /** 年份滚轮: 文字不截断 (如 "1990年"), 其它滚轮单行截断. */
    private final boolean isYear;
    private List<T> list = new ArrayList<>();
    private WheelView<T> wheelView;

    public ArrayWheelAdapter(Context context, boolean isYear) {
        this.context = context;
        this.isYear = isYear;
    }

    public void setWheelView(WheelView<T> wheelView) {
        this.wheelView = wheelView;
    }

    public void setData(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(!isYear);
            int height = wheelView == null ? ViewGroup.LayoutParams.WRAP_CONTENT : wheelView.getItemHeight();
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        T item = list.get(position);
        textView.setText(item == null ? "" : item.toString());
        if (wheelView != null) {
            wheelView.applyItemStyle(textView, position == wheelView.getSelection());
        }
        return textView;
    }
}
