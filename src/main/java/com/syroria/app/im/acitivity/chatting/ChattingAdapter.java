/*
 * Draws a one-to-one chat history as list rows; each row holds a left bubble set for the other
 * user, a right set for the current user, and centred notice views. bindView picks the side by
 * comparing the sender uid with the current user, then setContent switches on the message type
 * (text, withdraw notices, voice, image, ext payloads), showing one widget after hiding the rest.
 * Ext payloads go through setCustomMsg and, for game messages, setInviteMsg, which turns invite
 * status codes into card labels or notice text. Voice playback state is shared across rows through
 * currentPlayVoice and two view maps. Rows are cached by send time so the activity can later
 * update send status or auto-play a voice, with a tag check that detects recycled rows. Delete,
 * resend, avatar and similar taps go out through ChattingListener.
 */
package com.syroria.app.im.acitivity.chatting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.mate.text.BreakTopicView;
import com.syroria.app.activity.mate.text.MateInviteGameView;
import com.syroria.app.activity.picSelect.PicPreviewActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.BreakTopicEntity;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.entity.IMUserCardEntity;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.entity.InviteEntity;
import com.syroria.app.entity.MateAddFriendEntity;
import com.syroria.app.helper.game.BeInviteGameLauncher;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.InviteGameLauncher;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.voice.GVoiceHelper;
import com.syroria.app.im.helper.InviteGameControl;
import com.syroria.app.im.helper.img.ImgDBEntity;
import com.syroria.app.im.widget.GameInfoView;
import com.syroria.app.im.widget.GameInviteView;
import com.syroria.app.im.widget.IMLeftVoicePlayView;
import com.syroria.app.im.widget.IMRightVoicePlayView;
import com.syroria.app.im.widget.IMUserCardView;
import com.syroria.app.im.widget.LeftGameCountDownView;
import com.syroria.app.im.widget.LeftVoiceTipsPop;
import com.syroria.app.im.widget.RightGameCountDownView;
import com.syroria.app.im.widget.RightVoiceTipsPop;
import com.syroria.app.im.widget.TextPop;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.im2.entity.CustomMsg;
import com.im2.entity.Message;
import com.im2.entity.Voice;
import com.im2.helper.ContactHelper;
import com.im2.helper.ImSDK;
import com.im2.helper.MsgHelper;
import com.im2.interfaces.MsgSendListener;
import com.im2.util.IMUnixUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Binds Message items into list_item_chatting rows. Every bind resets the optional widgets before
 * showing the one that fits the message, because row views are reused for different messages.
 */
public class ChattingAdapter extends BaseSimpleListAdapter<Message, ChattingAdapter.ViewHolder> {

    /**
     * Fallback nickname for the other party, used in invite refusal notices when the message
     * carries no name. It stays null until setChattingName is called.
     */
    private String name;

    public void setChattingName(String chattingName) {
        name = chattingName;
    }

    /**
     * Side a row is drawn on. RIGHT is for messages whose sender uid equals the current user, and
     * LEFT is for all others. It is also passed to pops, cards and listeners so they can style or
     * act per side.
     */
    public enum ChattingType {
        LEFT, RIGHT
    }

    /**
     * Voice player called by the voice tap handlers to stop or fetch a recording. It must be set
     * through setGVoceHelper before any voice bubble is tapped, because the handlers use it
     * directly.
     */
    private GVoiceHelper GVoceHelper;

    public void setGVoceHelper(GVoiceHelper GVoceHelper) {
        this.GVoceHelper = GVoceHelper;
    }

    public ChattingAdapter(Context context, List<Message> mInfos) {
        super(context, mInfos);
    }

