/*
 * Shows one set of emojis as swipeable pages of 20, each page an EmojiGridFragment, with a page
 * indicator. newInstance packs the emoji array and id into the arguments, and onCreate unpacks
 * them. onCreateView finds the pager and indicator, then onViewCreated cuts the array into pages
 * and attaches both. splitArray does the cutting and returns an array whose elements are Emojicon
 * arrays.
 */
package com.syroria.app.fragment.emoji;

import com.zhuoqu.emoji.emoji.Emojicon;
import com.zhuoqu.emoji.emoji.People;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.R;
import com.syroria.app.adapter.FragmentAdapter;
import com.syroria.app.widget.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class EmojiTabFragment extends Fragment {

    private final static String EMOJICONS_KEY = "emojicons";

    private Emojicon[] mEmojicons;

    private ViewPager mViewPager;

    private CirclePageIndicator mIndicator;

    private int id;

    /**
     * 根据一个请求的表情数组第一次生成一个实例
     * @param emojicons 源表情数组
     * @param id fragment的id
     * */
    protected static EmojiTabFragment newInstance(Emojicon[] emojicons, int id) {
        EmojiTabFragment fragment = new EmojiTabFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArray(EMOJICONS_KEY, emojicons);
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取之前存储的arguments
        Bundle bundle = getArguments();

        // Without arguments, the people set and id 0 are used.
        if (bundle == null) {
            mEmojicons = People.DATA;
            id = 0;
        } else {
            //获取之前请求的EMOJICONS_KEY一个表情数组
            Parcelable[] parcels = bundle.getParcelableArray(EMOJICONS_KEY);
            // The stored array is read back as Parcelable[], so each element is cast into a new
            // Emojicon array of the same length.
            mEmojicons = new Emojicon[parcels.length];

            for (int i = 0; i < parcels.length; i++) {
                mEmojicons[i] = (Emojicon) parcels[i];
            }

            id = bundle.getInt("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.emoji_tab, container, false);
        mViewPager = (ViewPager) view.findViewById(R.id.emojis_tab_viewpager);
        mIndicator = (CirclePageIndicator) view.findViewById(R.id.emojis_tab_indicator);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int splitSize = 20;

        //每一页20 个表情
        Object[] subAry = splitArray(mEmojicons, splitSize);
        List<Fragment> fragments = new ArrayList<>();
        for (Object obj : subAry) {
            // splitArray returns Object[], so each element is cast back to the Emojicon[] page it
            // holds.
            Emojicon[] aryItem = (Emojicon[]) obj;
            fragments.add(EmojiGridFragment.newInstance(aryItem, id));
        }

        //设置adapter提供每一页的布局
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));

        //设置小圆点
        mIndicator.setViewPager(mViewPager);
    }


    /**
     * @param sourceArray 表情源数组，用于父页面传递过来的表情集合
     * @param subSize 每份的大小
     * */
    private Object[] splitArray(Emojicon[] sourceArray, int subSize) {
        // Rounds the page count up: 45 emojis with subSize 20 give 45 / 20 = 2, plus 1 for the
        // remainder, so 3 pages. An empty array gives 0 pages.
        int count = sourceArray.length % subSize == 0 ? sourceArray.length / subSize : sourceArray.length / subSize + 1;

        List<List<Emojicon>> subAryList = new ArrayList<>();

        Object[] targetArray;

        //每页subSize个表情
        for (int i = 0; i < count; i++) {
            int index = i * subSize;
            List<Emojicon> list = new ArrayList<>();
            int j = 0;
            // Stops at subSize items or at the end of the source, so only the last page can be
            // short; with 45 emojis it holds items 40 to 44.
            while (j < subSize && index < sourceArray.length) {
                list.add(sourceArray[index++]);
                j++;
            }
            subAryList.add(list);
        }

        // Each list becomes an exact-size Emojicon array, so no page carries empty slots.
        targetArray = new Object[subAryList.size()];
        for (int i = 0; i < subAryList.size(); i++) {
            List<Emojicon> subList = subAryList.get(i);
            Emojicon[] subAryItem = new Emojicon[subList.size()];
            for (int j = 0; j < subList.size(); j++) {
                subAryItem[j] = subList.get(j);
            }
            targetArray[i] = subAryItem;
        }

        return targetArray;
    }
}
