/*
 * Builds one view per GuideEntity for the guide pager: it inflates a page, binds a
 * GuideViewHolder, sets the image, and uses the entity's flag to show one of two buttons or none.
 * Every button and the last page's text report through a single OnGoMainListener that
 * GuideActivity sets. Each click checks the listener for null first, so clicks before setListener
 * do nothing.
 */
package com.syroria.app.activity.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.adapter.BasePagerAdapter;

import java.util.List;

public class GuidePagerAdapter extends BasePagerAdapter<GuideEntity> {

    private OnGoMainListener listener;

    /**
     * Can be set after construction; pages built earlier still see it because the click handlers
     * read the field at click time.
     */
    public void setListener(OnGoMainListener listener) {
        this.listener = listener;
    }

    public GuidePagerAdapter(Context context, List<GuideEntity> infos) {
        super(context, infos);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(ViewGroup container, int position) {
        // Inflated without attaching to the container; the view is returned for the caller to add.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_pager_item_guide, container, false);
        GuideViewHolder holder = new GuideViewHolder(view);
        GuideEntity entity = getItem(position);

        // Only the last page's text leads to the main screen: with three entries, position 2 gives
        // 2 + 1 == 3.
        if (position + 1 == mInfos.size()) {
            holder.goManTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGoMainClicked();
                    }
                }
            });
        }
        if (entity != null) {
            holder.img.setImageResource(entity.getRes_id());
            // Flag 1 shows the first-run button, 2 the upgrade button, and 0 or any other value
            // hides both.
            switch (entity.getFirst_upgrade()) {
                case 1:
                    holder.firstBtn.setVisibility(View.VISIBLE);
                    holder.upgradeBtn.setVisibility(View.GONE);
                    holder.firstBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onGoMainClicked();
                            }
                        }
                    });
                    break;
                case 2:
                    holder.firstBtn.setVisibility(View.GONE);
                    holder.upgradeBtn.setVisibility(View.VISIBLE);
                    // Clearing the text and making the background transparent leaves the image
                    // visible while the whole button still takes taps.
                    holder.upgradeBtn.setText("");
                    holder.upgradeBtn.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                    holder.upgradeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onGoMainClicked();
                            }
                        }
                    });
                    break;
                case 0:
                default:
                    holder.firstBtn.setVisibility(View.GONE);
                    holder.upgradeBtn.setVisibility(View.GONE);
                    break;
            }
        }

        // Returning false leaves the touch unconsumed for other handlers.
        if (position + 1 == mInfos.size()) {
            holder.img.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    checkEvent(event);
                    return false;
                }
            });
        }

        return view;
    }

    float lastX;
    float upX;

    private void checkEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i(TAG, "ACTION_DOWN" + event.getY());
                break;
            case MotionEvent.ACTION_UP:
                Log.i(TAG, "ACTION_UP" + event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
    }

    /**
     * Holds one page's views, filled by ButterKnife when constructed; a new holder is made on
     * every getView call.
     */
    public static class GuideViewHolder {
        @BindView(R.id.item_guide_img)
        ImageView img;
        @BindView(R.id.go_man_btn_hide)
        TextView goManTv;
        @BindView(R.id.guide_first_go_main_btn)
        Button firstBtn;
        @BindView(R.id.guide_upgrade_go_main_btn)
        Button upgradeBtn;

        public GuideViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * GuideActivity implements this to run goMain.
     */
    public interface OnGoMainListener {
        void onGoMainClicked();
    }
}
