/*
 * Builds the emoji panel: a pager of five emoji sets with one tab button per page. Each set is
 * shown by an EmojiTabFragment that receives the same id, taken from this fragment's arguments.
 * Tapping a tab moves the pager, and each page change marks the matching button selected and posts
 * a refresh command on the default event bus. The static helpers input and backspace let other
 * code insert an emoji into an EditText or delete from it.
 */
package com.syroria.app.fragment.emoji;

import com.zhuoqu.emoji.emoji.Emojicon;
import com.zhuoqu.emoji.emoji.People;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.adapter.FragmentAdapter;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.presenter.IBasePresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖回复里面的表情那一块框框
 */
public class EmojiFragment extends BaseFragment {

    @BindView(R.id.emojis_tab_1_people)
    ImageButton tab1People;
    @BindView(R.id.emojis_tab_2_nature)
    ImageButton tab2Nature;
    @BindView(R.id.emojis_tab_3_objects)
    ImageButton tab3Objects;
    @BindView(R.id.emojis_tab_4_cars)
    ImageButton tab4Cars;
    @BindView(R.id.emojis_tab_5_punctuation)
    ImageButton tab5Punctuation;
    @BindView(R.id.emojis_pager)
    ViewPager mViewPager;

    /**
     * The id travels in the arguments and is handed unchanged to every tab page built in init.
     */
    public static EmojiFragment newInstance(int id) {
        EmojiFragment fragment = new EmojiFragment();
        Bundle b = new Bundle();
        b.putInt("id", id);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected IBasePresenter getPresenter() {
        // This fragment has no presenter.
        return null;
    }

    @Override
    protected void init() {
        int id = getArguments().getInt("id");
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(EmojiTabFragment.newInstance(People.DATA, id));
        fragments.add(EmojiTabFragment.newInstance(Nature.DATA, id));
        fragments.add(EmojiTabFragment.newInstance(Objects.DATA, id));
        fragments.add(EmojiTabFragment.newInstance(Places.DATA, id));
        // The list order fixes page indexes 0 to 4, which both the selection listener and
        // onViewClicked rely on.
        fragments.add(EmojiTabFragment.newInstance(Symbols.DATA, id));

        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tab1People.setSelected(position == 0);
                tab2Nature.setSelected(1 == position);
                tab3Objects.setSelected(2 == position);
                tab4Cars.setSelected(3 == position);
                tab5Punctuation.setSelected(4 == position);

                // Every page change, whether from a swipe or a tab tap, sends a REFRESH_CMD event.
                EventBus.getDefault().post(new EmojiEvent(EmojiEvent.REFRESH_CMD));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener is not called for the starting page, so the first tab is selected here by
        // hand to match page 0.
        tab1People.setSelected(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emoji;
    }

    public static void input(EditText editText, Emojicon emojicon) {
        // A null field or emoji makes the call do nothing.
        if (editText == null || emojicon == null) {
            return;
        }

        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A negative selection start means the field has no cursor, so the emoji is added at the
        // end.
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            // Min and max let a backward selection work: with start 5 and end 2, characters 2 to 5
            // are replaced. When start equals end, the emoji is simply inserted at the cursor.
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
        }
    }

    public static void backspace(EditText editText) {
        // Sends a delete key press flagged as coming from the soft keyboard, so the EditText
        // removes text the same way a keyboard delete would.
        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editText.dispatchKeyEvent(event);
    }

    @OnClick({R.id.emojis_tab_1_people, R.id.emojis_tab_2_nature, R.id.emojis_tab_3_objects,
            R.id.emojis_tab_4_cars, R.id.emojis_tab_5_punctuation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.emojis_tab_1_people:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.emojis_tab_2_nature:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.emojis_tab_3_objects:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.emojis_tab_4_cars:
                mViewPager.setCurrentItem(3);
                break;
            case R.id.emojis_tab_5_punctuation:
                mViewPager.setCurrentItem(4);
                break;
            default:
                break;
        }
    }
}
