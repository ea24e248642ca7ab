/*
 * Turns instrumented app callbacks into analytics events: activity resumes, clicks on views,
 * AdapterView rows, menu items, dialog buttons and list items, check changes, ExpandableListView
 * groups and children, tab switches, and fragment visibility changes. Each method that reports
 * first checks SdkContext.getOptions().isAutoTrace() and returns when it is off. Click handlers
 * build a "$AppClick" MobileEvent, set element id, type, content and position, add the hosting
 * activity's $screen_name and $title through addActivityProperties, then commit. Fragment
 * callbacks read fragment state by reflection and report "AutoFragmentViewScreen" through
 * trackFragmentScreen only when the fragment, and its parent if it has one, is visible.
 */
package cn.m4399.analy.model.autotrack;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import cn.m4399.analy.SdkContext;
import cn.m4399.analy.StackTraceUtils;
import cn.m4399.analy.AnalyticsLog2;
import cn.m4399.analy.StringUtils2;
import cn.m4399.analy.ViewUtils2;
import cn.m4399.analy.api.MobileEvent;
import cn.m4399.analy.control.AnalyticsController;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 无埋点采集器。负责处理 Hook 到业务中的所有回调事件。
 */
public class AnalyticsAutoTrackHelper {
    /**
     * Reached from trackActivityResumed, and only for activity classes not matched by the ignore
     * list.
     */
    @Keep // 禁止被混淆
    private static void trackActivityViewScreen(Activity activity) {
    }

    /**
     * 无埋点采集：activity 生命周期回调
     */
    @Keep // 禁止被混淆
    public static void trackActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * 无埋点采集：activity 生命周期回调
     */
    @Keep // 禁止被混淆
    public static void trackActivityStart(Activity activity) {
    }

    /**
     * 无埋点采集：activity 生命周期回调
     */
    @Keep // 禁止被混淆
    public static void trackActivityResumed(Activity activity) {
        // 禁用 SDK 时，仅停止上报
        if (!SdkContext.getOptions().isAutoTrace()) {
            return;
        }

        // The ignore list is compared by class hash code in isActivityIgnored, and a null list
        // ignores nothing.
        if (!isActivityIgnored(AnalyticsController.getInstance().getIgnoredActivities2(), activity.getClass())) {
            trackActivityViewScreen(activity);
        }
    }

    /**
     * 无埋点采集：activity 生命周期回调
     */
    @Keep // 禁止被混淆
    public static void trackActivityPaused(Activity activity) {
    }

    /**
     * 无埋点采集：activity 生命周期回调
     */
    @Keep // 禁止被混淆
    public static void trackActivityStopped(Activity activity) {
    }

    /**
     * 无埋点采集：activity 生命周期回调
     */
    @Keep // 禁止被混淆
    public static void trackActivityDestroyed(Activity activity) {
    }

    /**
     * 无埋点采集：Fragment 生命周期回调
     */
    @Keep // 禁止被混淆
    public static void trackFragmentOnViewCreated(Object klass, View view, Bundle savedInstanceState) {
    }

    /**
     * 无埋点采集：AdapterView 条目点击回调
     */
    @Keep // 禁止被混淆
    public static void trackViewOnClick(AdapterView adapterView, View view, int position) {
        // 禁用 SDK 时，仅停止上报
        if (!SdkContext.getOptions().isAutoTrace()) {
            return;
        }

        try {
            // A null context ends the call without building an event.
            Context context = adapterView.getContext();
            if (context == null) {
                return;
            }

            MobileEvent event = MobileEvent.maker("$AppClick");
            Activity activity = ViewUtils2.getActivity(context);
            // $element_id comes from the AdapterView's own id, not from the clicked row view.
            event.property("$element_id",
                    ViewUtils2.getViewIdName(adapterView));
            addActivityProperties(activity, event);

            // The class name is only the default type; the Spinner, ListView and GridView branches
            // below set the same key again with a fixed name.
            event.property("$element_type",
                    ViewUtils2.getViewClassName(adapterView));
            // position is the adapter position passed by the click callback.
            event.property("element_position", position);

            if (adapterView instanceof Spinner) {
                // 对于 Spinner 控件，记录选中的内容。
                event.property("$element_type", "Spinner");
                // For a Spinner, content is the adapter item at that position, and only when it is
                // a String; any other item type leaves $element_content unset.
                Object selectedItem = adapterView.getItemAtPosition(position);
                if (null != selectedItem && selectedItem instanceof String) {
                    event.property(
                            "$element_content", (String) selectedItem);
                }
            } else {
                // Other AdapterView subclasses keep their class name as the type, and for every
                // non-Spinner case the content is the text of the clicked row view.
                if (adapterView instanceof ListView) {
                    event.property("$element_type", "ListView");
                } else if (adapterView instanceof GridView) {
                    event.property("$element_type", "GridView");
                }
                event.property("$element_content",
                        ViewUtils2.getViewText(view));
            }

            event.commit();
        } catch (Throwable e) {
            // Failures are logged at debug level, so a broken event never throws into the app's
            // click callback.
            AnalyticsLog2.logDebug(StackTraceUtils.getStackTraceString(e));
        }
    }


