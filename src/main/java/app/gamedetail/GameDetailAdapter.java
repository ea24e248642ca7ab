/*
 * Turns the mixed item list built by GameDetailModel into RecyclerView rows. getViewType picks a
 * type id from the item's class, getLayout and getHolder turn that id into a layout resource and a
 * holder, and bindView casts the item to the class that holder expects. All four methods must keep
 * pairing the same class, type, layout and holder. A plain String item becomes a section title.
 */
package app.gamedetail;

import android.content.Context;
import android.view.View;

import com.syroria.module_virtualApp.R;

public class GameDetailAdapter extends MultiTypeAdapter {

    /**
     * These type ids are shared by every switch and instanceof chain below. 0 is not among them,
     * and it is what getViewType returns for an unknown item class.
     */
    public static final int TYPE_GAME_INFO = 1;
    public static final int TYPE_GAME_GALLERY = 2;
    public static final int TYPE_GAME_TAG = 3;
    public static final int TYPE_GAME_DESC = 4;
    public static final int TYPE_GAME_COMMENT = 5;
    public static final int TYPE_GAME_RECOMMEND = 6;
    public static final int TYPE_TITLE = 7;
    public static final int TYPE_PADDING = 8;
    public static final int TYPE_ACTIVITY = 9;

    public GameDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(ContextViewHolder holder, Object model, int position) {
        // The holder's class decides which cast applies. Each cast holds only while getViewType
        // and getHolder pair the same model class with the same holder; a mismatch throws
        // ClassCastException here.
        if (holder instanceof GameDetailHeaderHolder) {
            ((GameDetailHeaderHolder) holder).bindView((GameInfoModel) model);
        } else if (holder instanceof GameDetailGalleryHolder) {
            ((GameDetailGalleryHolder) holder).bindView((GalleryModel) model);
        } else if (holder instanceof GameDetailTagHolder) {
            ((GameDetailTagHolder) holder).bindView((GameTagsModel) model);
        } else if (holder instanceof GameDetailDescribeHolder) {
            ((GameDetailDescribeHolder) holder).bindView((GameDescModel) model);
        } else if (holder instanceof CommentCell) {
            ((CommentCell) holder).bindView((CommentModel) model);
        } else if (holder instanceof AppIconHolder) {
            ((AppIconHolder) holder).bindView((RecommendModel) model);
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).bindView((String) model);
        } else if (holder instanceof PaddingHolder) {
            ((PaddingHolder) holder).bindView((PaddingModel) model);
        } else if (holder instanceof PictureCell) {
            ((PictureCell) holder).bindView((ActivityModel) model);
        }
    }


    @Override
    protected ContextViewHolder getHolder(View view, int viewType) {

        // Stays null when viewType matches no case, such as the 0 that getViewType gives an
        // unknown item class.
        ContextViewHolder holder = null;

        switch (viewType) {

            case TYPE_GAME_INFO:
                // Each holder gets the adapter's Context, which ContextViewHolder keeps for later
                // use.
                holder = new GameDetailHeaderHolder(getContext(), view);
                break;

            case TYPE_GAME_GALLERY:
                holder = new GameDetailGalleryHolder(getContext(), view);
                break;

            case TYPE_GAME_TAG:
                holder = new GameDetailTagHolder(getContext(), view);
                break;

            case TYPE_GAME_DESC:
                holder = new GameDetailDescribeHolder(getContext(), view);
                break;

            case TYPE_GAME_COMMENT:
                holder = new CommentCell(getContext(), view);
                break;

            case TYPE_GAME_RECOMMEND:
                holder = new AppIconHolder(getContext(), view);
                break;

            case TYPE_TITLE:
                holder = new TitleHolder(getContext(), view);
                break;

            case TYPE_PADDING:
                holder = new PaddingHolder(getContext(), view);
                break;

            case TYPE_ACTIVITY:
                holder = new PictureCell(getContext(), view);
                break;
        }

        return holder;
    }

    @Override
    protected int getLayout(int viewType) {

        // Stays 0 when viewType matches no case.
        int layout = 0;

        switch (viewType) {

            case TYPE_GAME_INFO:
                layout = R.layout.va_gamedetail_cell_game_info;
                break;

            case TYPE_GAME_GALLERY:
                layout = R.layout.va_gamedetail_cell_gallery;
                break;

            case TYPE_GAME_TAG:
                layout = R.layout.va_gamedetail_cell_game_tag;
                break;

            case TYPE_GAME_DESC:
                layout = R.layout.va_gamedetail_cell_introduce;
                break;

            case TYPE_GAME_COMMENT:
                layout = R.layout.va_gamedetail_cell_comment;
                break;

            case TYPE_GAME_RECOMMEND:
                layout = R.layout.va_gamedetail_cell_recommend;
                break;

            case TYPE_TITLE:
                layout = R.layout.va_gamedetail_cell_game_title;
                break;

            case TYPE_PADDING:
                layout = R.layout.va_gamedetail_cell_normal_padding;
                break;

            case TYPE_ACTIVITY:
                layout = R.layout.va_gamedetail_cell_activity;
                break;
        }

        return layout;
    }

    @Override
    public int getViewType(int position) {

        // The checks run in order, and the first match wins. For example, a CommentModel item
        // yields TYPE_GAME_COMMENT (5), and getLayout then picks the comment cell layout.
        Object data = getData().get(position);

        if (data instanceof GameInfoModel) {
            return TYPE_GAME_INFO;
        }

        if (data instanceof GalleryModel) {
            return TYPE_GAME_GALLERY;
        }

        if (data instanceof GameTagsModel) {
            return TYPE_GAME_TAG;
        }

        if (data instanceof GameDescModel) {
            return TYPE_GAME_DESC;
        }

        if (data instanceof CommentModel) {
            return TYPE_GAME_COMMENT;
        }

        if (data instanceof RecommendModel) {
            return TYPE_GAME_RECOMMEND;
        }

        // Any String counts as a title, including the "热门推荐" header that GameDetailModel inserts
        // before the recommend entries.
        if (data instanceof String) {
            return TYPE_TITLE;
        }

        if (data instanceof PaddingModel) {
            return TYPE_PADDING;
        }

        if (data instanceof ActivityModel) {
            return TYPE_ACTIVITY;
        }

        // Any other class falls through to 0, which getLayout maps to layout 0 and getHolder to a
        // null holder.
        return 0;

    }
}
