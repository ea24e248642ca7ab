package com.syroria.app.im.acitivity.message.message;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageBody;
import com.syroria.app.R;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.im.acitivity.message.PrivateMessageActivity;
import com.syroria.app.im.helper.IMCoreHelper;
import com.syroria.app.utils.SPUtil;
import com.syroria.module_home.business.HomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrivateMsgFragmentTest extends AppTestBase {

    @Test
    public void listsTheConversationsWithTheirLastMessageAndUnreadCount() throws Exception {
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        // the app's start (protocol agreed): its modules and the chat SDK start, the signed-in user logs in to it;
        // then a conversation holding two unread messages
        HomeActivityTest.agree();
        IYWConversationService conversations = IMCoreHelper.getInstance().getIMCore().getConversationService();
        YWConversation withBen = conversations.getConversationByUserId("u2");
        withBen.addMessage(new YWMessage(1, 0, "u2", new YWMessageBody("Are you there?"), System.currentTimeMillis() - 1000), true);
        withBen.addMessage(new YWMessage(2, 0, "u2", new YWMessageBody("Rematch tonight?"), System.currentTimeMillis()), true);

        // as the "private messages" entry opens it after login
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.afterLogin(caller, ActionHelper.LOGIN_ACTION_IM_MESSAGE);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PrivateMessageActivity.class.getName(), intent.getComponent().getClassName());
        PrivateMessageActivity screen = Robolectric.buildActivity(PrivateMessageActivity.class, intent).setup().get();
        waitFor(() -> Screens.texts(screen).contains("Rematch tonight?"));

        ListView list = screen.findViewById(R.id.private_message_msg_list_view);
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.contains("2"));
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
