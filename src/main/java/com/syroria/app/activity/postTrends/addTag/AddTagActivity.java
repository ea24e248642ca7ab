/*
 * Lets the user pick one tag from a list supplied by the server, which a search box can filter.
 * init loads the unfiltered list, and every edit of the search text requests the list again. Each
 * result reaches getTagListSuccess, which either shows an empty-state view or cuts the flat list
 * into rows of three and binds a new adapter. The tag whose id came in as "default_id" is found in
 * the results and highlighted. Tapping a tag posts a "select_tag" BaseEvent over EventBus with the
 * adapter's current tag and closes the screen.
 */
package com.syroria.app.activity.postTrends.addTag;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.adapter.AddTagListAdapter237;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.widget.SearchEditText;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AddTagActivity extends ExtraBaseActivity<IAddTagPresenter> implements IAddTagView, TextWatcher {

    @BindView(R.id.add_tag_clear_et)
    SearchEditText addTagClearEt;
    @BindView(R.id.add_tag_list_view)
    ListView addTagListView;
    @BindView(R.id.no_date_des_iv)
    ImageView noDateDesIv;
    @BindView(R.id.no_date_des_tv)
    TextView noDateDesTv;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.clear_addtag_tv)
    TextView clearAddTagTv;

    /**
     * Created again on every non-empty result, so its listener and selection have to be set again
     * each time.
     */
    AddTagListAdapter237 addTagListAdapter;
    /**
     * Starts as the "default_id" extra and is replaced by the id of each tapped tag.
     */
    private String defaultId;
    /**
     * Row of the default tag in lists (flat index / 3), or -1 when it is not in the current
     * results.
     */
    private int position = -1;
    /**
     * Column of the default tag within its row (flat index % 3), or -1 when it is not found.
     */
    private int selected = -1;
    /**
     * Results cut into rows of three. For example, seven tags give rows of 3, 3 and 1.
     */
    protected List<List<AddTagEntity.DataBean.ListBean>> lists;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_tag;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected IAddTagPresenter getPresenter() {
        return new AddTagPresenterImpl(this);
    }

    @Override
    protected void init() {
        defaultId = getIntent().getStringExtra("default_id");
        addTagClearEt.setOnTextChangeListener(this);
        addTagClearEt.setBackGround(getResources().getDrawable(R.drawable.cir_30_radio_f7f9fb_no_store));
        // Enter only hides the soft keyboard and consumes the key, so no newline is typed.
        // Searching is driven by text changes, not by Enter.
        addTagClearEt.getClearEt().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    CommonUtil.hideSoftInput(self);
                    return true;
                }
                return false;
            }
        });
        // An empty keyword requests the full, unfiltered list at start.
        presenter.getTagList("");
        // Closes the screen without posting any selection event.
        clearAddTagTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addTagListAdapter != null && (addTagListAdapter.getLists().size() != 0)
                        && addTagListAdapter.getCurrentItem() != -1) {
                    finish();
                    return;
                }
                finish();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the text from the inner edit text instead of using s. Every change sends a new
        // request, and each response rebuilds the adapter.
        presenter.getTagList(addTagClearEt.getClearEt().getText().toString());
    }

    @Override
    public void getTagListSuccess(List<AddTagEntity.DataBean.ListBean> listBeans) {
        if (listBeans.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            addTagListView.setVisibility(View.GONE);
        } else {
            addTagListView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            ArrayUtil<AddTagEntity.DataBean.ListBean> arrayUtil = new ArrayUtil<>();
            lists = arrayUtil.cutArray(listBeans, 3);
            addTagListAdapter = new AddTagListAdapter237(self, lists);
            // Reset before the lookup so that a default missing from the new results leaves
            // nothing highlighted.
            position = -1;
            selected = -1;
            getDefaultPosition(listBeans);
            // The selection is set on the adapter before it is attached to the list view.
            addTagListAdapter.setCurrentItemId(position, selected, addTagListView);
            addTagListView.setAdapter(addTagListAdapter);
            addTagListAdapter.setOnAddTagItemClickListener(new AddTagListAdapter237.OnAddTagItemClickListener() {
                @Override
                public void onItemClick(int parentSelected, int currentSelected) {
                    // Maps the row and column indices from the adapter back to the tapped bean.
                    AddTagEntity.DataBean.ListBean cureentBean = addTagListAdapter.getLists().get(parentSelected).get(currentSelected);
                    String currentId = cureentBean.getId();

                    // The item is only marked again when its id differs from the current default.
                    // Either way the event carries whatever getCurrentTag returns.
                    if (TextUtils.isEmpty(defaultId) || !defaultId.equals(currentId)) {
                        addTagListAdapter.setCurrentItemId(parentSelected, currentSelected, addTagListView);
                    }
                    defaultId = currentId;
                    BaseEvent baseEvent = new BaseEvent("select_tag");
                    baseEvent.setObject(addTagListAdapter.getCurrentTag());
                    EventBus.getDefault().post(baseEvent);
                    finish();

                }
            });
        }
    }

    /**
     * Scans the flat list for defaultId. On a match it stores the row and column into position and
     * selected; for example, index 7 gives row 2, column 1. It returns the flat index, or -1 when
     * there is no match. A null or empty defaultId skips the scan.
     */
    private int getDefaultPosition(List<AddTagEntity.DataBean.ListBean> listBeans) {
        if (defaultId == null || defaultId.equals("")) {
            return -1;
        }
        for (int i = 0; i < listBeans.size(); i++) {
            AddTagEntity.DataBean.ListBean bean = listBeans.get(i);
            String id = bean.getId();
            if (defaultId.equals(id)) {
                position = i / 3;
                selected = i % 3;
                return i;
            }
        }
        return -1;
    }


}
