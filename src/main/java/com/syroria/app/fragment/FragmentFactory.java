/*
 * Turns a tab position and a Type into a fragment, and each fragment it returns is newly created.
 * The first createFragment covers pages that need no arguments; the second covers keyboard, label
 * and player-home pages, copying only the keys each page reads from args. Positions outside a
 * type's range, and types a method does not handle, yield null unless a case maps every other
 * position to a default page. KeyBoardMap is shared static state, written here only when the
 * keyboard image page is created.
 */
package com.syroria.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syroria.app.activity.gameDetails.version212.allGames.AllGamesFragment;
import com.syroria.app.activity.gameDetails.version212.playedGames.PlayedGamesFragment;
import com.syroria.app.activity.indexEntry.flowerRank.hallOfFame.HallOfFame2Fragment;
import com.syroria.app.activity.indexEntry.flowerRank.hallOfFame.HallOfFameFragment;
import com.syroria.app.activity.indexEntry.flowerRank.nowFlows.NowFlows2Fragment;
import com.syroria.app.activity.indexEntry.flowerRank.nowFlows.NowFlowsFragment;
import com.syroria.app.activity.indexEntry.flowerRank.yesFlows.YesFlows2Fragment;
import com.syroria.app.activity.indexEntry.flowerRank.yesFlows.YesFlowsFragment;
import com.syroria.app.activity.indexEntry.goodVoice.BeautifulVoiceListFragment;
import com.syroria.app.activity.indexEntry.rank.flower.FlowerRankFragment;
import com.syroria.app.activity.indexEntry.rank.man.MaleGodRankFragment;
import com.syroria.app.activity.indexEntry.rank.man.ManNowRankFragment;
import com.syroria.app.activity.indexEntry.rank.man.ManRankFragment;
import com.syroria.app.activity.indexEntry.rank.man.ManYesRankFragment;
import com.syroria.app.activity.indexEntry.rank.woman.WomanGodRankFragment;
import com.syroria.app.activity.indexEntry.rank.woman.WomanNowRankFragment;
import com.syroria.app.activity.indexEntry.rank.woman.WomanRankFragment;
import com.syroria.app.activity.indexEntry.rank.woman.WomanYesRankFragment;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomFragment;
import com.syroria.app.activity.playHome.version2.playerBeautifulVoice.PlayerHomeBeautifulVoiceFragment;
import com.syroria.app.activity.playHome.version2.playerDynamic.PlayerDynamicFragment;
import com.syroria.app.activity.playHome.version2.playerHomeTab.PlayerHomeTabFragment;
import com.syroria.app.activity.search.dynamic.SearchDynamicFragment;
import com.syroria.app.activity.search.friend.SearchFriendFragment;
import com.syroria.app.activity.tag.LabelFragment;
import com.syroria.app.fragment.emojicon.EmojiconFragment;
import com.syroria.app.fragment.index.card.likeList.LikeListFragment;
import com.syroria.app.fragment.index.card.likeList.nolike.NoLikeFragment;
import com.syroria.app.fragment.index.friend.childFragment.FriendCircleFragment;
import com.syroria.app.fragment.index.friend.childFragment.square.SquareFragment232.SquareFragment232;
import com.syroria.app.im.acitivity.message.trends.PrivateTrendsFragment;
import com.syroria.app.im.widget.FlowerFragment;
import com.syroria.app.im.widget.keyboard.img.ImgFragment;
import com.syroria.app.im.widget.keyboard.voice.VoiceFragment;

import java.util.HashMap;

public class FragmentFactory {
    private static String TAG = "FragmentFactory";
    /**
     * Public and static, so it outlives any fragment; within this class it is cleared and refilled
     * only when keyboard position 1 is created.
     */
    public static HashMap<Integer,Fragment> KeyBoardMap=new HashMap<>();