    /**
     * 无埋点采集：View#onClick 回调
     */
    @Keep // 禁止被混淆
    public static void trackViewOnClick(View view) {
        // 禁用 SDK 时，仅停止上报
        if (!SdkContext.getOptions().isAutoTrace()) {
            return;
        }

        try {
            // Type, id and content all describe the clicked view itself, and the activity is then
            // resolved from that view's context.
            MobileEvent event = MobileEvent.maker("$AppClick");
            event.property("$element_type",
                    ViewUtils2.getViewClassName(view));
            event.property("$element_id", ViewUtils2.getViewIdName(view));
            event.property("$element_content", ViewUtils2.getViewText(view));
            // addActivityProperties accepts a null activity and writes empty screen name and title
            // in that case.
            addActivityProperties(ViewUtils2.getActivity(view.getContext()), event);
            event.commit();
        } catch (Exception ex) {
            AnalyticsLog2.logDebug(StackTraceUtils.getStackTraceString(ex));
        }
    }

    /**
     * 无埋点采集：MenuItem#onMenuItemClick 回调
     */
    @Keep // 禁止被混淆
    public static void trackViewOnClick(Object object, MenuItem item) {
        // 禁用 SDK 时，仅停止上报
        if (!SdkContext.getOptions().isAutoTrace()) {
            return;
        }

        Context context = null;
        try {
            // The first argument is used only when it is a Context; otherwise the event carries no
            // $element_id, $screen_name or $title.
            if (object instanceof Context) {
                context = (Context) object;
            }

            MobileEvent event = MobileEvent.maker("$AppClick");
            if (context != null) {
                // The item id is turned into a resource name, and an empty name is not written.
                String viewId = ViewUtils2.getResourceName(context, item.getItemId());
                if (!StringUtils2.isEmpty(viewId)) {
                    event.property("$element_id", viewId);
                }
                addActivityProperties(ViewUtils2.getActivity(context), event);
            }

            // The type is fixed, and String.valueOf turns a null title into the text "null"
            // instead of throwing.
            event.property("$element_type", "MenuItem");
            // Fill `MenuItem.getTitle()`, nullable
            event.property("$element_content", String.valueOf(item.getTitle()));

            event.commit();
        } catch (Throwable e) {
            AnalyticsLog2.logDebug(StackTraceUtils.getStackTraceString(e));
        }
    }

    /**
     * 无埋点采集：Dialog.OnClick 回调
     */
    @Keep // 禁止被混淆
    public static void trackViewOnClick(DialogInterface dialogInterface, int whichButton) {
        // 禁用 SDK 时，仅停止上报
        if (!SdkContext.getOptions().isAutoTrace()) {
            return;
        }

        try {
            // Only real Dialog instances are handled; any other DialogInterface returns without an
            // event.
            Dialog dialog = dialogInterface instanceof Dialog ? (Dialog) dialogInterface : null;
            if (dialog == null) {
                return;
            }
            // When the dialog context does not resolve to an activity, the owner activity is the
            // fallback; both may be null, which addActivityProperties accepts.
            Activity activity = ViewUtils2.getActivity(dialog.getContext());
            if (activity == null) {
                activity = dialog.getOwnerActivity();
            }
            MobileEvent event = MobileEvent.maker("$AppClick");
            addActivityProperties(activity, event);

            // getButton is asked for whichButton on framework and support-library AlertDialog;
            // other dialogs, or a value with no matching button, leave $element_content unset.
            Button button = null;
            if (dialog instanceof AlertDialog) {
                button = ((AlertDialog) dialog).getButton(whichButton);
            } else if (dialog instanceof android.support.v7.app.AlertDialog) {
                button = ((android.support.v7.app.AlertDialog) dialog).getButton(whichButton);
            }
            if (button != null) {
                event.property("$element_content", button.getText().toString());
            }

            event.property("$element_type", "Dialog");
            event.commit();
        } catch (Throwable e) {
            // This handler logs failures at error level rather than debug.
            AnalyticsLog2.logError(StackTraceUtils.getStackTraceString(e));
        }
    }

