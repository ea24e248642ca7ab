package app.gamedetail;

import android.content.Context;

/**
 * Follows the pages (activities, or names the app reports) the user goes through: each page
 * started joins the page trace that error reports carry (Config2.getCurrentPageTrace).
 */
public class PageTracker {
    public PageTracker(Context context) {
    }

    public void onPageStart(String page) {
        Config2.addPageTrace(page);
    }

    public void onPageEnd(String page) {
        Logger3.info("page end: " + page);
    }
}
