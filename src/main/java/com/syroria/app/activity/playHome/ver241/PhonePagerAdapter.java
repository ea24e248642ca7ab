/*
 * Pages through a list of drawable resource ids, one full-size page per id. instantiateItem wraps
 * a center-cropped ImageView in a RelativeLayout, adds it to the pager's container and returns
 * that same layout as the page key. That is why isViewFromObject compares by identity and
 * destroyItem can remove the key as a view. Tapping an image shows a toast.
 */
package com.syroria.app.activity.playHome.ver241;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.List;

public class PhonePagerAdapter extends PagerAdapter {

    private List<Integer> list;

    private Context context;

    public PhonePagerAdapter(List<Integer> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so it must not be null; later changes to it appear only
        // after notifyDataSetChanged.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Log.i("PhonePagerAdapter", "instantiateItem" + position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams imgRP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imgRP.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(imgRP);
        imageView.setImageResource(list.get(position));
        final RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(imageView);
        // PagerAdapter expects instantiateItem to add the page to the container itself.
        container.addView(relativeLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //阻止了事件传递，只有点击图片才会执行出一个toast
                Toast.makeText(context, "图片被点击", Toast.LENGTH_SHORT).show();
            }
        });
        return relativeLayout;

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged drop and rebuild all shown pages instead
        // of keeping them.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
