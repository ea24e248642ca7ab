/*
 * Declares callbacks only: an implementer receives the ping delay, start error or info codes, and
 * exit or screen events.
 */
package com.galvibex.mobile.game;

public interface GameListener {

     /**
      * show ping
      * @param delay ping delay
      */
     void showNetworkDelay(int delay);

     void startGameError(int code, String errorMsg);

     void startGameInfo(int code,String errorMsg);

     void showConfigView();

     void showDataLenghtOrSize(String timeMsg);

     void exitGame();//退出游戏

     void startGameScreen();

}