    /**
     * A null type makes the switch throw NullPointerException; in each case the position picks the
     * page, e.g. MAN_RANK with pos 2 gives MaleGodRankFragment and with pos 3 gives null.
     */
    public static BaseFragment createFragment(int pos, Type type) {
        switch (type) {
            case MAN_RANK:
                if (pos == 0) {
                    return new ManNowRankFragment();
                } else if (pos == 1) {
                    return new ManYesRankFragment();
                } else if (pos == 2) {
                    return new MaleGodRankFragment();
                } else {
                    return null;
                }
            case WOMAN_RANK:
                if (pos == 0) {
                    return new WomanNowRankFragment();
                } else if (pos == 1) {
                    return new WomanYesRankFragment();
                } else if (pos == 2) {
                    return new WomanGodRankFragment();
                } else {
                    return null;
                }
            case RANK:
                if (pos == 0) {
                    return new FlowerRankFragment();
                } else if (pos == 1) {
                    return new WomanRankFragment();
                } else if (pos == 2) {
                    return new ManRankFragment();
                } else {
                    return null;
                }
            case VOICE_BEAUTIFUL:
                // Position 0 maps to BeautifulVoiceListFragment and 1 to VoiceRoomFragment,
                // although 1 is tested first.
                if(pos==1){
                    return new VoiceRoomFragment();
                }else if(pos==0){
                    return new BeautifulVoiceListFragment();
                }else{
                    return null;
                }
            case GAMES:
                if(pos==0){
                    return new AllGamesFragment();
                }else if(pos==1){
                    return new PlayedGamesFragment();
                }else{
                    return null;
                }
            case SEARCH:
                if (pos == 0) {
                    return new SearchDynamicFragment();
                } else if (pos == 1) {
                    return new SearchFriendFragment();
                } else {
                    return null;
                }
            case FLOWER_RANK:
                if (pos == 0) {
                    return new NowFlowsFragment();
                } else if (pos == 1) {
                    return new YesFlowsFragment();
                } else if (pos == 2) {
                    return new HallOfFameFragment();
                } else {
                    return null;
                }
            case NEW_FLOWER_RANK:
                if (pos == 0) {
                    return new NowFlows2Fragment();
                } else if (pos == 1) {
                    return new YesFlows2Fragment();
                } else if (pos == 2) {
                    return new HallOfFame2Fragment();
                } else {
                    return null;
                }
            case PRIVATE_MESSAGE:
                // Both positions build a PrivateTrendsFragment; any other position breaks out to
                // the final null.
                if(pos==0){
                    return new PrivateTrendsFragment();
                }else if(pos == 1){
                    return new PrivateTrendsFragment();
                }
                break;
            case FRIEND:
                if (pos == 0) {
                    return new FriendCircleFragment();
                } else if (pos == 1) {
                    return new SquareFragment232();
                }
                break;
            // The top-list tab's own pages: the FLOWER_RANK ones cast their host to FlowerRankActivity.
            case FLOWS_TOP_LIST:
                if(pos==0){
                    return new com.syroria.app.fragment.index.topList.childFragment.NowFlowsFragment();
                }else if(pos==1){
                    return new com.syroria.app.fragment.index.topList.childFragment.YesFlowsFragment();
                }
                break;
            case LIKE_LIST:
                // Only position 0 is tested, so every other value, negatives included, yields
                // NoLikeFragment and this case never returns null.
                if(pos==0){
                    return new LikeListFragment();
                }else{
                    return new NoLikeFragment();
                }
            // SQUARE_TAG breaks to the final null, while KEYBOARD, LABEL, PLAYER_HOME_TAB and
            // SQUARE_FLAG reach default; either way this overload returns null for them.
            case SQUARE_TAG:
                break;
            default:
                return null;
        }
        return null;
    }
    /**
     * Branches that read keys from args throw NullPointerException when it is null; KEYBOARD
     * position 0 only passes args through.
     */
    public static BaseFragment createFragment(int pos, Bundle args, Type type) {
        // Fresh bundle filled only by LABEL and PLAYER_HOME_TAB, so those pages never see keys of
        // args other than the ones copied.
        Bundle bundle=new Bundle();
        switch (type){
            case KEYBOARD:
                BaseFragment fragment = null;
                if (pos == 0) {
                    fragment=new VoiceFragment();
                    fragment.setArguments(args);
                } else if (pos == 1) {
                    // Clearing first leaves exactly one entry from this path: the new ImgFragment
                    // under the "id" from args, which itself gets no arguments.
                    KeyBoardMap.clear();
                    fragment= new ImgFragment();
                    KeyBoardMap.put(args.getInt("id"), fragment);
                } else if(pos==2){
                    return new FlowerFragment();
                }else {
                    return EmojiconFragment.newInstance(args.getInt("id"));
                }
                return fragment;
            case LABEL:
                LabelFragment labelFragment = new LabelFragment();
                // The position becomes label_type: pos 1 with label_id "7" yields a bundle of
                // label_id "7" and label_type 1, so the caller's tab order decides the label type.
                bundle.putString("label_id", args.getString("label_id"));
                bundle.putInt("label_type", pos);
                labelFragment.setArguments(bundle);
                return labelFragment;
            case PLAYER_HOME_TAB:
                // Only user_id is copied; positions 0 and 1 pick PlayerHomeTabFragment and
                // PlayerDynamicFragment, and any other position PlayerHomeBeautifulVoiceFragment,
                // so this case never returns null.
                bundle.putString("user_id",args.getString("user_id"));
                BaseFragment baseFragment=null;
                if(pos==0){
                    baseFragment=new PlayerHomeTabFragment();
                }else if(pos==1){
                    baseFragment=new PlayerDynamicFragment();
                }else{
                    baseFragment=new PlayerHomeBeautifulVoiceFragment();
                }
                baseFragment.setArguments(bundle);
                return baseFragment;
            default:
                return null;
        }
    }

    public static void clearSpecialFragmentStatus() {
    }

    /**
     * SQUARE_FLAG is matched by no case in either createFragment, so both return null for it.
     */
    public enum Type {
        FLOWER_RANK, FLOWS_TOP_LIST, FRIEND, PRIVATE_MESSAGE, SQUARE_TAG,LABEL,SEARCH,PLAYER_HOME_TAB,GAMES,VOICE_BEAUTIFUL,KEYBOARD,RANK,WOMAN_RANK,MAN_RANK,LIKE_LIST,NEW_FLOWER_RANK,SQUARE_FLAG
    }
}
