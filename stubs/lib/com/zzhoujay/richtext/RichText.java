/*
 * Stand-in for RichText (com.zzhoujay.richtext), written from the app's callers:
 * RichText.from(html).into(textView) shows the HTML as styled text, with working links.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    @SuppressWarnings("deprecation")
    public void into(TextView textView) {
        textView.setText(html == null ? "" : Html.fromHtml(html));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
