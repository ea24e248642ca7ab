/*
 * Watches the first visible row of a scrolling list and, when it changes, tells a GifListListener
 * to stop GIFs and reports the GIFs in that row. currentVisibleItem holds the last processed
 * index, so repeated scroll events for the same row are ignored. clear() resets it so the next
 * event is always handled. The three inject methods share one image scan: a single image is
 * reported by onOneGifFind if it ends in ".gif", and a group by onListGifFind with each GIF's
 * original index. They differ only in how the incoming index is adjusted and bounds-checked.
 */
package com.syroria.app.helper.img.gif;

import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.GifPlayListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.ArrayList;
import java.util.List;

public class GifListPlayer {

    private static final String TAG="GifListPlayer";

    /**
     * Starts at -10, so the first non-negative index passed in always differs and gets processed.
     */
    private int UN_KNOW=-10;

    private int currentVisibleItem = UN_KNOW;
    private GifListListener gifListListener;

    public void injectOnScroll(int firstVisibleItem, int visibleItemCount, List<FriendCircleEntity.DataBean.DynamicBean.ListBean> dataBeans, PullRefreshListView4MVP listView) {

        // One header row is treated as part of the normal offset. With 2 headers and
        // firstVisibleItem 3, headview is 1 and the data index becomes 2.
        int headview = listView.getHeaderViewsCount() - 1;

        // Returns before currentVisibleItem changes, so an empty list does not consume the next
        // index.
        if(dataBeans.size() == 0){
            return;
        }

        firstVisibleItem -= headview;

        LogUtil.i(TAG,"firstVisibleItem:"+(firstVisibleItem+headview)+"  headview:"+headview+"真实索引:"+firstVisibleItem);

        // A negative value after the header shift is skipped without changing currentVisibleItem.
        if(firstVisibleItem < 0){
            return;
        }

        // Skips repeated scroll callbacks for the same row so the listener is not notified again.
        if(firstVisibleItem == currentVisibleItem){
            return;
        }

        currentVisibleItem= firstVisibleItem;

        if(gifListListener != null){
            // Fires before the bounds and image checks, so GIFs are stopped even for rows that
            // have no images or fall past the data.
            gifListListener.checkStopGif(currentVisibleItem);
        }

        LogUtil.i(TAG,"currentVisibleItem:"+currentVisibleItem+"  firstVisibleItem:"+(firstVisibleItem+headview));

        // An index beyond the data, such as a footer row, stops here, but it is still remembered
        // as current.
        if(currentVisibleItem >= dataBeans.size()){
            return;
        }

        List<String> photos = dataBeans.get(currentVisibleItem).getContent().getImg();

        if(photos.size() == 0){
            return;
        }

        if(photos.size() == 1){

            String imgUrl = photos.get(0);

            // The match is case-sensitive, so a URL ending in ".GIF" is not treated as a GIF.
            if(imgUrl.endsWith(".gif")){

                LogUtil.i(TAG,"当前显示动态只有一张GIF");

                if(gifListListener != null){
                    gifListListener.onOneGifFind(0,currentVisibleItem,imgUrl);
                }
            }

        } else{

            // Keeps only GIF entries but with their index in the whole group. For [a.jpg, b.gif,
            // c.gif] this gives (b.gif,1) and (c.gif,2).
            List<GifPlayListEntity> gifPlayListEntities = new ArrayList<>();

            boolean findGifList = false;

            for (int j = 0; j < photos.size(); j++) {

                String gifUrl = photos.get(j);

                GifPlayListEntity gifPlayListEntity = new GifPlayListEntity(gifUrl,j);

                if(gifUrl.endsWith(".gif")){
                    findGifList = true;
                    gifPlayListEntities.add(gifPlayListEntity);
                }
            }

            if(findGifList){

                LogUtil.i(TAG,"发现组图中有GIF存在");

                if(gifListListener != null){
                    gifListListener.onListGifFind(currentVisibleItem,gifPlayListEntities);
                }
            }
        }

    }

