/*
 * Builds Link objects that are not underlined. Every factory except getBoldLink also makes them
 * non-bold. The color comes from a resource, from a color string parsed by Color.parseColor, or
 * from an int. The same color is used for the normal and highlighted states. The getClickLink
 * overloads pass one such link to LinkBuilder with the application context and return the built
 * CharSequence, in which link_text carries the link styling and listener.
 */
package com.syroria.app.utils;

import android.graphics.Color;

import com.syroria.app.Application;
import com.syroria.app.R;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

public class LinkUtil {
    /**
     * Both colors come from R.color.default_red through Application.context. The click listener
     * does nothing, so the link is styled only.
     */
    public static Link getDefaultLink(String text) {
        return new Link(text)
                .setTextColor(Application.context.getResources().getColor(R.color.default_red))
                .setTextColorOfHighlightedLink(Application.context.getResources().getColor(R.color.default_red))
                .setUnderlined(false).setBold(false).setOnClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String clickedText) {
            }
        });
    }

    /**
     * The color string is parsed twice, once for each state. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public static Link getDefaultLink(String text, String color) {
        return new Link(text)
                .setTextColor(Color.parseColor(color))
                .setTextColorOfHighlightedLink(Color.parseColor(color))
                .setUnderlined(false).setBold(false).setOnClickListener(new Link.OnClickListener() {
            @Override
            public void onClick(String clickedText) {
            }
        });
    }

    /**
     * The same as the color-string overload, except that clicks go to the given listener.
     */
    public static Link getDefaultLink(String text, String color, Link.OnClickListener listener) {
        return new Link(text)
                .setTextColor(Color.parseColor(color))
                .setTextColorOfHighlightedLink(Color.parseColor(color))
                .setUnderlined(false).setBold(false).setOnClickListener(listener);
    }

    public static Link getDefaultLink(String text, int color, Link.OnClickListener listener) {
        return new Link(text)
                .setTextColor(color)
                .setTextColorOfHighlightedLink(color)
                .setUnderlined(false).setBold(false).setOnClickListener(listener);
    }

    /**
     * No color is set, so the link keeps the library's default colors.
     */
    public static Link getDefaultLink(String text, Link.OnClickListener listener) {
        return new Link(text)
                .setUnderlined(false).setBold(false).setOnClickListener(listener);
    }










    /**
     * Matches the two-argument string overload except that the text is bold.
     */
    public static Link getBoldLink(String text, String color) {
        return new Link(text)
                .setTextColor(Color.parseColor(color))
                .setTextColorOfHighlightedLink(Color.parseColor(color))
                .setUnderlined(false).setBold(true).setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {

                    }
                });
    }


    // ################### link Builder #########################

    private static Link getDefaultClickLink(final String text, Link.OnClickListener listener) {
        // These private helpers are used only by the getClickLink overloads below. Each overload
        // picks the helper whose color argument matches its own.
        return new Link(text)
                .setUnderlined(false).setBold(false).setOnClickListener(listener);
    }

    private static Link getDefaultClickLink(final String text, int color, Link.OnClickListener listener) {
        return new Link(text)
                .setUnderlined(false).setBold(false)
                .setTextColor(color)
                .setTextColorOfHighlightedLink(color).setOnClickListener(listener);

    }

    private static Link getDefaultClickLink(final String text, String color, Link.OnClickListener listener) {
        return new Link(text)
                .setUnderlined(false).setBold(false)
                .setTextColor(Color.parseColor(color))
                .setTextColorOfHighlightedLink(Color.parseColor(color)).setOnClickListener(listener);
    }

    /**
     * The whole text becomes the base string, and the single link marks link_text within it. The
     * result has no explicit color.
     */
    public static CharSequence getClickLink(String text, final String link_text, Link.OnClickListener listener) {
        return LinkBuilder
                .from(Application.context, text)
                .addLink(getDefaultClickLink(link_text, listener))
                .build();
    }

    /**
     * The color string goes through Color.parseColor in the helper, so an invalid string throws
     * here.
     */
    public static CharSequence getClickLink(String text, final String link_text, String color, Link.OnClickListener listener) {
        return LinkBuilder
                .from(Application.context, text)
                .addLink(getDefaultClickLink(link_text, color, listener))
                .build();
    }

    /**
     * The int color is applied as given, with no parsing.
     */
    public static CharSequence getClickLink(String text, final String link_text, int color, Link.OnClickListener listener) {
        return LinkBuilder
                .from(Application.context, text)
                .addLink(getDefaultClickLink(link_text, color, listener))
                .build();
    }

}
