package com.syroria.app.activity.invite.contacts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.helper.contacts.ContactsAdapter;
import com.syroria.app.helper.contacts.ContactsHelper;
import com.syroria.app.helper.contacts.ContactsInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：通讯录邀请. Uploads the phone's contacts, lists the answer under letter headers, filters it
 * by name or pinyin, and opens an SMS with the invite text to the tapped contact.
 */
public class ContactsActivity extends ExtraBaseActivity<IContactsPresenter> implements IContactsView {

    /**
     * Adapter mode of the full list (letter headers) and of search results.
     */
    private static final int MODE_LIST = 1001;
    private static final int MODE_SEARCH = 2001;

    @BindView(R.id.contacts_search_edit)
    EditText searchEdit;
    @BindView(R.id.contacts_list_view)
    ListView listView;

    private ContactsAdapter adapter;
    private final List<ContactsInfoBean> allList = new ArrayList<>();
    private String inviteContent;

    public static void start(Context context) {
        start(context, ContactsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected IContactsPresenter getPresenter() {
        return new ContactsPresenterImpl(this);
    }

    @Override
    protected boolean checkNecessaryPermission() {
        return false;
    }

    @Override
    protected void init() {
        setNavTitle(R.string.contacts_title);
        adapter = new ContactsAdapter(self, new ArrayList<ContactsInfoBean>());
        adapter.setMode(MODE_LIST);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                invite(adapter.getItem(position));
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String search = s.toString().trim();
                if (search.length() == 0) {
                    adapter.setMode(MODE_LIST);
                    adapter.setLists(allList);
                } else {
                    presenter.search(allList, search);
                }
            }
        });
        presenter.contacts(ContactsHelper.getInstance().getContactList(self));
    }

    private void invite(ContactsInfoBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getPhone())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + bean.getPhone()));
        intent.putExtra("sms_body", TextUtils.isEmpty(inviteContent) ? getString(R.string.contacts_invite_sms) : inviteContent);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void updateList(ContactsBean bean, List list) {
        inviteContent = bean == null ? null : bean.getContent();
        allList.clear();
        allList.addAll(list);
        adapter.setMode(MODE_LIST);
        adapter.setLists(allList);
        if (allList.isEmpty()) {
            showNoData(getString(R.string.contacts_empty));
        } else {
            hideNoData();
        }
    }

    @Override
    public void searchList(List list) {
        adapter.setMode(MODE_SEARCH);
        adapter.setLists(list);
    }
}