    /**
     * Maps a message send time to the row view last bound for it. It is filled on every bind and
     * never emptied here, so a reused row can sit under several keys. Readers therefore compare
     * the view tag, set in addViewCache, with the key before trusting the entry.
     */
    private HashMap<Long, View> viewCache = new HashMap<>();
    /**
     * File id of the voice most recently started by a tap, empty until the first play. A rebound
     * row resumes its animation only when it matches, and a tap toggles the same voice or switches
     * to another by comparing with it.
     */
    private String currentPlayVoice = "";
    /**
     * Right-side voice views tapped to start a new voice, keyed by file id. clearCurrentPlayVoice
     * walks this map and the left one to stop any animation still running before another voice
     * starts.
     */
    private HashMap<String, IMRightVoicePlayView> rightVoicePlayViewHashMap = new HashMap<>();
    private HashMap<String, IMLeftVoicePlayView> leftVoicePlayViewHashMap = new HashMap<>();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_chatting;
    }

    @Override
    public ViewHolder getHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindView(final int position, ViewHolder holder, View convertView, final Message bean) {
        // Runs first so the view tags already name this message before any later status or voice
        // lookup can reach the row.
        addViewCache(convertView, bean, holder);
        // The first row always shows its time. A later row shows it only when its send time
        // exceeds the previous message's by more than 2*60*1000 = 120000; for example, 1000000
        // then 1125000 gives a gap of 125000, so the header shows. voice_temp rows after the first
        // never get a header.
        if (position >= 1) {
            long last = getLists().get(position - 1).getSend_time();
            if (bean.getSend_time() - last > 2 * 60 * 1000 && !bean.getMsg_type().equals("voice_temp")) {
                showSendTime(bean.getSend_time(), holder.showTimeTv);
            } else {
                holder.showTimeTv.setVisibility(View.GONE);
            }
        } else {
            showSendTime(bean.getSend_time(), holder.showTimeTv);
        }
        if (bean.getSend_uid().equals(UserUtil.getUid())) {
            //right
            holder.rightRl.setVisibility(View.VISIBLE);
            holder.leftRl.setVisibility(View.GONE);
            ImageHelper.getInstance().loadCirImage(bean.getSend_avatar(), holder.rightAvatarIv);
            // The listener is set again on every bind so a reused row reports the message it now
            // shows, not the one it showed before.
            holder.rightAvatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAvatarClicked(bean, ChattingType.RIGHT);
                    }
                }
            });
            // Send status is a string code: "2" shows the failure icon and makes it tap to resend
            // through onFailMsgRestart. "0", "1", null and any other value keep the icon invisible
            // but still laid out.
            String send = bean.getSend();
            if (send != null && send.equals("0")) {
                //发送成功
                holder.sendStateTv.setVisibility(View.INVISIBLE);
            } else if (send != null && send.equals("1")) {
                //发送中
                holder.sendStateTv.setVisibility(View.INVISIBLE);
            } else if (send != null && send.equals("2")) {
                //发送消息失败
                holder.sendStateTv.setVisibility(View.VISIBLE);
                holder.sendStateTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFailMsgRestart(bean);
                        }
                    }
                });
            } else {
                holder.sendStateTv.setVisibility(View.INVISIBLE);
            }
            setContent(bean.getMsg_type(), bean, holder.rightContentTv, holder.rightContentIv, holder.rightImgRl, holder, ChattingType.RIGHT, position);
        } else {
            //left
            holder.leftRl.setVisibility(View.VISIBLE);
            holder.rightRl.setVisibility(View.GONE);
            ImageHelper.getInstance().loadCirImage(bean.getSend_avatar(), holder.leftAvatarIv);
            holder.leftAvatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAvatarClicked(bean, ChattingType.LEFT);
                    }
                }
            });
            setContent(bean.getMsg_type(), bean, holder.leftContentTv, holder.leftContentIv, holder.leftImgRl, holder, ChattingType.LEFT, position);
        }
    }

    /**
     * Makes the time header visible and fills it with IMUnixUtil's formatting of the send time;
     * callers hide it themselves when no header is wanted.
     */
    private void showSendTime(long send_time, TextView view) {
        view.setVisibility(View.VISIBLE);
        view.setText(IMUnixUtil.convertTimeToFormat(send_time));
    }

    /**
     * Largest image bubble side, 130 dp converted to pixels once when the adapter is built.
     * setPicWidth scales every picture to fit within this square.
     */
    private int max_pic_width = UiUtil.dp2Px(130);

    /**
     * Right countdown views that have shown a type-5 game message. clear() calls clear on each of
     * them when the adapter is released. A view is appended on each such bind, so the same view
     * can appear more than once.
     */
    private List<RightGameCountDownView> rightGameCountDownViewList = new ArrayList<>();

    /**
     * 清除资源
     */
    @Override
    public void clear() {
        // Only right-side countdown views are tracked; left ones are cleared only when their row
        // is rebound in setContent.
        for (int i = 0; i < rightGameCountDownViewList.size(); i++) {
            rightGameCountDownViewList.get(i).clear();
        }
    }

    /**
     * Fills the body of one row. Every optional widget is hidden first and both countdown views
     * are cleared, because a reused row would otherwise keep the card or timer of its previous
     * message. The type switch then shows only what this message needs. textView, iv and layout
     * are the side-specific text, image and image frame chosen by bindView.
     */
    private void setContent(String type, final Message bean, final EmojiconTextView textView, ImageView iv, final RelativeLayout layout, final ViewHolder holder, final ChattingType chattingType, final int position) {
        holder.breakTopicView.setVisibility(View.GONE);
        holder.leftUserCard.setVisibility(View.GONE);
        holder.rightUserCard.setVisibility(View.GONE);
        holder.mateInviteGameView.setVisibility(View.GONE);
        holder.rightFlowerTv.setVisibility(View.GONE);
        holder.leftFlowerTv.setVisibility(View.GONE);
        holder.rightVoicePlayView.setVisibility(View.GONE);
        // The right voice view is also reset with clearTempAnim, since the row may last have been
        // drawn in voice_temp mode.
        holder.rightVoicePlayView.clearTempAnim();
        holder.leftVoicePlayView.setVisibility(View.GONE);
        holder.desTv.setVisibility(View.GONE);
        holder.leftInviteGame.setVisibility(View.GONE);
        holder.rightInviteGame.setVisibility(View.GONE);
        holder.leftGameInfoView.setVisibility(View.GONE);
        holder.rightGameInfoView.setVisibility(View.GONE);
        holder.rightGameCountDownView.setVisibility(View.GONE);
        holder.rightGameCountDownView.clear();
        holder.leftGameCountDownView.setVisibility(View.GONE);
        holder.leftGameCountDownView.clear();
        // Values not listed here match no case, so only the resets above apply to them.
        switch (type) {
            case "text"://文本消息
                layout.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(bean.getContent());
                // A long press opens a TextPop 40 dp above the bubble's on-screen position, as
                // wide as the bubble, offering copy, delete and withdraw for this message.
                textView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The pop and the withdraw flow cast mContext, so the adapter must be
                        // built with an Activity, and a BaseActivity for withdraw.
                        TextPop pop = new TextPop((Activity) mContext, textView);
                        int[] location = new int[2];
                        textView.getLocationOnScreen(location);
                        pop.show(location[0], location[1] - UiUtil.dp2Px(40), textView.getWidth(), chattingType, type, bean.getSend_time(), bean.getSend());
                        pop.setTextPopListener(new TextPop.TextPopListener() {

                            @Override
                            public void onCopyClicked() {
                                CommonUtil.copy2clipboard(mContext, textView.getText().toString());
                                ToastUtil.show("复制粘贴板成功");
                            }

                            @Override
                            public void onDeleteClicked() {
                                if (listener != null) {
                                    // The position is the one captured at bind time, passed to the
                                    // listener as it stands.
                                    listener.onDeletedClicked(position);
                                }
                            }

                            @Override
                            public void onWithDrawClicked() {
                                // Withdraw shows a loading dialog and sends a withdraw request for
                                // this client content id. The callbacks move to the UI thread
                                // before touching views. On success, the message type becomes
                                // "withdraw", it is saved, the contact's last content is updated
                                // and the list redraws. On failure only a network toast is shown.
                                final long client_content_id = bean.getClient_content_id();
                                final BaseActivity activity = (BaseActivity) mContext;
                                activity.showLoading(true, "正在撤回中");
                                MsgHelper.getHelper().sendWithDrawMsg(client_content_id, new MsgSendListener() {
                                    @Override
                                    public void onSuccess(String msg, long send_time) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                activity.hideLoading();
                                                // Changing the type in place is what makes the next
                                                // bind draw this row through the "withdraw" case as
                                                // a centred notice.
                                                bean.setMsg_type("withdraw");
                                                MsgHelper.getHelper().updateMsg(bean);
                                                ContactHelper.getHelper().setLastContent(bean, bean.getReceive_uid());
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFail(long send_time) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                activity.hideLoading();
                                                ToastUtil.show(R.string.net_work_bad);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                        return true;
                    }
                });
                break;
            // Both bubbles are hidden, so only the centred notice takes up the row.
            case "withdraw_receive":
                holder.rightRl.setVisibility(View.GONE);
                holder.leftRl.setVisibility(View.GONE);
                holder.desTv.setVisibility(View.VISIBLE);
                holder.desTv.setText("对方撤回了一条消息");
                break;
            case "withdraw":
                holder.rightRl.setVisibility(View.GONE);
                holder.leftRl.setVisibility(View.GONE);
                holder.desTv.setVisibility(View.VISIBLE);
                holder.desTv.setText("你已撤回了一条信息");
                break;
            case "add_friend":
                holder.rightRl.setVisibility(View.GONE);
                holder.leftRl.setVisibility(View.GONE);
                holder.desTv.setVisibility(View.VISIBLE);
                // The friend notice names the receiver of the message, read straight from the
                // bean.
                String toNick = bean.getReceive_name();
                holder.desTv.setText("你已添加" + toNick + "为好友");
                break;
            // Always drawn with the right voice view in temp mode, whichever side bindView chose.
            case "voice_temp":
                layout.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                holder.rightVoicePlayView.setVisibility(View.VISIBLE);
                holder.rightVoicePlayView.setTempMode(true);
                break;
            case "voice":
                layout.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                // The message content is a JSON Voice carrying duration, file id and read status.
                final Voice voice = JsonParser.getObject(Voice.class, bean.getContent());
                if (chattingType == ChattingType.RIGHT) {
                    //右
                    holder.rightVoicePlayView.setVisibility(View.VISIBLE);
                    holder.rightVoicePlayView.setVoiceTime(voice.getVoice_time(), bean.getSend_time(), bean.getSend());
                    LogUtil.i(TAG, "play:" + holder.rightVoicePlayView.getPlay());
                    // On rebind the playing animation resumes only when the view reports playing
                    // and this voice is the current one. Otherwise it is stopped, so a reused view
                    // never animates for another message's voice.
                    if (holder.rightVoicePlayView.getPlay() && currentPlayVoice.equals(voice.getFileID())) {
                        holder.rightVoicePlayView.animStart(true);
                    } else {
                        holder.rightVoicePlayView.animStop();
                    }

                    holder.rightVoicePlayView.setRightVoiceTipsChangeListener(new RightVoiceTipsPop.RightVoiceTipsPopListener() {
                        @Override
                        public void onChangeClicked() {
                            // The animation is stopped only when a listener exists to handle the
                            // change.
                            if (listener != null) {
                                listener.onChangeClicked();
                                holder.rightVoicePlayView.animStop();
                            }
                        }

                        @Override
                        public void onWithDrawClicked() {
                            final long client_content_id = bean.getClient_content_id();
                            final BaseActivity activity = (BaseActivity) mContext;
                            activity.showLoading(true, "正在撤回中");
                            MsgHelper.getHelper().sendWithDrawMsg(client_content_id, new MsgSendListener() {
                                @Override
                                public void onSuccess(String msg, long send_time) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.hideLoading();
                                            bean.setMsg_type("withdraw");
                                            MsgHelper.getHelper().updateMsg(bean);
                                            ContactHelper.getHelper().setLastContent(bean, bean.getReceive_uid());
                                            notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                public void onFail(long send_time) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.hideLoading();
                                            ToastUtil.show(R.string.net_work_bad);
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onDeleteClicked() {
                            if (listener != null) {
                                listener.onDeletedClicked(position);
                            }
                        }
                    });
                    holder.rightVoicePlayView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap on the current voice toggles it: if it is playing, animation
                            // and audio stop; if not, it is fetched and played again. A tap on
                            // another voice first stops every remembered animation, then records
                            // this view and file id and starts it. For example, tapping A then B:
                            // the first tap makes A current, and the second finds B differs, stops
                            // A's animation and makes B current.
                            if (currentPlayVoice.equals(voice.getFileID())) {
                                if (holder.rightVoicePlayView.getPlay()) {
                                    holder.rightVoicePlayView.animStop();
                                    GVoceHelper.stopPlayRecord();
                                } else {
                                    currentPlayVoice = voice.getFileID();
                                    holder.rightVoicePlayView.animStart(false);
                                    GVoceHelper.downLoadRecord(voice.getFileID());
                                }
                            } else {
                                clearCurrentPlayVoice();
                                rightVoicePlayViewHashMap.put(voice.getFileID(), holder.rightVoicePlayView);
                                currentPlayVoice = voice.getFileID();
                                holder.rightVoicePlayView.animStart(false);
                                GVoceHelper.downLoadRecord(voice.getFileID());
                            }
                        }
                    });
                } else {
                    //左
                    holder.leftVoicePlayView.setVisibility(View.VISIBLE);
                    holder.leftVoicePlayView.setVoiceTime(voice.getVoice_time());
                    // Read status "1" hides the unread mark, and any other value shows it.
                    if (voice.getRead_status().equals("1")) {
                        holder.leftVoicePlayView.hideUnRead(null);
                    } else {
                        holder.leftVoicePlayView.showUnRead();
                    }
                    if (holder.leftVoicePlayView.getPlay() && currentPlayVoice.equals(voice.getFileID())) {
                        holder.leftVoicePlayView.animStart(true);
                    } else {
                        holder.leftVoicePlayView.animStop();
                    }
                    // Unlike the right side, the left pop also reports when playback finishes,
                    // which is forwarded with the message and position.
                    holder.leftVoicePlayView.setLeftVoiceTipsChangeListener(new LeftVoiceTipsPop.LeftVoiceTipsPopListener() {
                        @Override
                        public void onChangeClicked() {
                            if (listener != null) {
                                listener.onChangeClicked();
                                holder.leftVoicePlayView.animStop();
                            }
                        }

                        @Override
                        public void onDeleteClicked() {
                            if (listener != null) {
                                listener.onDeletedClicked(position);
                            }
                        }

                        @Override
                        public void onVoiceFinish() {
                            if (listener != null) {
                                listener.onVoiceFinish(bean, position);
                            }
                        }
                    });
                    holder.leftVoicePlayView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (currentPlayVoice.equals(voice.getFileID())) {
                                //手动点击正在播放的语音
                                if (holder.leftVoicePlayView.getPlay()) {
                                    holder.leftVoicePlayView.animStop();
                                    GVoceHelper.stopPlayRecord();
                                } else {
                                    currentPlayVoice = voice.getFileID();
                                    holder.leftVoicePlayView.animStart(false);
                                    GVoceHelper.downLoadRecord(voice.getFileID());
                                }
                            } else {
                                clearCurrentPlayVoice();
                                leftVoicePlayViewHashMap.put(voice.getFileID(), holder.leftVoicePlayView);
                                currentPlayVoice = voice.getFileID();
                                holder.leftVoicePlayView.animStart(false);
                                // Only a switch to a new voice passes the message to hideUnRead;
                                // the toggle path leaves the unread mark alone.
                                holder.leftVoicePlayView.hideUnRead(bean);
                                GVoceHelper.downLoadRecord(voice.getFileID());
                            }
                        }
                    });
                }

                break;
            case "img"://图片消息
                // The content is a JSON ImgDBEntity with local path, network path and stored size.
                // The frame is sized before the picture loads.
                final ImgDBEntity img = JsonParser.getObject(ImgDBEntity.class, bean.getContent());
                setPicWidth(iv, img, layout);
                layout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                String path = img.getLocal_path();
                String showPath = "";
                if (path == null || path.equals("") || !new File(path).exists()) {
                    showPath = img.getNet_path();
                } else {
                    showPath = "file://" + path;
                    ImageHelper.getInstance().loadRounded(showPath, iv, UiUtil.dp2Px(15));
                }
                ImageHelper.getInstance().loadRounded(showPath, iv, UiUtil.dp2Px(15));
                // A tap opens the previewer on every image message in the list, starting at this
                // one, in read-only mode with an empty thumbnail list.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The list is rebuilt from all messages at tap time, so it reflects images
                        // added since this row was bound.
                        List<ImageFile> list = getImageList(mInfos);
                        bundle.putInt("position", getImagePosition(list, img));
                        bundle.putString("from", "im");
                        bundle.putBoolean("has_edit", false);
                        bundle.putBoolean("from_local", false);
                        bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(list)));
                        bundle.putString("thumb_list", JsonParser.objectToString(new ImageEntity(new ArrayList<ImageFile>())));
                        PicPreviewActivity.start(mContext, bundle, true);
                    }
                });
                setLongCLick(iv, type, position, chattingType, bean);
                break;
            // The content is a JSON CustomMsg wrapper: its type picks the renderer and its content
            // holds the inner JSON. If the wrapper cannot be parsed, the text bubble shows an
            // error text instead.
            case "ext":
                layout.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                String content = bean.getContent();
                LogUtil.i(TAG, "content:" + content);
                CustomMsg customMsg = JsonParser.getObject(CustomMsg.class, content);
                if (customMsg != null) {
                    // "ext" is forwarded as the message type so the long-press pops treat these
                    // rows as custom messages, not text.
                    setCustomMsg(customMsg, customMsg.getContent(), textView, holder, chattingType, bean, position, "ext");
                } else {
                    textView.setText("读取异常");
                    textView.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * Scans the preview list in order and returns the index of the first entry whose path equals
     * the entity's local or network path, or 0 when none matches. Checking both paths covers
     * getImageList, which stores the network path when the local one is empty. For example, with
     * entries [netA, localB] and an entity whose local path is localB, the result is 1.
     */
    private int getImagePosition(List<ImageFile> images, ImgDBEntity entity) {
        String local_path;
        String net_path;
        for (int i = 0; i < images.size(); i++) {
            local_path = entity.getLocal_path();
            net_path = entity.getNet_path();
            ImageFile image = images.get(i);
            if (image.getPath().equals(local_path) || image.getPath().equals(net_path)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Collects every img message in list order into preview entries. A non-empty local path is
     * preferred and marked "local", otherwise the network path is marked "net". Unlike setContent,
     * this does not check that the local file exists.
     */
    private List<ImageFile> getImageList(List<Message> mInfos) {
        List<ImageFile> imagePath = new ArrayList<>();
        for (int i = 0; i < mInfos.size(); i++) {
            Message ms = mInfos.get(i);
            if (ms.getMsg_type().equals("img")) {
                ImgDBEntity entity = JsonParser.getObject(ImgDBEntity.class, ms.getContent());
                String path;
                String from;
                path = entity.getLocal_path();
                if (path == null || path.equals("")) {
                    from = "net";
                    path = entity.getNet_path();
                } else {
                    from = "local";
                }
                imagePath.add(new ImageFile(path, from, 0));
            }
        }
        String imageJSon = JsonParser.objectToString(imagePath);
        Log.i(TAG, "imageJSon:" + imageJSon);
        return imagePath;
    }

    /**
     * Attaches the shared long-press pop to a non-text view, with delete and the same withdraw
     * flow as text messages. v is read inside the listener, so it must not be reassigned.
     */
    private void setLongCLick(View v, final String type, final int position, final ChattingType chattingType, final Message bean) {
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                TextPop pop = new TextPop((Activity) mContext, v);
                pop.setOneShow(true);
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                pop.show(location[0], location[1] - UiUtil.dp2Px(40), v.getWidth(), chattingType, type, bean.getSend_time(), bean.getSend());
                pop.setTextPopListener(new TextPop.TextPopListener() {

                    // Left empty because these rows have no text to copy.
                    @Override
                    public void onCopyClicked() {

                    }

                    @Override
                    public void onDeleteClicked() {
                        if (listener != null) {
                            listener.onDeletedClicked(position);
                        }
                    }

                    @Override
                    public void onWithDrawClicked() {
                        final long client_content_id = bean.getClient_content_id();
                        final BaseActivity activity = (BaseActivity) mContext;
                        activity.showLoading(true, "正在撤回中");
                        MsgHelper.getHelper().sendWithDrawMsg(client_content_id, new MsgSendListener() {
                            @Override
                            public void onSuccess(String msg, long send_time) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.hideLoading();
                                        bean.setMsg_type("withdraw");
                                        MsgHelper.getHelper().updateMsg(bean);
                                        ContactHelper.getHelper().setLastContent(bean, bean.getReceive_uid());
                                        notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void onFail(long send_time) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.hideLoading();
                                        ToastUtil.show(R.string.net_work_bad);
                                    }
                                });
                            }
                        });
                    }
                });
                return true;
            }
        });
    }

    /**
     * Stops the animation of every remembered voice view that reports playing. It neither stops
     * the audio nor empties the maps or currentPlayVoice; the tap handlers set the new current
     * voice right after calling it.
     */
    public void clearCurrentPlayVoice() {
        Iterator<Map.Entry<String, IMRightVoicePlayView>> iter = rightVoicePlayViewHashMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, IMRightVoicePlayView> entry = iter.next();
            IMRightVoicePlayView playView = entry.getValue();
            if (playView.getPlay()) {
                playView.animStop();
            }
        }
        Iterator<Map.Entry<String, IMLeftVoicePlayView>> leftIter = leftVoicePlayViewHashMap.entrySet().iterator();
        while (leftIter.hasNext()) {
            Map.Entry<String, IMLeftVoicePlayView> entry = leftIter.next();
            IMLeftVoicePlayView playView = entry.getValue();
            if (playView.getPlay()) {
                playView.animStop();
            }
        }
    }

    /**
     * Renders a custom payload by its wrapper type. content is the inner JSON parsed per type, and
     * msgType is forwarded to the long-press pops. Unknown types show a prompt to upgrade the app
     * in the text bubble.
     */
    private void setCustomMsg(CustomMsg customMsg, String content, final EmojiconTextView textView, final ViewHolder holder, final ChattingType type, final Message bean, final int position, final String msgType) {
        switch (customMsg.getType()) {
            case "game":
                // If the game payload cannot be parsed, the text bubble shows an unknown-message
                // text and the method returns before any card is set up.
                final CustomIMMsgEntity msgEntity = JsonParser.getObject(CustomIMMsgEntity.class, content);
                if (msgEntity == null) {
                    textView.setText("未知消息");
                    textView.setVisibility(View.VISIBLE);
                    return;
                }
                setInviteMsg(msgEntity, holder, type, bean, position, msgType);
                break;
            case "show":
                textView.setText(customMsg.getContent());
                textView.setVisibility(View.VISIBLE);
                break;
            case "break_topic":
                //破冰消息
                holder.rightRl.setVisibility(View.GONE);
                holder.leftRl.setVisibility(View.GONE);
                holder.breakTopicView.setVisibility(View.VISIBLE);
                BreakTopicEntity topic = JsonParser.getObject(BreakTopicEntity.class, content);
                if (topic != null) {
                    holder.breakTopicView.setData(topic, BreakTopicView.ShowType.TEXT);
                    holder.breakTopicView.setBreakTopicListener(new BreakTopicView.BreakTopicListener() {
                        @Override
                        public void onBreakTopicChangeClicked() {
                            if (listener != null) {
                                listener.onBreakTopicChange(bean, position);
                            }
                        }

                        @Override
                        public void onBreakTopicCloseClicked() {
                            //关闭破冰
                            Message message = getLists().get(position);
                            final ChattingActivity activity = (ChattingActivity) mContext;
                            MsgHelper.getHelper().removeMessage(message, activity.getFriendID());
                            getLists().remove(position);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    holder.breakTopicView.setVisibility(View.GONE);
                }
                break;
            case "mate_add_friend":
                holder.rightRl.setVisibility(View.GONE);
                holder.leftRl.setVisibility(View.GONE);
                holder.desTv.setVisibility(View.VISIBLE);
                // The wording depends on whether the current user is the receiver, that is,
                // whether the other side added them or they added the other side.
                if (bean.getReceive_uid().equals(UserUtil.getUid())) {
                    //显示为对方加你为好友
                    holder.desTv.setText("对方已添加你为好友，互加好友即可进入无限聊");
                } else {
                    holder.desTv.setText("你已添加对方为好友，互加好友即可进入无限聊");
                }
                break;
            case "mate_each_other_friend":
                holder.leftRl.setVisibility(View.GONE);
                holder.rightRl.setVisibility(View.GONE);
                holder.mateInviteGameView.setVisibility(View.VISIBLE);
                MateAddFriendEntity.DataBean dataBean = JsonParser.getObject(MateAddFriendEntity.DataBean.class, content);
                if (dataBean != null) {
                    holder.mateInviteGameView.setData(dataBean);
                    // Picking a game sends an appointment invite to the ChattingActivity's friend,
                    // using the chosen game's flag and name.
                    holder.mateInviteGameView.setMateInviteListener(new MateInviteGameView.MateInviteListener() {
                        @Override
                        public void onGameClicked(MateAddFriendEntity.DataBean.GameInfoBean bean) {
                            final ChattingActivity activity = (ChattingActivity) mContext;
                            InviteGameControl.sendAppiontInvite(activity, activity.getFriendID(), bean.getFlag(), activity.getNickName(), bean.getName());
                        }
                    });
                } else {
                    holder.mateInviteGameView.setVisibility(View.GONE);
                }
                break;
            case "flower":
                // The flower count comes from the inner payload; the right side says flowers were
                // sent to them, the left side says flowers were sent to you.
                CustomIMMsgEntity entity = JsonParser.getObject(CustomIMMsgEntity.class, content);
                int num = entity.getFlower_num();
                if (type == ChattingType.RIGHT) {
                    holder.rightFlowerTv.setVisibility(View.VISIBLE);
                    holder.rightFlowerTv.setText("为TA送上" + num + "朵鲜花");
                    setLongCLick(holder.rightFlowerTv, msgType, position, type, bean);
                } else {
                    holder.leftFlowerTv.setVisibility(View.VISIBLE);
                    holder.leftFlowerTv.setText("为你送上" + num + "朵鲜花");
                    setLongCLick(holder.leftFlowerTv, msgType, position, type, bean);
                }
                break;
            case "user_card_info":
                // If the user card payload cannot be parsed, the text bubble shows an error text;
                // otherwise a tap opens the profile of the uid on the card.
                IMUserCardEntity imUserCardEntity = JsonParser.getObject(IMUserCardEntity.class, content);
                if (imUserCardEntity != null) {
                    if (type == ChattingType.RIGHT) {
                        holder.rightUserCard.setVisibility(View.VISIBLE);
                        holder.rightUserCard.setData(imUserCardEntity);
                        setLongCLick(holder.rightUserCard, msgType, position, type, bean);
                        holder.rightUserCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PlayerActivity.start(mContext, imUserCardEntity.getUid());
                            }
                        });
                    } else {
                        holder.leftUserCard.setVisibility(View.VISIBLE);
                        holder.leftUserCard.setData(imUserCardEntity);
                        setLongCLick(holder.leftUserCard, msgType, position, type, bean);
                        holder.leftUserCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PlayerActivity.start(mContext, imUserCardEntity.getUid());
                            }
                        });
                    }
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("异常消息");
                }
                break;
            default:
                textView.setText("收到1条消息，当前版本过低，请升级app后查看");
                textView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Draws a game payload by its msg_type: 1 is an invite card, 3 a game info card and 5 a
     * countdown card. Any other value leaves every game widget hidden, as setContent reset them.
     */
    private void setInviteMsg(final CustomIMMsgEntity msgEntity, final ViewHolder holder, final ChattingType type, final Message bean, int position, String msgType) {
        LogUtil.i(TAG, "getMsg_type:" + msgEntity.getMsg_type());
        switch (msgEntity.getMsg_type()) {
            case 1:
                if (type == ChattingType.RIGHT) {
                    holder.rightInviteGame.setVisibility(View.VISIBLE);
                    holder.leftInviteGame.setVisibility(View.GONE);
                    setLongCLick(holder.rightInviteGame, msgType, position, type, bean);
                } else {
                    holder.rightInviteGame.setVisibility(View.GONE);
                    holder.leftInviteGame.setVisibility(View.VISIBLE);
                    setLongCLick(holder.leftInviteGame, msgType, position, type, bean);
                }
                // The status code decides how an invite card ends: -10000, -10005 and -10004 keep
                // the card with a label passed to setRes when a usable game flag exists. Otherwise
                // they replace the row with a centred notice. -10002 always becomes a notice, and
                // any other status leaves the card as it is.
                if (msgEntity.getMsg_status() == -10000) {
                    // A null game flag or "low_ver" means the card cannot launch a game, so the
                    // row becomes a centred timeout notice.
                    if (msgEntity.getGameFlag() == null || msgEntity.getGameFlag().equals("low_ver")) {
                        holder.rightInviteGame.setVisibility(View.GONE);
                        holder.leftInviteGame.setVisibility(View.GONE);
                        holder.desTv.setVisibility(View.VISIBLE);
                        holder.leftRl.setVisibility(View.GONE);
                        holder.rightRl.setVisibility(View.GONE);
                        holder.desTv.setText("游戏邀请已超时");
                    } else {
                        if (type == ChattingType.RIGHT) {
                            holder.rightInviteGame.setRes("已失效", msgEntity.getGame_name(), msgEntity.getGame_pic(), ChattingType.RIGHT);
                        } else {
                            holder.leftInviteGame.setRes("已失效", msgEntity.getGame_name(), msgEntity.getGame_pic(), ChattingType.LEFT);
                        }
                    }
                } else if (msgEntity.getMsg_status() == -10005) {
                    if (msgEntity.getGameFlag() == null) {
                        holder.rightInviteGame.setVisibility(View.GONE);
                        holder.leftInviteGame.setVisibility(View.GONE);
                        holder.desTv.setVisibility(View.VISIBLE);
                        holder.leftRl.setVisibility(View.GONE);
                        holder.rightRl.setVisibility(View.GONE);
                        // The wording depends on whether the invite sender is the current IM uid,
                        // not the app uid used in bindView. The nickname falls back to name when
                        // the message has none.
                        if (msgEntity.getMsg_sender_id().equals(UserUtil.getImUid())) {
                            holder.desTv.setText("对方拒绝了你的游戏邀请");
                        } else {
                            String nick = bean.getReceive_name();
                            if (nick == null) {
                                nick = name;
                            }
                            holder.desTv.setText("你已拒绝了" + nick + "的游戏邀请");
                        }
                    } else {
                        if (type == ChattingType.RIGHT) {
                            holder.rightInviteGame.setRes("被拒绝", msgEntity.getGame_name(), msgEntity.getGame_pic(), ChattingType.RIGHT);
                        } else {
                            holder.leftInviteGame.setRes("已拒绝", msgEntity.getGame_name(), msgEntity.getGame_pic(), ChattingType.LEFT);
                        }
                    }
                } else if (msgEntity.getMsg_status() == -10004) {
                    if (msgEntity.getGameFlag() == null || msgEntity.getGameFlag().equals("low_ver")) {
                        holder.rightInviteGame.setVisibility(View.GONE);
                        holder.leftInviteGame.setVisibility(View.GONE);
                        holder.desTv.setVisibility(View.VISIBLE);
                        holder.leftRl.setVisibility(View.GONE);
                        holder.rightRl.setVisibility(View.GONE);
                        holder.desTv.setText("对方取消了游戏邀请");
                    } else {
                        if (type == ChattingType.RIGHT) {
                            holder.rightInviteGame.setRes("已取消", msgEntity.getGame_name(), msgEntity.getGame_pic(), ChattingType.RIGHT);
                        } else {
                            holder.leftInviteGame.setRes("已取消", msgEntity.getGame_name(), msgEntity.getGame_pic(), ChattingType.LEFT);
                        }
                    }
                } else if (msgEntity.getMsg_status() == -10002) {
                    holder.rightInviteGame.setVisibility(View.GONE);
                    holder.leftInviteGame.setVisibility(View.GONE);
                    holder.desTv.setVisibility(View.VISIBLE);
                    holder.leftRl.setVisibility(View.GONE);
                    holder.rightRl.setVisibility(View.GONE);
                    // The wording depends on whether the current IM uid sent the invite, with the
                    // recipient name falling back to name.
                    if (msgEntity.getMsg_sender_id().equals(UserUtil.getImUid())) {
                        String nick = msgEntity.getMsg_recipient_name();
                        if (nick == null) {
                            nick = name;
                        }
                        holder.desTv.setText("你已拒绝了" + nick + "的游戏邀请");
                    } else {
                        holder.desTv.setText("对方拒绝了你的游戏邀请");
                    }
                }
                // Both listeners are set whatever the side. The left card targets the message
                // sender and the right card the receiver, so either way the invite goes to the
                // other party. A null game flag only shows a toast.
                holder.leftInviteGame.setInviteGameListener(new GameInviteView.InviteGameListener() {
                    @Override
                    public void onInviteClicked() {
                        if (msgEntity.getGameFlag() == null) {
                            ToastUtil.show("邀请异常，请换一种邀请方式");
                        } else {
                            String name = bean.getSend_name();
                            String inviteJson = InviteEntity.createInviteJson(bean.getSend_uid(), name);
                            InviteGameLauncher.getInstance().LauncherGame((Activity) mContext, msgEntity.getGame_name(), msgEntity.getGameFlag(), inviteJson, FrameLauncherHelper.LauncherType.TARGET);
                        }
                    }
                });
                holder.rightInviteGame.setInviteGameListener(new GameInviteView.InviteGameListener() {
                    @Override
                    public void onInviteClicked() {
                        if (msgEntity.getGameFlag() == null) {
                            ToastUtil.show("邀请异常，请换一种邀请方式");
                        } else {
                            String name = bean.getReceive_name();
                            String inviteJson = InviteEntity.createInviteJson(bean.getReceive_uid(), name);
                            InviteGameLauncher.getInstance().LauncherGame((Activity) mContext, msgEntity.getGame_name(), msgEntity.getGameFlag(), inviteJson, FrameLauncherHelper.LauncherType.TARGET);
                        }
                    }
                });
                break;
            case 3:
                if (type == ChattingType.RIGHT) {
                    holder.rightGameInfoView.setVisibility(View.VISIBLE);
                    holder.leftGameInfoView.setVisibility(View.GONE);
                    // Both sides pass the current user's avatar; the card also gets the winner id
                    // and status from the payload.
                    showGameInfo(holder.rightGameInfoView, msgEntity.getGame_name(), msgEntity.getPic_url(),
                            UserUtil.getAvatar(), msgEntity.getVictory_id(), msgEntity.getGame_info_status(), bean, msgEntity);
                    setLongCLick(holder.rightGameInfoView, msgType, position, type, bean);
                } else {
                    holder.rightGameInfoView.setVisibility(View.GONE);
                    holder.leftGameInfoView.setVisibility(View.VISIBLE);
                    showGameInfo(holder.leftGameInfoView, msgEntity.getGame_name(), msgEntity.getPic_url(),
                            UserUtil.getAvatar(), msgEntity.getVictory_id(), msgEntity.getGame_info_status(), bean, msgEntity);
                    setLongCLick(holder.leftGameInfoView, msgType, position, type, bean);
                }
                break;
            case 5:
                if (type == ChattingType.RIGHT) {
                    holder.rightGameCountDownView.setVisibility(View.VISIBLE);
                    // A right countdown is registered in rightGameCountDownViewList so clear() can
                    // stop it. Its play-again button reinvites the recipient under the current
                    // user's nickname.
                    holder.rightGameCountDownView.setReadyStyle(msgEntity, bean);
                    holder.rightGameCountDownView.setGameListener(new RightGameCountDownView.GameListener() {
                        @Override
                        public void onGameAgain() {
                            InviteGameControl.sendAppiontInvite((Activity) mContext, msgEntity.getMsg_recipient_id(), msgEntity.getGameFlag(), UserUtil.getNickName(), msgEntity.getGame_name());
                        }
                    });
                    rightGameCountDownViewList.add(holder.rightGameCountDownView);
                    setLongCLick(holder.rightGameCountDownView, msgType, position, type, bean);
                } else {
                    holder.leftGameCountDownView.setVisibility(View.VISIBLE);
                    holder.leftGameCountDownView.setReadyStyle(msgEntity, bean);
                    // Left countdowns get cancel, agree and play-again handling from
                    // setGameInviteEvent.
                    setGameInviteEvent(holder.leftGameCountDownView, bean, position, msgEntity);
                    setLongCLick(holder.leftGameCountDownView, msgType, position, type, bean);
                }
                break;
        }
    }

    /**
     * Wires the left countdown card: cancel marks the invite refused, agree launches the game and
     * settles every other pending invite, and play again reinvites the sender. Cancel and agree
     * first check the IM error state and only show a network toast if it is set.
     */
    private void setGameInviteEvent(final LeftGameCountDownView leftGameCountDownView, final Message bean, final int position, final CustomIMMsgEntity msgEntity) {
        leftGameCountDownView.setOnInviteListener(new LeftGameCountDownView.InviteListener() {
            // Blocks a second agree while one is being handled. It is cleared on the early network
            // error and at the end, and each bind makes a new listener with its own flag.
            private boolean loadGame = false;

            @Override
            public void onCancel() {
                if (ImSDK.getHelper().getError()) {
                    ToastUtil.show(R.string.net_work_bad);
                    return;
                }
                leftGameCountDownView.editMsgToRefused(bean);
            }

            @Override
            public void onAgree() {
                if (loadGame) {
                    return;
                }
                loadGame = true;
                if (ImSDK.getHelper().getError()) {
                    ToastUtil.show(R.string.net_work_bad);
                    loadGame = false;
                    return;
                }
                // The timer stops before the game launches so the countdown cannot expire the
                // invite meanwhile.
                leftGameCountDownView.clearTimer();
                BeInviteGameLauncher.getInstance().InviteLauncherGame((Activity) mContext, msgEntity);
                CustomIMMsgEntity entity = CustomIMMsgEntity.parseMsg(bean);
                // The invite is removed only if the message still parses to the same msg_id as
                // this card's payload.
                if (entity != null && entity.getMsg_id().equals(msgEntity.getMsg_id())) {
                    CustomIMMsgEntity.removeMsg(bean);
                    getLists().remove(bean);
                }
                // Every other type-5 message with status 10001 is settled. Those sent by the
                // current app uid are cancelled with -10004, and the rest are refused with -10002,
                // each with a notice to the other party. For example, with pending invites from B
                // and C, accepting B's removes B's message and refuses C's.
                List<Message> list = getLists();
                for (int i = 0; i < list.size(); i++) {
                    Message message = list.get(i);
                    CustomIMMsgEntity cimme = CustomIMMsgEntity.parseMsg(message);
                    if (cimme != null) {
                        if (cimme.getMsg_type() == 5 && cimme.getMsg_status() == 10001) {
                            if (cimme.getMsg_sender_id().equals(UserUtil.getUid())) {
                                CustomIMMsgEntity.sysMsg(cimme, message, -10004, "[游戏取消]", message.getReceive_uid());
                                InviteGameControl.sendCancelMsg(message.getReceive_uid(), cimme.getMsg_id());
                            } else {
                                CustomIMMsgEntity.sysMsg(cimme, message, -10002, "[邀请拒绝]", message.getSend_uid());
                                LogUtil.i(TAG, "查找到当前还有其他的邀请存在 全部拒绝");
                                InviteGameControl.sendRefusedMsg(message.getSend_uid(), cimme.getMsg_id());
                            }
                        }
                    }
                }
                notifyDataSetChanged();
                loadGame = false;
            }

            @Override
            public void onGameAgain() {
                InviteGameControl.sendAppiontInvite((Activity) mContext, msgEntity.getMsg_sender_id(), msgEntity.getGameFlag(), msgEntity.getMsg_sender_nick(), msgEntity.getGame_name());
            }
        });
    }

    /**
     * Fills the result card and wires rematch. If the current user is the winner, the rematch goes
     * to the payload's fail id, otherwise to the winner; for example, victoryId equal to my uid
     * invites fail_id.
     */
    private void showGameInfo(GameInfoView info, String name, String pic, String uAvatar, final String victoryId, String status, Message bean, final CustomIMMsgEntity msgEntity) {
        info.setInfo(name, pic, uAvatar, victoryId, status);
        info.setInviteGameListener(new GameInfoView.InviteGameListener() {
            @Override
            public void onInviteClicked() {
                String uid;
                if (victoryId.equals(UserUtil.getUid())) {
                    uid = msgEntity.getFail_id();
                } else {
                    uid = victoryId;
                }
                InviteGameControl.sendAppiontInvite((Activity) mContext, uid, msgEntity.getGameFlag(), UserUtil.getNickName(), msgEntity.getGame_name());
            }
        });
    }

    private List<ImageFile> getPreviewImages(String path) {
        List<ImageFile> images = new ArrayList<>();
        images.add(new ImageFile(path, "", 0));
        return images;
    }

    /**
     * Sizes the image and its frame from the stored dimensions, or 100 by 100 when the entity is
     * null, to fit within max_pic_width (M). With M = 390: 200x600 becomes 130x390, 800x200
     * becomes 390x97, and 800x1000 first becomes 390x487. The last branch writes those numbers
     * back into the entity and runs again, giving 312x390. The second pass ends because the width
     * now equals M.
     */
    private void setPicWidth(ImageView iv, ImgDBEntity entity, RelativeLayout layout) {
        float width = 100;
        float height = 100;
        if (entity != null) {
            height = entity.getHeight();
            width = entity.getWidth();
        }
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        if (width <= max_pic_width && height <= max_pic_width) {
            params.width = (int) width;
            params.height = (int) height;
        } else if (width <= max_pic_width && height > max_pic_width) {
            width = max_pic_width * (width / height);
            height = max_pic_width;
            params.width = (int) width;
            params.height = (int) height;
        } else if (width > max_pic_width && height <= max_pic_width) {
            height = max_pic_width / (width / height);
            width = max_pic_width;
            params.width = (int) width;
            params.height = (int) height;
        } else if (width > max_pic_width && height > max_pic_width) {
            height = height / (width / max_pic_width);
            width = max_pic_width;
            //按宽度等比缩小后重新计算
            entity.setHeight((int) height);
            entity.setWidth((int) width);
            setPicWidth(iv, entity, layout);
            return;
        }
        // The frame gets exactly the image size so the bubble fits the picture.
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.height = params.height;
        layoutParams.width = params.width;
        layout.setLayoutParams(layoutParams);
        iv.setLayoutParams(params);

    }

    /**
     * Keys the row by send time and tags its status icon and both voice views with the same value.
     * Later lookups can then tell whether the row still shows this message. Two messages with the
     * same send time share one entry, and the later bind wins.
     */
    private void addViewCache(View convertView, Message bean, ViewHolder holder) {
        viewCache.put(bean.getSend_time(), convertView);
        holder.sendStateTv.setTag(bean.getSend_time());
        holder.rightVoicePlayView.setTag(bean.getSend_time());
        holder.leftVoicePlayView.setTag(bean.getSend_time());
    }

    /**
     * Clears the right voice view's temp animation in the row cached for this send time. It does
     * nothing when the row has since been reused for another message.
     */
    public void clearRightVoiceAnim(long cache_id) {
        View convertView = viewCache.get(cache_id);
        IMRightVoicePlayView rightVoicePlayView = convertView.findViewById(R.id.voice_play_view);
        // The tag holds the Long set in addViewCache, so the cast unboxes it.
        long tag = (long) rightVoicePlayView.getTag();
        if (tag != cache_id) {
            //说明复用了  直接返回
            return;
        }
        rightVoicePlayView.clearTempAnim();
    }

    /**
     * Plays an incoming voice by simulating a tap on the cached left voice view. That runs the
     * normal click path: stop other animations, mark it read and fetch the audio. position is only
     * logged.
     */
    public void autoPlayVoice(Message message, int position) {
        LogUtil.i(TAG, "position:" + position);
        View convertView = viewCache.get(message.getSend_time());
        if (convertView == null) {
            //此时的view已经不再视图中了
            return;
        }
        IMLeftVoicePlayView view = convertView.findViewById(R.id.left_voice_play_view);
        long cache = (long) view.getTag();
        if (cache != message.getSend_time()) {
            //说明复用了  直接返回
            return;
        }
        view.performClick();
    }

    /**
     * Updates the failure icon of a cached row with the same codes as bindView, only when the row
     * is still cached and still shows this message. Codes other than "0", "1" and "2" leave the
     * icon unchanged, and position is not read.
     */
    public void notifySendStatus(String status, long cache_id, int position) {
        View convertView = viewCache.get(cache_id);
        if (convertView == null) {
            //说明当前消息已经不再屏幕中显示了
            return;
        }
        ImageView sendStateTv = convertView.findViewById(R.id.send_state_tv);
        long tag = (long) sendStateTv.getTag();
        if (tag != cache_id) {
            //说明复用了
            return;
        }
        if (status.equals("1")) {
            sendStateTv.setVisibility(View.INVISIBLE);
        } else if (status.equals("2")) {
            sendStateTv.setVisibility(View.VISIBLE);
        } else if (status.equals("0")) {
            sendStateTv.setVisibility(View.INVISIBLE);
        }
    }

    public void notifySendStatus(String status, long cache_id) {
        notifySendStatus(status, cache_id, 0);
    }

    /**
     * Holder for one row, filled by ChattingAdapter$ViewHolder_ViewBinding. The left* and right*
     * fields are the two bubble sets, while desTv and showTimeTv are centred views shared by both
     * sides.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.left_avatar_iv)
        ImageView leftAvatarIv;
        @BindView(R.id.left_invite_game)
        GameInviteView leftInviteGame;
        @BindView(R.id.left_voice_play_view)
        IMLeftVoicePlayView leftVoicePlayView;
        @BindView(R.id.left_send_flower_tv)
        TextView leftFlowerTv;
        @BindView(R.id.left_content_tv)
        EmojiconTextView leftContentTv;
        @BindView(R.id.left_content_iv)
        ImageView leftContentIv;
        @BindView(R.id.left_rl)
        RelativeLayout leftRl;
        @BindView(R.id.left_iv_rl)
        RelativeLayout leftImgRl;
        @BindView(R.id.left_stroke)
        View leftStroke;

        @BindView(R.id.right_avatar_iv)
        ImageView rightAvatarIv;
        @BindView(R.id.right_content_tv)
        EmojiconTextView rightContentTv;
        @BindView(R.id.right_content_iv)
        ImageView rightContentIv;
        @BindView(R.id.right_content_rl)
        RelativeLayout rightContentRl;
        @BindView(R.id.send_state_tv)
        ImageView sendStateTv;
        @BindView(R.id.right_rl)
        RelativeLayout rightRl;
        @BindView(R.id.right_iv_rl)
        RelativeLayout rightImgRl;
        @BindView(R.id.right_stroke)
        View rightStroke;
        @BindView(R.id.right_send_flower_tv)
        TextView rightFlowerTv;
        /**
         * Bound to voice_play_view; clearRightVoiceAnim looks up the same id.
         */
        @BindView(R.id.voice_play_view)
        IMRightVoicePlayView rightVoicePlayView;
        @BindView(R.id.show_time_tv)
        TextView showTimeTv;
        @BindView(R.id.right_invite_game)
        GameInviteView rightInviteGame;
        @BindView(R.id.des_tv)
        TextView desTv;
        @BindView(R.id.left_game_info_view)
        GameInfoView leftGameInfoView;
        @BindView(R.id.right_game_info_view)
        GameInfoView rightGameInfoView;
        @BindView(R.id.right_game_count_down_view)
        RightGameCountDownView rightGameCountDownView;
        @BindView(R.id.left_game_count_down_view)
        LeftGameCountDownView leftGameCountDownView;
        @BindView(R.id.break_topic_view)
        BreakTopicView breakTopicView;
        @BindView(R.id.mate_invite_game_view)
        MateInviteGameView mateInviteGameView;
        @BindView(R.id.right_im_user_card)
        IMUserCardView rightUserCard;
        @BindView(R.id.left_im_user_card)
        IMUserCardView leftUserCard;


        public ViewHolder(View itemView) {
            super(itemView);

        }

    }

    /**
     * Optional receiver of row actions; every call site checks it for null, so with none set those
     * taps do nothing.
     */
    private ChattingListener listener;

    public void setChattingListener(ChattingListener listener) {
        this.listener = listener;
    }

    /**
     * Row actions passed back to the screen. Positions are the adapter positions captured when the
     * row was bound.
     */
    public interface ChattingListener {
        void onDeletedClicked(int position);

        void onChangeClicked();

        void onFailMsgRestart(Message bean);

        void onVoiceFinish(Message bean, int position);

        void onBreakTopicChange(Message bean, int position);

        void onAvatarClicked(Message bean, ChattingType type);
    }

}