    /**
     * Uses the index as given, with no header offset, and skips only -1.
     */
    public void injectScroll(int firstVisibleItem, List<PlayerHomeEntity.DataBean.DynamicBean.ListBeanX> dataBeans) {

        if(firstVisibleItem == -1){
            return;
        }

        if(firstVisibleItem == currentVisibleItem){
            return;
        }

        currentVisibleItem = firstVisibleItem;

        if(gifListListener != null){
            gifListListener.checkStopGif(currentVisibleItem);
        }

        LogUtil.i(TAG,"currentVisibleItem:"+currentVisibleItem+"  firstVisibleItem:"+firstVisibleItem);

        if(currentVisibleItem >= dataBeans.size()){
            return;
        }

        List<String> photos = dataBeans.get(currentVisibleItem).getContent().getImg();

        if(photos.size() == 0){
            return;
        }

        if(photos.size() == 1){

            String imgUrl = photos.get(0);

            if(imgUrl.endsWith(".gif")){

                LogUtil.i(TAG,"当前显示动态只有一张GIF");

                if(gifListListener != null){
                    gifListListener.onOneGifFind(0,currentVisibleItem,imgUrl);
                }
            }

        } else{

            List<GifPlayListEntity> gifPlayListEntities = new ArrayList<>();

            boolean findGifList = false;

            for (int j = 0; j < photos.size(); j++) {

                String gifUrl = photos.get(j);

                GifPlayListEntity gifPlayListEntity = new GifPlayListEntity(gifUrl,j);

                if(gifUrl.endsWith(".gif")){
                    findGifList = true;
                    gifPlayListEntities.add(gifPlayListEntity);
                }
            }

            if(findGifList){

                LogUtil.i(TAG,"发现组图中有GIF存在");

                if(gifListListener != null){
                    gifListListener.onListGifFind(currentVisibleItem,gifPlayListEntities);
                }
            }
        }

    }

    /**
     * Uses the index directly with no header shift or size check, so it expects an index within
     * dataBeans.
     */
    public void injectOnScroll(int firstVisibleItem, List<FriendCircleEntity.DataBean.DynamicBean.ListBean> dataBeans) {

        if(firstVisibleItem == -1){
            return;
        }

        if(firstVisibleItem == currentVisibleItem){
            return;
        }

        currentVisibleItem = firstVisibleItem;

        if(gifListListener != null){
            gifListListener.checkStopGif(currentVisibleItem);
        }

        LogUtil.i(TAG,"currentVisibleItem:"+currentVisibleItem+"  firstVisibleItem:"+firstVisibleItem);

        List<String> photos = dataBeans.get(currentVisibleItem).getContent().getImg();

        if(photos.size() == 0){
            return;
        }

        if(photos.size() == 1){

            String imgUrl = photos.get(0);

            if(imgUrl.endsWith(".gif")){

                LogUtil.i(TAG,"当前显示动态只有一张GIF");

                if(gifListListener != null){
                    gifListListener.onOneGifFind(0,currentVisibleItem,imgUrl);
                }
            }

        } else{

            List<GifPlayListEntity> gifPlayListEntities = new ArrayList<>();

            boolean findGifList = false;

            for (int j = 0; j < photos.size(); j++) {

                String gifUrl = photos.get(j);

                GifPlayListEntity gifPlayListEntity = new GifPlayListEntity(gifUrl,j);

                if(gifUrl.endsWith(".gif")){
                    findGifList = true;
                    gifPlayListEntities.add(gifPlayListEntity);
                }
            }

            if(findGifList){

                LogUtil.i(TAG,"发现组图中有GIF存在");

                if(gifListListener != null){
                    gifListListener.onListGifFind(currentVisibleItem,gifPlayListEntities);
                }
            }
        }

    }

    /**
     * Returns a two-element array: the GIF entries list and a Boolean for whether any were found.
     * Callers must cast both. An empty input gives an empty list and false.
     */
    public static Object[] checkGifList(List<String> list){

        List<GifPlayListEntity> gifPlayListEntities = new ArrayList<>();

        boolean findGifList = false;

        for (int j = 0; j < list.size(); j++) {

            String gifUrl = list.get(j);

            GifPlayListEntity gifPlayListEntity = new GifPlayListEntity(gifUrl,j);

            if(gifUrl.endsWith(".gif")){
                findGifList = true;
                gifPlayListEntities.add(gifPlayListEntity);
            }
        }

        return new Object[]{gifPlayListEntities,findGifList};
    }

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * After this, the next scroll event is processed even if it reports the same row as before.
     */
    public void clear() {

        currentVisibleItem = UN_KNOW;
    }

    public void setGifListener(GifListListener gifListListener) {

        this.gifListListener = gifListListener;
    }

    /**
     * checkStopGif receives the new current index. onOneGifFind always gets position 0 for a
     * single-image row. onListGifFind receives only the GIF entries of a multi-image row.
     */
    public interface GifListListener{

        void checkStopGif(int currentVibisleItem);

        void onOneGifFind(int position, int currentVisibleItem, String gifUrl);

        void onListGifFind(int currentVisibleItem, List<GifPlayListEntity> gifPlayListEntities);
    }

}
