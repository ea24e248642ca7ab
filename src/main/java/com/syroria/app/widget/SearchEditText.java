/*
 * Wraps a search text box and a clear icon in one view group, and sets them up from XML attributes
 * for hint, text size, maximum length and IME action. The view registers itself as the box's
 * TextWatcher, so it can show the clear icon whenever there is text and then pass each callback on
 * to one optional outside listener. Focus changes also show or hide the icon. Clicking the icon
 * empties the box, which fires the watcher again and hides the icon. The two view fields are
 * filled by SearchEditText_ViewBinding.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.utils.CharFilter;

public class SearchEditText extends BaseCustomViewGroup implements TextWatcher {


    private String hint_text;
    /**
     * Fallback text size for the box, passed to setTextSize when the attribute is missing.
     */
    private int default_size = 14;

    private int text_size;

    /**
     * Zero means no length limit and no character filter are installed.
     */
    private int max_length = 0;




    @BindView(R.id.custom_search_clear_iv)
    ImageView customClearClearIv;
    @BindView(R.id.custom_search_edit_text)
    EditText customClearEditText;


    /**
     * Single outside watcher that gets each text callback after this view has handled it; setting
     * a new one replaces the old one.
     */
    private TextWatcher listener;



    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain to this one, so the attributes are applied once whichever
     * constructor is used. initAttrs uses the bound views, so they must already be set when super
     * returns.
     */
    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Values are read by ClearEditText styleable index: 1 is the hint, 4 the text size, 3 the
        // maximum length and 0 the IME action.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        hint_text = typedArray.getString(1);
        text_size = typedArray.getInt(4, default_size);
        max_length = typedArray.getInt(3, 0);
        int action = typedArray.getInt(0, 0);

        typedArray.recycle();
        if (hint_text != null && !hint_text.equals("")) {
            customClearEditText.setHint(hint_text);
        }
        customClearClearIv.setVisibility(INVISIBLE);
        customClearEditText.setTextSize(text_size);
        if (max_length != 0) {
            // When a limit is set, the length filter and CharFilter.wnrCharFilter are installed
            // together. setFilters replaces any filters already on the box.
            customClearEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_length), CharFilter.wnrCharFilter()});
        }
        initAction(action);
        customClearEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the icon appears only if there is text; losing focus always hides it.
                if (hasFocus && customClearEditText.getText().length() > 0) {
                    customClearClearIv.setVisibility(VISIBLE);
                } else {
                    customClearClearIv.setVisibility(INVISIBLE);
                }
            }
        });
    }

    /**
     * Only the value 3 changes the keyboard, to a search action. 0 and any other value keep the
     * box's default IME options.
     */
    private void initAction(int action) {
        if (action == 0) {
        } else if (action == 3) {
            customClearEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        }
    }


    @Override
    public void setData(Object data) {

    }

    public void setBackGround(Drawable res) {
        customClearEditText.setBackgroundDrawable(res);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_search_edit_text;
    }

    @Override
    protected void init() {
        // Registers this view as the box's watcher, which is how the clear icon and the outside
        // listener receive text changes.
        customClearEditText.addTextChangedListener(this);
    }


    /**
     * The listener is set straight on the inner box. Callers can read the search IME action here.
     */
    public void setOnActionListener(TextView.OnEditorActionListener listener) {
        customClearEditText.setOnEditorActionListener(listener);
    }

    @OnClick(R.id.custom_search_clear_iv)
    public void onViewClicked() {
        customClearEditText.setText("");
    }

    public void setOnTextChangeListener(TextWatcher textWatcher) {
        listener = textWatcher;

    }

    public EditText getClearEt() {
        return customClearEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null) {
            listener.beforeTextChanged(s, start, count, after);
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onTextChanged(s, start, before, count);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Visibility follows the text length and ignores focus. Text typed in or set from code
        // shows the icon even when the box has no focus.
        if (customClearEditText.getText().length() > 0) {
            customClearClearIv.setVisibility(VISIBLE);
        } else {
            customClearClearIv.setVisibility(INVISIBLE);
        }
        if (listener != null) {
            listener.afterTextChanged(s);
        }

    }

    /**
     * The cursor moves to the end of the new text so that typing continues after it.
     */
    public void setText(String text) {
        customClearEditText.setText(text);
        customClearEditText.setSelection(customClearEditText.getText().length());
    }


    public void setText(int id) {
        customClearEditText.setText(id);
        customClearEditText.setSelection(customClearEditText.getText().length());
    }

    /**
     * Leading and trailing spaces are trimmed, so text made only of spaces is returned as an empty
     * string.
     */
    public String getText() {
        return customClearEditText.getText().toString().trim();
    }
}
