package com.syroria.app.fragment.emojicon;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zhuoqu.emoji.emoji.Emojicon;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

/**
 * Grid cells of one emoji page: each cell is a text view showing one emoji; getItem gives the
 * emoji of a cell.
 */
public class EmojiconGridAdapter extends ArrayAdapter<Emojicon> {

    public EmojiconGridAdapter(Context context, List<Emojicon> data) {
        super(context, 0, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell;
        if (convertView instanceof TextView) {
            cell = (TextView) convertView;
        } else {
            cell = new EmojiconTextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                    getContext().getResources().getDisplayMetrics());
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        Emojicon emojicon = getItem(position);
        cell.setText(emojicon == null ? "" : emojicon.getEmoji());
        return cell;
    }
}