    /**
     * 无埋点采集：Dialog.OnMultiChoiceClick 回调
     */
    @Keep // 禁止被混淆
    public static void trackViewOnClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        // 禁用 SDK 时，仅停止上报
        if (!SdkContext.getOptions().isAutoTrace()) {
            return;
        }

        try {
            // As in the single-click dialog handler, non-Dialog interfaces give no event and the
            // owner activity backs up the context lookup.
            Dialog dialog = dialogInterface instanceof Dialog ? (Dialog) dialogInterface : null;
            if (dialog == null) {
                return;
            }
            Activity activity = ViewUtils2.getActivity(dialog.getContext());
            if (activity == null) {
                activity = dialog.getOwnerActivity();
            }
            MobileEvent event = MobileEvent.maker("$AppClick");
            addActivityProperties(activity, event);

            // 采集 ListView 的 Text
            ListView listView = null;
            // which is the index of the toggled item in the dialog's list adapter; only String
            // items become content.
            if (dialog instanceof AlertDialog) {
                listView = ((AlertDialog) dialog).getListView();
            } else if (dialog instanceof android.support.v7.app.AlertDialog) {
                listView = ((android.support.v7.app.AlertDialog) dialog).getListView();
            }
            if (listView != null) {
                Object selectedItem = listView.getAdapter().getItem(which);
                if (null != selectedItem && selectedItem instanceof String) {
                    event.property("$element_content", (String) selectedItem);
                }
            }

            // element_checked is the new checked state passed in, and the type is the dialog's
            // class name.
            event.property("element_checked", isChecked);
            event.property("$element_type",
                    ViewUtils2.getViewClassName(dialog));

            event.commit();
        } catch (Exception ex) {
            AnalyticsLog2.logDebug(StackTraceUtils.getStackTraceString(ex));
        }
    }

    /**
     * 无埋点采集：CompoundButton.OnCheckedChange 回调
     */
    @Keep // 禁止被混淆
    public static void trackViewOnClick(CompoundButton view, boolean isChecked) {
        // 禁用 SDK 时，仅停止上报
        if (!SdkContext.getOptions().isAutoTrace()) {
            return;
        }

        try {
            // A null context ends the call without an event.
            Context context = view.getContext();
            if (context == null) {
                return;
            }

            Activity activity = ViewUtils2.getActivity(context);
            MobileEvent event = MobileEvent.maker("$AppClick");

            event.property("$element_id", ViewUtils2.getViewIdName(view));
            addActivityProperties(activity, event);

            event.property("$element_content", ViewUtils2.getViewText(view));
            event.property("$element_type", ViewUtils2.getViewClassName(view));
            // isChecked is the state after the change, as passed by the check-change callback.
            event.property("element_checked", isChecked);

            event.commit();
        } catch (Throwable e) {
            AnalyticsLog2.logError(StackTraceUtils.getStackTraceString(e));
        }
    }

    /**
     * 无埋点采集：ExpandableListView#setOnChildClick 回调
     */
    @Keep // 禁止被混淆
    public static void trackExpandableListViewChildOnClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition) {
        // 禁用 SDK 时，仅停止上报
        if (!SdkContext.getOptions().isAutoTrace()) {
            return;
        }

        try {
            Context context = expandableListView.getContext();
            if (context == null) {
                return;
            }

            MobileEvent event = MobileEvent.maker("$AppClick");
            Activity activity = ViewUtils2.getActivity(context);
            addActivityProperties(activity, event);

            // A childPosition of -1 marks a group click; with the "%d:%d" pattern, group 2 child 5
            // gives "2:5", while a click on group 2 gives the integer 2.
            if (childPosition != -1) {
                event.property("element_position",
                        StringUtils2.format("%d:%d", groupPosition, childPosition));
            } else {
                event.property("element_position", groupPosition);
            }

            event.property("$element_id",
                    ViewUtils2.getViewIdName(expandableListView));
            event.property("$element_type", "ExpandableListView");
            event.property("$element_content",
                    ViewUtils2.getViewText(view));

            event.commit();
        } catch (Throwable e) {
            AnalyticsLog2.logDebug(StackTraceUtils.getStackTraceString(e));
        }
    }

    /**
     * 无埋点采集：ExpandableListView#setOnGroupClick 回调
     */
    @Keep // 禁止被混淆
    public static void trackExpandableListViewGroupOnClick(ExpandableListView expandableListView, View view, int groupPosition) {
        // Group clicks reuse the child path with -1 as the child index, so both kinds produce the
        // same event shape.
        trackExpandableListViewChildOnClick(expandableListView, view, groupPosition, -1);
    }

    /**
     * 无埋点采集：TabHost 切换回调
     */
    @Keep // 禁止被混淆
    public static void trackTabHost(String tabName) {
        // 禁用 SDK 时，仅停止上报
        if (!SdkContext.getOptions().isAutoTrace()) {
            return;
        }

        try {
            // Only type and tab name are sent; no id or activity properties are added.
            MobileEvent event = MobileEvent.maker("$AppClick");
            event.property("$element_type", "TabHost");
            event.property("$element_content", tabName);
            event.commit();
        } catch (Throwable e) {
            AnalyticsLog2.logDebug(StackTraceUtils.getStackTraceString(e));
        }
    }

    /**
     * 无埋点采集：Fragment#onHiddenChanged 回调
     */
    @Keep // 禁止被混淆
    public static void trackFragmentOnHiddenChanged(Object fragment, boolean isHidden) {
        if (!SdkContext.getOptions().isAutoTrace()) {
            return;
        }

        // getParentFragment is looked up by reflection so any fragment class with that public
        // method works; if the lookup fails the fragment is treated as top-level.
        Object parentFragment = null;
        try {
            parentFragment = fragment.getClass().getMethod("getParentFragment").invoke(fragment);
        } catch (Exception e) {
            AnalyticsLog2.logError(e);
        }

        // A top-level fragment is reported when it is now shown, resumed and has a visible hint; a
        // nested one also needs its parent shown, resumed and visible, so a child shown inside a
        // hidden parent is not reported.
        if (null == parentFragment) {
            if (!isHidden && isResumed(fragment) && isUserVisibleHint(fragment)) {
                trackFragmentScreen(fragment);
            }
        } else {
            if (!isHidden && !isHidden(parentFragment) && isResumed(fragment) && isResumed(parentFragment) && isUserVisibleHint(fragment) && isUserVisibleHint(parentFragment)) {
                trackFragmentScreen(fragment);
            }
        }
    }

    /**
     * 无埋点采集：Fragment#onResume 回调
     */
    @Keep // 禁止被混淆
    public static void trackFragmentOnResume(Object fragment) {
        if (!SdkContext.getOptions().isAutoTrace()) {
            return;
        }

        // Here the parent lookup shares the try with the checks, so a failed lookup skips
        // reporting on this path.
        try {
            Object parentFragment = fragment.getClass().getMethod("getParentFragment").invoke(fragment);
            if (null == parentFragment) {
                // isResumed is not queried on this path, which the Javadoc ties to
                // Fragment#onResume.
                if (!isHidden(fragment) && isUserVisibleHint(fragment)) {
                    trackFragmentScreen(fragment);
                }
            } else {
                if (!isHidden(fragment) && isUserVisibleHint(fragment)) {
                    if (!isHidden(parentFragment) && isUserVisibleHint(parentFragment)) {
                        trackFragmentScreen(fragment);
                    }
                }
            }
        } catch (Exception e) {
            AnalyticsLog2.logError(e);
        }
    }

    /**
     * 无埋点采集：Fragment#setUserVisibleHint 回调
     */
    @Keep // 禁止被混淆
    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (!SdkContext.getOptions().isAutoTrace()) {
            return;
        }

        // A failed parent lookup is dropped without logging, and the fragment is treated as
        // top-level.
        Object parentFragment = null;
        try {
            parentFragment = fragment.getClass().getMethod("getParentFragment").invoke(fragment);
        } catch (Exception e) {
        }

        // The fragment's own hint comes from isVisibleToUser, the new value passed in, while the
        // parent's hint is read by reflection.
        if (null == parentFragment) {
            if (isVisibleToUser && isResumed(fragment) && !isHidden(fragment)) {
                trackFragmentScreen(fragment);
            }
        } else {
            if (isVisibleToUser && isUserVisibleHint(parentFragment) && isResumed(fragment) && isResumed(parentFragment) && !isHidden(fragment) && !isHidden(parentFragment)) {
                trackFragmentScreen(fragment);
            }
        }
    }

    /**
     * 尝试获取 Fragment.isHidden()
     */
    private static boolean isHidden(Object fragment) {
        // Any reflection failure, such as a missing method, logs and counts as not hidden, which
        // leaves the fragment able to be reported.
        try {
            Method isHidden = fragment.getClass().getMethod("isHidden");
            return (boolean) isHidden.invoke(fragment);
        } catch (Exception ex) {
            AnalyticsLog2.logError(ex);
            return false;
        }
    }

    /**
     * 尝试获取 Fragment.isResumed()
     */
    private static boolean isResumed(Object fragment) {
        // A failure counts as not resumed, which blocks reporting in every caller.
        try {
            Method isResumed = fragment.getClass().getMethod("isResumed");
            return (boolean) isResumed.invoke(fragment);
        } catch (Exception ex) {
            AnalyticsLog2.logError(ex);
            return false;
        }
    }

    /**
     * 尝试获取 Fragment.getUserVisibleHint()
     */
    private static boolean isUserVisibleHint(Object fragment) {
        // A failure counts as not visible, which blocks reporting in every caller.
        try {
            Method getUserVisibleHint = fragment.getClass().getMethod("getUserVisibleHint");
            return (boolean) getUserVisibleHint.invoke(fragment);
        } catch (Exception ex) {
            AnalyticsLog2.logError(ex);
            return false;
        }
    }

    /**
     * 上报 Fragment 页面浏览事件
     */
    private static void trackFragmentScreen(Object fragment) {
        // The switch is checked again because this is reached from three fragment callbacks.
        if (!SdkContext.getOptions().isAutoTrace()) {
            return;
        }

        try {
            // $screen_name is the canonical class name, which Java gives as null for anonymous or
            // local fragment classes.
            MobileEvent.maker("AutoFragmentViewScreen")
                    .property("$screen_name",
                            fragment.getClass().getCanonicalName())
                    .commit();
        } catch (Throwable ex) {
            AnalyticsLog2.logError(ex);
        }
    }

    /**
     * Entries must be Class hash codes as produced by clazz.hashCode(); a match on any entry
     * ignores the activity.
     */
    private static boolean isActivityIgnored(List<Integer> autoTrackIgnoredActivities, Class<?> clazz) {
        if (autoTrackIgnoredActivities == null) {
            return false;
        }
        for (Integer clazzHashCode : autoTrackIgnoredActivities) {
            if (clazzHashCode == clazz.hashCode()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always writes both $screen_name and $title, each defaulting to an empty string when the
     * activity is null.
     */
    private static void addActivityProperties(Activity activity, MobileEvent event) {
        String screenName = "";
        String title = "";

        if (activity != null) {
            screenName = activity.getClass().getCanonicalName();
            CharSequence activityTitle = activity.getTitle();
            if (activityTitle != null) {
                title = activityTitle.toString();
            }
            // An empty activity title falls back to the framework ActionBar title; with no action
            // bar, activityTitle keeps its earlier value, so the title stays empty.
            if (StringUtils2.isEmpty(title)) {
                ActionBar actionBar = activity.getActionBar();
                if (actionBar != null) {
                    activityTitle = actionBar.getTitle();
                }
                if (activityTitle != null) {
                    title = activityTitle.toString();
                }
            }
        }

        event.property("$screen_name", screenName);
        event.property("$title", title);
    }
}
