/*
 * Keeps a row's root view for BaseSimpleListAdapter and binds subclass @BindView fields through
 * ButterKnife on construction.
 */
package com.syroria.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder  {
    public View itemView;

    public BaseViewHolder(View view) {
        ButterKnife.bind(this, view);
        this.itemView=view;
    }

    private View getItemView(){
        return itemView;
    }

}
