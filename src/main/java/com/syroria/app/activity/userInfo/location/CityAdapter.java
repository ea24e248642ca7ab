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
 * Lists the cities of one province, one name a row.
 */
public class CityAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<CityEntity.Province.City> cities = new ArrayList<>();

    public CityAdapter(Context context, List<CityEntity.Province.City> cities) {
        inflater = LayoutInflater.from(context);
        if (cities != null) {
            this.cities.addAll(cities);
        }
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public CityEntity.Province.City getItem(int position) {
        return cities.get(position);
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
        name.setText(getItem(position).getN());
        return convertView;
    }
}
