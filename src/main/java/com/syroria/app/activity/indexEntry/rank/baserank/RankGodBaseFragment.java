/*
 * Base for rank list fragments with the same refresh, scroll-alpha and praise flow as
 * RankBaseNowAndYesFragment, but with no top-three removal and a header holder built from sex
 * alone. Subclasses fill sex, index and type in setParams before init builds the header. Loaded
 * data goes whole to both the header and, split by cutArray, the list adapter. A praise click goes
 * out through the presenter and comes back in praiseSuccess, which marks the rows and reposts the
 * result under setRefreshEventValue.
 */
package com.syroria.app.activity.indexEntry.rank.baserank;

import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.baserank.adapter.RankGodAdapter;
import com.syroria.app.activity.indexEntry.rank.baserank.header.GodRankHolder;
import com.syroria.app.entity.RankIndexEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.RankPraiseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public abstract class RankGodBaseFragment extends BaseFragment<IRankBasePresenter>
    implements IRankBaseView,PullRefreshListView4MVP.IXListViewListener,PullRefreshListView4MVP.pullListMVPScrollListener{

  public static final String SEX_MAN="1";
  public static final String SEX_WOMAN="2";
  /**
   * Package access lets the binding class in this package assign it.
   */
  @BindView(R.id.rank_list_view) PullRefreshListView4MVP   listView;

  protected List<List<RankIndexEntity.DataBean.RankEntity>>  lists;
  private List<RankIndexEntity.DataBean.RankEntity> currentList;
  private RankGodAdapter adapter;
  private GodRankHolder holder;
  protected String index;
  protected String type;
  protected String sex;
  /**
   * Reused for load and scroll updates; its name, index and int value are overwritten each time.
   */
  protected BaseEvent event = new BaseEvent("");
  /**
   * Alpha from 0 to 255, left here by each onScroll before setTabAlpha is called.
   */
  protected int value = 255;
  protected boolean isInit=false;

  @Override public void getSuccesRankData(RankIndexEntity entityDataBean) {
    if (SEX_MAN.equals(sex)){
      event.setEvent("rank_man_on_success");
    }else  {
      event.setEvent("rank_woman_on_success");
    }
    event.setValue(index);
    List<RankIndexEntity.DataBean.RankEntity> entities = entityDataBean.getData().getList();
    // An empty or missing list shows the no-data view; the full list, top entries included, then
    // goes to both the header and the adapter.
    if (entities==null || entities.size()==0){
      showNoData(R.mipmap.img_no_label_bg,"暂无内容,明天再来看看吧~");
    }
    holder.refreshView(entities);
    currentList=entities;
    // The first load builds the adapter; later loads refill the same lists object in place and
    // notify it.
    if (adapter==null ){
      isInit=true;
      lists = new ArrayUtil<RankIndexEntity.DataBean.RankEntity>().cutArray(currentList,3);
      adapter = new RankGodAdapter(lists,getActivity(),sex,index,type);
      listView.setAdapter(adapter);
    }else {
      lists.clear();
      lists.addAll(new ArrayUtil<RankIndexEntity.DataBean.RankEntity>().cutArray(currentList,3));
      adapter.notifyDataSetChanged();
    }
    // The listener is reset on each load; a row click always sends isHolder as false.
    adapter.setPraiseClickLisenter(new RankGodAdapter.PraiseClickLisenter() {
      @Override
      public void onItemPraiseClick(RankIndexEntity.DataBean.RankEntity rank) {
        if (null != presenter){
          presenter.sendPraise(sex,index,rank.getUid(),false);
        }
      }
    });
    listView.resetStatus();
  }

  @Override protected void init() {
    // setParams runs first because the header holder takes sex.
    setParams();
    listView.setPullRefreshEnable(true);
    listView.setPullLoadEnable(false);
    holder = new GodRankHolder(self, presenter,sex);
    // The header is added before the first adapter is set.
    listView.addHeaderView(holder.getContentView());
    listView.setXListViewListener(this);
    listView.setPullListMVPScrollListener(this);
  }

  @Override public void onRefresh() {
    // Called on pull-to-refresh and after login_success; skipped while there is no presenter.
    if (null != presenter){
      presenter.getRankData(sex,type);
    }
  }

  @Override public void onLoadMore() {
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_rank_list_layout;
  }

  @Override protected boolean supportEventBus() {
    return true;
  }

  @Override public PullRefreshListView4MVP getListView(){
    return listView;
  }

  @Override protected IRankBasePresenter getPresenter() {
    return new RankBasePresenterImpl(this);
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  /**
   * Turns scroll offset into an alpha: i is the first child's offset divided by its height minus
   * 300dp. An offset of 0 gives 255 and a direct post, and i at or above 1 gives 0. Example: a
   * span of 400px with top -100px gives i = 0.25 and value 191.
   */
  @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    if (view !=null){
      View viewlist = view.getChildAt(0);
      if (viewlist !=null){
        double temp = Math.abs(viewlist.getTop());
        float i = (float) (temp/ ((viewlist.getHeight()- UiUtil.dp2Px(300))));
        LogUtil.i(TAG,"i:"+i);
        if (SEX_MAN.equals(sex)){
          event.setEvent("rank_man_tab");
        }else {
          event.setEvent("rank_woman_tab");
        }
        event.setValue(index);
        if ((temp == 0)){
          value = 255;
          event.setIntValue(value);
          EventBus.getDefault().post(event);
        }else {
          if (i<1){
            value = (int) ((1-i) * 0xFF);
            event.setIntValue(value);
          }else {
            value=0;
            event.setIntValue(value);
          }
          // A child under 300dp makes the span and i negative, which would push the value above
          // 255, so it is forced to 0.
          if ((viewlist.getHeight()- UiUtil.dp2Px(300)) <0){
            value=0;
            event.setIntValue(value);
          }
          // Non-zero offsets reach the tab only through setTabAlpha; no event is posted here.
          setTabAlpha();
        }
      }
    }
  }

  protected abstract void setTabAlpha();

  /**
   * Updates this list, then posts the praise under the subclass's event name, carrying this
   * fragment's type.
   */
  @Override public void praiseSuccess(String sex, String index, String uid, boolean isHolder) {
    notifyPraise(sex, index, uid);
    BaseEvent baseEvent = new BaseEvent(setRefreshEventValue());
    baseEvent.setObject(new RankPraiseEvent(sex,index,type,isHolder,uid));
    EventBus.getDefault().post(baseEvent);
  }

  /**
   * Marks every not-yet-praised entity with this uid in every row and notifies the adapter for
   * each match; the header is not touched and counts stay unchanged.
   */
  protected void notifyPraise(String sex, String index, String uid) {
    List<List<RankIndexEntity.DataBean.RankEntity>> currents = adapter.getList();
    for (int i = 0; i < currents.size(); i++) {
      List<RankIndexEntity.DataBean.RankEntity> rankEntities = currents.get(i);
      for (int j = 0; j < rankEntities.size(); j++) {
        RankIndexEntity.DataBean.RankEntity entity = rankEntities.get(j);
        if (entity !=null){
          if (entity.getUid().equals(uid) && !entity.isHasPraise()){
            entity.setHasPraise(true);
            adapter.notifyDataSetChanged();
          }
        }
      }
    }
  }

  @Subscribe
  public void onEvent(BaseEvent baseEvent){
    if (baseEvent.getEvent().equals("rank_praise")) {
      RankPraiseEvent praiseEvent = (RankPraiseEvent) baseEvent.getObject();
      praiseSuccess(praiseEvent.getSex(),praiseEvent.getIndex(),praiseEvent.getUid(),
          praiseEvent.isHolder());
    }else if (baseEvent.getEvent().equals("login_success")){
      onRefresh();
    }
  }

  /**
   * Must fill sex, index and type before init uses them.
   */
  protected abstract void setParams();

  /**
   * Supplies the event name that praiseSuccess posts under.
   */
  protected abstract String setRefreshEventValue();
}
