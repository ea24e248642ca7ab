/*
 * Bottom sheet with up to three text rows. show() inflates the layout and shows the dialog, and
 * only then binds the fields and click handlers; after that it fills or hides the first two rows.
 * The first two rows report to an OnItemClickListener without closing the sheet, while the third
 * row only closes it.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syroria.app.R;

public class ListDialog {
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.choose_one)
    TextView chooseOne;
    @BindView(R.id.choose_two)
    TextView chooseTwo;
    @BindView(R.id.choose_three)
    TextView chooseThree;

    private Activity mActivity;
    /**
     * Created once per ListDialog with the bottom style and reused across show() calls, each of
     * which replaces the dialog's content view.
     */
    private Dialog mDialog;
    private LayoutInflater mInflater;
    private OnItemClickListener onChoosePicListener;

    public ListDialog(Activity activity) {
        this.mActivity = activity;
        mInflater = LayoutInflater.from(this.mActivity);
        mDialog = new Dialog(this.mActivity, R.style.BottomDialogStyle);
    }

    @OnClick(R.id.choose_one)
    public void onChooseOneClicked() {
        // Does not close the sheet; the listener calls dismiss() if it wants it closed.
        if (onChoosePicListener != null) {
            onChoosePicListener.onFirstClick();
        }
    }

    @OnClick(R.id.choose_two)
    public void onChooseTwoClicked() {
        if (onChoosePicListener != null) {
            onChoosePicListener.onSecClick();
        }
    }


    @OnClick(R.id.choose_three)
    public void onChooseThreeClicked() {
        mDialog.dismiss();
    }

    /**
     * Returns null until show() has bound the views.
     */
    public TextView getOneTv() {
        return chooseOne;
    }

    public TextView getTwoTv() {
        return chooseTwo;
    }

    /**
     * @Desc 关闭Dialog
     */

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setOnChoosePicListener(OnItemClickListener onChoosePicListener) {
        this.onChoosePicListener = onChoosePicListener;
    }

    public void show(String one, String two, String three) {
        View view = mInflater.inflate(R.layout.dialog_list_layout, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet whose height fits
        // its content.
        mDialog.getWindow().setLayout(-1, -2);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.show();

        // Binding needs the content view to be set, so it comes after setContentView, and the
        // fields stay null until the first show().
        ButterKnife.bind(this, mDialog);

        // A null label hides its row. Each call inflates a fresh view, so a row hidden once
        // reappears on a later call that passes a label.
        if (one != null) {
            chooseOne.setText(one);
        } else {
            chooseOne.setVisibility(View.GONE);
        }
        if (two != null) {
            chooseTwo.setText(two);
        } else {
            chooseTwo.setVisibility(View.GONE);
        }

        // The third row is never hidden, unlike the first two.
        chooseThree.setText(three);

    }

    /**
     * @Desc 弹窗item点击事件
     */
    public interface OnItemClickListener {
        void onFirstClick();

        void onSecClick();
    }
}
