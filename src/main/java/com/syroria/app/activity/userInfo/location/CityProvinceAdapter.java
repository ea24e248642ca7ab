package com.syroria.app.activity.userInfo.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syroria.app.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the provinces of city.json, one name a row.
 */
public class CityProvinceAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<CityEntity.Province> provinces = new ArrayList<>();

    public CityProvinceAdapter(Context context, List<CityEntity.Province> provinces) {
        inflater = LayoutInflater.from(context);
        if (provinces != null) {
            this.provinces.addAll(provinces);
        }
    }

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public CityEntity.Province getItem(int position) {
        return provinces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(android.R.id.text1);
        name.setText(getItem(position).getP());
        return convertView;
    }
}
