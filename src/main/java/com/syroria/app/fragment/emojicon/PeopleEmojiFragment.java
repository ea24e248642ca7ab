/*
 * Splits the People emoji set into pages of 20 and shows each page as an EmojiconGridFragment in a
 * pager with a circle indicator. Every page gets this fragment's "id" argument plus its own index.
 * When a page is selected, its index is posted as an "emoji_page" event, which tells the matching
 * grid to fill itself.
 */
package com.syroria.app.fragment.emojicon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.FragmentAdapter;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.widget.CirclePageIndicator;
import com.zhuoqu.emoji.emoji.Emojicon;
import com.zhuoqu.emoji.emoji.People;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PeopleEmojiFragment extends BaseFragment {
    @BindView(R.id.emojis_tab_viewpager)
    ViewPager emojisTabViewpager;
    @BindView(R.id.emojis_tab_indicator)
    CirclePageIndicator emojisTabIndicator;

    @Override
    protected void init() {
        int id = getArguments().getInt("id");
        // Each element of the result is an Emojicon[] of at most 20 items, cast back below.
        Object[] emojicons = splitArray(People.DATA, 20);

        List<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < emojicons.length; i++) {
            fragments.add(EmojiconGridFragment.newInstance((Emojicon[]) emojicons[i], id, i));
        }
        emojisTabViewpager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        emojisTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Grids compare this value with their own position to decide whether to build.
                BaseEvent baseEvent = new BaseEvent("emoji_page");
                baseEvent.setIntValue(position);
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

        emojisTabIndicator.setViewPager(emojisTabViewpager);
        // The limit equals the page count, so every grid page stays attached while swiping instead
        // of being destroyed.
        emojisTabViewpager.setOffscreenPageLimit(fragments.size());
    }


    protected static PeopleEmojiFragment newInstance(int id) {
        PeopleEmojiFragment fragment = new PeopleEmojiFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Cuts a into consecutive chunks of at most n items, in order, with the remainder in the last
     * chunk. For 45 items and n of 20, page is 3 and the chunks hold 20, 20 and 5. An empty array
     * gives no pages. n must be positive, because it is used as a divisor.
     */
    private Object[] splitArray(Emojicon[] a, int n) {
        // Ceiling division: one extra page when the length is not a multiple of n.
        int page = a.length % n == 0 ? a.length / n : a.length / n
                + 1;
        List<List<Emojicon>> lists = new ArrayList<>();
        for (int i = 0; i < page; i++) {
            List<Emojicon> list = new ArrayList<>();
            int index = i * n;
            // Stops at the end of a, which leaves the final chunk short.
            for (int j = 0; j < n && index < a.length; j++) {
                list.add(a[index]);
                index++;
            }
            lists.add(list);

        }
        // Copies each list into a typed Emojicon[] so that callers can cast every element back to
        // that array type.
        Object[] objects = new Object[lists.size()];
        for (int i = 0; i < lists.size(); i++) {
            List<Emojicon> list = lists.get(i);
            Emojicon[] emojicons = new Emojicon[list.size()];
            for (int j = 0; j < list.size(); j++) {
                emojicons[j] = list.get(j);
            }
            objects[i] = emojicons;
        }
        return objects;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emoji_people;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }
}
