/*
 * Derives descriptive strings from Android views and contexts: the Activity behind a Context, a
 * view's visible text, a short type label and its id resource name. The text and id lookups walk a
 * ViewGroup's children depth-first, return the first non-empty result, and catch every Throwable,
 * returning "" instead. Type checks run from subclass to superclass, because CheckBox,
 * RadioButton, ToggleButton and SwitchCompat are Buttons, and Button and CheckedTextView are
 * TextViews. Reordering them would give the broader label.
 */
package cn.m4399.analy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

public final class ViewUtils2 {

    /**
     * Returns the Activity itself, or follows getBaseContext through ContextWrapper layers until
     * it reaches an Activity or a non-wrapper. A context with no Activity underneath, such as the
     * application context, gives null.
     */
    public static Activity getActivity(Context context) {
        if (context != null) {
            try {
                if (context instanceof Activity) {
                    return (Activity) context;
                } else {
                    if (context instanceof ContextWrapper) {
                        Context baseContext;
                        // unwrap context wrappers until an Activity is reached
                        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                            baseContext = ((ContextWrapper) context).getBaseContext();
                            context = baseContext;
                        }
                        if (context instanceof Activity) {
                            return (Activity) context;
                        }
                    }
                }
            } catch (Exception e) {
                // The cast selects the plain logDebug(Object) overload, so the trace skips the
                // JSON parser; it is printed only while debug logging is on.
                AnalyticsLog2.logDebug((Object) StackTraceUtils.getStackTraceString(e));
            }
        }
        return null;
    }

    public static String getViewText(View view) {
        if (view == null) {
            return "";
        }
        try {
            CharSequence text;
            // A container's own content description takes priority; otherwise the first child with
            // non-empty text wins. For example, a layout holding an undescribed image and a
            // TextView "OK" gives "OK".
            if (view instanceof ViewGroup) {
                CharSequence tip = view.getContentDescription();
                if (tip != null) {
                    return tip.toString();
                }
                ViewGroup group = (ViewGroup) view;
                int count = group.getChildCount();

                for (int i = 0; i < count; ++i) {
                    String result = getViewText(group.getChildAt(i));
                    if (!result.isEmpty()) {
                        return result;
                    }
                }
            }

            // When no child has text, a ViewGroup matches none of these types and ends at its
            // content description, already known to be null, so "" is returned.
            if (view instanceof CheckBox) {
                text = ((CheckBox) view).getText();
            } else if (view instanceof SwitchCompat) {
                // A SwitchCompat reports its "on" or "off" text according to its state.
                SwitchCompat switchCompat = (SwitchCompat) view;
                text = switchCompat.isChecked() ? switchCompat.getTextOn() : switchCompat.getTextOff();
            } else if (view instanceof RadioButton) {
                text = ((RadioButton) view).getText();
            } else if (view instanceof ToggleButton) {
                ToggleButton toggleButton = (ToggleButton) view;
                if (toggleButton.isChecked()) {
                    text = toggleButton.getTextOn();
                } else {
                    text = toggleButton.getTextOff();
                }
            } else if (view instanceof Button) {
                text = ((Button) view).getText();
            } else if (view instanceof CheckedTextView) {
                text = ((CheckedTextView) view).getText();
            } else if (view instanceof TextView) {
                text = ((TextView) view).getText();
            } else if (view instanceof SeekBar) {
                // Seek and rating bars report their value as text, e.g. a rating of 3.5 gives
                // "3.5".
                text = String.valueOf(((SeekBar) view).getProgress());
            } else if (view instanceof RatingBar) {
                text = String.valueOf(((RatingBar) view).getRating());
            } else {
                text = view.getContentDescription();
            }

            if (text != null) {
                return text.toString();
            }
        } catch (Throwable ignored) {
        }

        return "";
    }

    public static String getViewClassName(Object object) {
        if (object == null) {
            return "";
        }
        if (object instanceof CheckBox) {
            return "CheckBox";
        } else if (object instanceof SwitchCompat) {
            return "SwitchCompat";
        } else if (object instanceof RadioButton) {
            return "RadioButton";
        } else if (object instanceof ToggleButton) {
            return "ToggleButton";
        } else if (object instanceof Button) {
            return "Button";
        } else if (object instanceof CheckedTextView) {
            return "CheckedTextView";
        } else if (object instanceof TextView) {
            return "TextView";
        } else if (object instanceof ImageButton) {
            return "ImageButton";
        } else if (object instanceof ImageView) {
            return "ImageView";
        } else if (object instanceof RatingBar) {
            return "RatingBar";
        } else if (object instanceof SeekBar) {
            return "SeekBar";
        } else if (object instanceof Dialog) {
            return "Dialog";
        } else if (object instanceof Activity) {
            return "Activity";
        } else {
            // Any other object gets its simple class name, which is "" for an anonymous class.
            Class<?> objectClass = object.getClass();
            return objectClass.getSimpleName();
        }
    }

    public static String getViewIdName(View view) {
        if (view == null) {
            return "";
        }
        try {
            int id = view.getId();
            Context context = view.getContext();
            String result;
            // -1 is View.NO_ID. A set id resolves to its entry name, e.g. R.id.submit gives
            // "submit". An id with no resource entry throws, which ends the search with "" without
            // checking the children.
            if (id != -1) {
                result = context.getResources().getResourceEntryName(id);
                return result;
            }

            if (!(view instanceof ViewGroup)) {
                return "";
            }

            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();

            // Only a view without an id descends into its children, returning the first named
            // descendant.
            for (int i = 0; i < count; ++i) {
                result = getViewIdName(group.getChildAt(i));
                if (!result.isEmpty()) {
                    return result;
                }
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Uses the same entry-name lookup for any resource id; a null context, -1 or an unknown id
     * gives "".
     */
    public static String getResourceName(Context context, int resId) {
        if (context == null) {
            return "";
        }
        if (resId != -1) {
            try {
                return context.getResources().getResourceEntryName(resId);
            } catch (Throwable ignored) {
            }
        }
        return "";
    }
}
