/*
 * Network side of the post screen. Each method sends one request and reports results through the
 * presenter given at construction. getDefaultTagId and getTagList fetch the same tag list: the
 * first passes on entry zero, the second the entry whose id matches a given one. postTrends
 * uploads the text, selected images and post metadata. Results arrive later through listener
 * callbacks, so callers learn the outcome only through the presenter methods.
 */
package com.syroria.app.activity.postTrends;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.entity.PostTrendsEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.FileUtil;

import java.util.List;

public class PostTrendsModelImpl extends BaseModel<IPostTrendsPresenter> implements IPostTrendsModel {
    public PostTrendsModelImpl(IPostTrendsPresenter iPostTrendsPresenter) {
        super(iPostTrendsPresenter);
    }

    @Override
    public void getDefaultTagId() {
        HttpHelper.getInstance().loadServer(APIManager.getTagList(""), presenter, new LoadListener<AddTagEntity>() {
            @Override
            public void onSuccess(String msg, AddTagEntity entity) {
                // An empty list reports nothing, so the presenter gets no default tag; otherwise
                // only the entry at index 0 is passed on.
                if (entity.getData().getList().size()>0){
                    AddTagEntity.DataBean.ListBean tagBean = entity.getData().getList().get(0);
                    presenter.getDefaultTagIdSuccess(tagBean);
                }
            }
        });
    }

    @Override
    public void postTrends(String etContent, final List<String> selectImgList, String contentType, AddTagEntity.DataBean.ListBean tagBean, String location, boolean isAnonymous, double latitude, double longitude, String address) {
        HttpHelper.getInstance().upLoadFileServer(APIManager.postTrends(etContent, selectImgList, contentType, tagBean, location, isAnonymous, latitude, longitude, address), presenter, new LoadListener<PostTrendsEntity>() {
            @Override
            public void onSuccess(String msg, PostTrendsEntity entity) {
                // On success each selected image path is deleted from disk before the presenter is
                // told, so the list should hold only files that can be removed after upload.
                for (int i = 0; i < selectImgList.size(); i++) {
                    FileUtil.deleteFile(selectImgList.get(i));
                }
                presenter.postSuccess(entity);
            }

            @Override
            public void onFail(Throwable error, String msg) {
                // The base listener's failure handling runs first, then the presenter is told so
                // the screen can react to the failed post.
                super.onFail(error, msg);
                presenter.postTrendsFail();
            }
        });
    }

    @Override
    public void getTagList(final String target_tag_id) {
        // The target id is not sent in the request; the whole list is fetched and filtered here.
        HttpHelper.getInstance().loadServer(APIManager.getTagList(""), presenter, new LoadListener<AddTagEntity>() {
            @Override
            public void onSuccess(String msg, AddTagEntity addTagEntity) {
                List<AddTagEntity.DataBean.ListBean> list = addTagEntity.getData().getList();
                for (int i =0;i<list.size();i++){
                    // Ids are compared with equals. The first match is passed on and the loop
                    // stops, and if none matches the presenter hears nothing.
                    if (list.get(i).getId().equals(target_tag_id)){
                        presenter.getTargetIDSuccess(list.get(i));
                        break;
                    }
                }
            }
        });
    }
}
