/*
 * List item showing a game's image and name. Tapping it checks the game's version by its flag and,
 * on success, asks FrameLauncherHelper to open the game from the hosting Activity. The content
 * width depends on a style: 0 gives two thirds of the screen minus margins, and any other value
 * gives the full width minus margins. The XML constructors read the style, and the four-argument
 * setData later replaces it along with the image, the name and the flag that the click handler
 * reads.
 */
package com.syroria.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class ListItemJumpGameItem extends BaseCustomViewGroup<Integer>{

    @BindView(R.id.jump_game_iv)
    RoundedImageView jumpGameIv;
    @BindView(R.id.jump_game_nick)
    TextView jumpGameNick;
    @BindView(R.id.jump_content_rl)
    RelativeLayout jumpContentRl;

    private int style;
    private static final int DEFAULT_STYLE = 0;

    /**
     * Set only by the four-argument setData. A click before that passes null to
     * GameVerCheckUtil.check.
     */
    private String game_flag;

    public ListItemJumpGameItem(Context context) {
        super(context);
        init(context,null);
    }

    public ListItemJumpGameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ListItemJumpGameItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_list_item_jump_game_item;
    }

    @Override
    protected void init() {

    }


    /**
     * jumpContentRl is dereferenced here, so this relies on the bound views being set before the
     * constructor calls this method.
     */
    private void init(Context context,AttributeSet attributeSet) {
        TypedArray a= context.obtainStyledAttributes(attributeSet, R.styleable.ListItemJumpGameItem);
        style = a.getInteger(0, DEFAULT_STYLE);
        a.recycle();
        ViewGroup.LayoutParams layoutParams =jumpContentRl.getLayoutParams();
        int width = UiUtil.getDeviceWidth();
        // Example: with a 1080 px screen, dp2Px(30)=90 and dp2Px(1)=3, style 0 gives 990/3*2-3 =
        // 657, with the integer division done first. Any other style gives 990.
        layoutParams.width = style==0?(width-UiUtil.dp2Px(30))/3*2-UiUtil.dp2Px(1): width-UiUtil.dp2Px(30);
        jumpContentRl.setLayoutParams(layoutParams);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                GameVerCheckUtil.check(game_flag, new GameVerCheckUtil.CallBack() {
                            @Override
                            public void onSuccess(GameInfoEntity gameInfoEntity, String url) {
                                // The cast requires the view to have been inflated with an
                                // Activity context.
                                FrameLauncherHelper.getInstance().checkFrameWithDialog((Activity)mContext,gameInfoEntity.getData(),url);
                            }

                            @Override
                            public void onFail() {

                            }
                        }
                );

            }
        });
    }
    @Override
    public void setData(Integer style) {
        this.style= style;
        ViewGroup.LayoutParams layoutParams =jumpContentRl.getLayoutParams();
        int width = UiUtil.getDeviceWidth();
        // Unlike init, the full-width case here also subtracts dp2Px(1), giving 987 in the example
        // above.
        layoutParams.width = this.style==0?(width-UiUtil.dp2Px(30))/3*2-UiUtil.dp2Px(1): width-UiUtil.dp2Px(30)-UiUtil.dp2Px(1);
        jumpContentRl.setLayoutParams(layoutParams);
    }

    public void setData(String imgUrl,String nick, String flag, int style) {
        this.game_flag = flag;
        ImageHelper.getInstance().load(imgUrl,jumpGameIv);
        jumpGameNick.setText(nick);
        setData(Integer.valueOf(style));
    }
}
