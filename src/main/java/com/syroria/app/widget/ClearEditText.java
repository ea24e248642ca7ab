/*
 * Text field with a clear button: wraps an EditText and an ImageView from its layout, applies
 * styled attributes, and shows the icon only while the text is non-empty. Clicking the icon
 * empties the field. In init it registers itself as the EditText's TextWatcher and forwards each
 * callback to an optional outside watcher after its own handling. The base constructor inflates,
 * binds and calls init before initAttrs runs.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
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

public class ClearEditText extends BaseCustomViewGroup implements TextWatcher {
	@BindView(R.id.custom_clear_edit_text)
	EditText customClearEditText;
	@BindView(R.id.custom_clear_clear_iv)
	ImageView customClearClearIv;

	private String hint_text;
	private String hint_color;
	private String text_style;
	private TextWatcher listener;
	/**
	 * 0 means no length limit is applied.
	 */
	private int max_length = 0;
	private int text_size;
	/**
	 * Used as the text size when the attribute is absent.
	 */
	private int default_size = 14;

	public ClearEditText(Context context) {
		// Both shorter constructors chain here so that initAttrs runs for every creation path.
		this(context, null);
	}


	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttrs(context, attrs);
	}

	/**
	 * 获取自定义属性
	 */
	private void initAttrs(Context context, AttributeSet attrs) {
		// Attributes are read by numeric index, so each index must match the attribute's position
		// in R.styleable.ClearEditText.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
		hint_text = array.getString(1);
		text_size = array.getInt(4, default_size);
		max_length = array.getInt(3, 0);
		hint_color = array.getString(2);
		int action = array.getInt(0, 0);
		text_style = array.getString(5);
		array.recycle();
		//赋值
		if (hint_text != null && !hint_text.equals("")) {
			customClearEditText.setHint(hint_text);
		}
		customClearClearIv.setVisibility(INVISIBLE);
		// setTextSize(float) treats the value as sp.
		customClearEditText.setTextSize(text_size);
		// setFilters replaces any filters the EditText already had.
		if (max_length != 0) customClearEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_length)});
		if (!TextUtils.isEmpty(hint_color)) {
			// Color.parseColor throws IllegalArgumentException on a string it cannot parse.
			customClearEditText.setHintTextColor(Color.parseColor(hint_color));
		}
		initAction(action);
		customClearEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Example: gaining focus with "ab" shows the icon, and losing focus hides it even
				// though text remains.
				if (hasFocus && ClearEditText.this.customClearEditText.getText().length() > 0) {
					customClearClearIv.setVisibility(VISIBLE);
				} else {
					customClearClearIv.setVisibility(INVISIBLE);
				}
			}
		});
	}


	private void initAction(int action) {
		// Only 3 changes the IME action, to search; any other value keeps the EditText's default.
		switch (action) {
			case 0:
				break;
			case 3:
				customClearEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
				break;
		}
	}

	public void setBackGround(Drawable background) {
		customClearEditText.setBackgroundDrawable(background);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.custom_clear_edit_text;
	}

	@Override
	protected void init() {
		// This runs inside the base constructor, while listener is still null, so forwarding is
		// skipped until setOnTextChangeListener is called.
		customClearEditText.addTextChangedListener(this);
	}

	public void setData(Object data) {

	}

	public void setOnActionListener(TextView.OnEditorActionListener listener) {
		customClearEditText.setOnEditorActionListener(listener);
	}

	@OnClick(R.id.custom_clear_clear_iv)
	public void onViewClicked() {
		// Clearing fires the watcher, which hides the icon and restores the normal typeface.
		customClearEditText.setText("");
	}

	public void setOnTextChangeListener(TextWatcher listener) {
		// Only one outside watcher is kept; a later call replaces the earlier one.
		this.listener = listener;
	}

	public EditText getClearEt() {
		return customClearEditText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if (listener != null) listener.beforeTextChanged(s, start, count, after);
	}

	public void setClearRes(int resId) {
		customClearClearIv.setImageResource(resId);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (customClearEditText.getText().length() > 0) {
			// Bold is applied only when the style attribute is exactly "bold"; emptied text always
			// returns to normal.
			if (text_style != null) {
				if (text_style.equals("bold")) {
					customClearEditText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				}
			}
		} else {
			customClearEditText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		if (listener != null) listener.onTextChanged(s, start, before, count);
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (customClearEditText.getText().length() > 0) {
			customClearClearIv.setVisibility(VISIBLE);
		} else {
			customClearClearIv.setVisibility(INVISIBLE);
		}
		if (listener != null) listener.afterTextChanged(s);
	}

	public void setText(String text) {
		// Moves the cursor to the end, e.g. "abc" leaves it at 3.
		customClearEditText.setText(text);
		//光标移到最后
		customClearEditText.setSelection(customClearEditText.getText().length());
	}

	public void setText(int textId) {
		customClearEditText.setText(textId);
		//光标移到最后
		customClearEditText.setSelection(customClearEditText.getText().length());
	}

	public String getText() {
		// Returns trimmed text, so "  a " gives "a"; getClearEt gives access to the untrimmed
		// content.
		return customClearEditText.getText().toString().trim();
	}


}
