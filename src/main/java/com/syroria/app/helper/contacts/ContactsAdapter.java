package com.syroria.app.helper.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseListAdapter;

import java.util.List;

/**
 * Contact list adapter. Modes 0 and 1001 manage letter headers, mode 2001 shows the search label
 * on the first row only, and other modes change neither view.
 */
public class ContactsAdapter extends BaseListAdapter<ContactsInfoBean> {
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ContactsAdapter(Context context, List<ContactsInfoBean> lists) {
        super(context, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contacts, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setData(holder, position);
        return convertView;
    }

    private void setData(ViewHolder holder, int position) {
        ContactsInfoBean bean = getItem(position);
        if (bean==null){
            return;
        }
        // A letter header shows only on the first row of each group. It is hidden when the
        // previous item's raw letter equals this one (case-sensitive), even though the letter is
        // displayed upper-cased.
        if (mode == 0||mode == 1001) {
            holder.letter.setText(setStrNoNull(setStrNoNull(bean.getLetter()).toUpperCase()));
            if (position > 0) {
                if (setStrNoNull(getItem(position - 1).getLetter()).equals(bean.getLetter())) {
                    holder.letter.setVisibility(View.GONE);
                } else {
                    holder.letter.setVisibility(View.VISIBLE);
                }
            } else {
                holder.letter.setVisibility(View.VISIBLE);
            }
        }else if (mode == 2001) {
            if (position == 0){
                holder.search.setVisibility(View.VISIBLE);
            }else{
                holder.search.setVisibility(View.GONE);
            }
        }
        holder.name.setText("" + bean.getName());
        // The invite view carries its row position as its tag.
        holder.invite.setTag(position);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.name_txt)
        TextView name;      // 名字
        @BindView(R.id.invite_txt)
        TextView invite;    // 邀请
        @BindView(R.id.letter_txt)
        TextView letter;    // 字母标签
        @BindView(R.id.divider_view)
        View dividerView;   // 分隔线
        @BindView(R.id.search_txt)
        TextView search;   // 搜索
        public ViewHolder(View view) {
            super(view);
        }
    }
}
