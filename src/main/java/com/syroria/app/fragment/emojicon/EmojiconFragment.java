/*
 * Hosts the emoji keyboard. init reads the int "id" argument stored by newInstance and fills a
 * pager with a single PeopleEmojiFragment built with that id, then marks the people tab selected.
 * The static helpers work on an edit text directly: input inserts an emoji at the cursor, and
 * backspace sends a delete key the way a soft keyboard would.
 */
package com.syroria.app.fragment.emojicon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.FragmentAdapter;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.presenter.IBasePresenter;
import com.zhuoqu.emoji.emoji.Emojicon;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

public class EmojiconFragment extends BaseFragment {

    @BindView(R.id.emojis_pager)
    ViewPager emojisPager;
    @BindView(R.id.emojis_tab_1_people)
    ImageButton emojisTab1People;
    @BindView(R.id.emojis_tab)
    LinearLayout emojisTab;


    @Override
    protected void init() {
        // Needs the arguments that newInstance sets; a fragment created without them has no bundle
        // here.
        int id = getArguments().getInt("id");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PeopleEmojiFragment.newInstance(id));
        emojisPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        // The limit equals the page count (one here), so the pager keeps every tab fragment
        // instead of destroying off-screen ones.
        emojisPager.setOffscreenPageLimit(fragments.size());
        emojisPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        emojisTab1People.setSelected(true);
    }

    public static EmojiconFragment newInstance(int id) {
        EmojiconFragment fragment = new EmojiconFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emojicon;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    /**
     * 向输入框里添加表情
     */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }

        // Both bounds are -1 when the field has no cursor, and then the emoji is appended at the
        // end. A selection may run backwards, so min and max order it before the replace. With
        // start 7 and end 3, characters 3 to 6 are replaced by the emoji's full text.
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end),
                    emojicon.getEmoji(), 0, emojicon.getEmoji().length());
        }
    }

    /**
     * 删除图标执行删除的动作
     */
    public static void backspace(EmojiconEditText editText) {
        // Builds only a key-down DEL event flagged as soft-keyboard input, so the field handles it
        // like a backspace press and deletes the character before the cursor or the selection.
        KeyEvent event = new KeyEvent(
                0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editText.dispatchKeyEvent(event);
    }

}
