/*
 * Shows a three-glyph logo in one TextView. init loads a typeface from the asset path in the
 * font_path string, then builds HTML font tags coloured grey, green and grey, which Html.fromHtml
 * parses so each glyph keeps its own colour.
 */
package com.lanrodex.pluginui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanrodex.pluginui.R;

public class LanrodexLogo extends TextView {

  /**
   * Private-use code points, drawn with the asset typeface set in init; LABEL_GO appears twice in
   * the text.
   */
  private static final String LABEL_VIA = "\uf038";
  private static final String LABEL_GO = "\uf039";

  public LanrodexLogo(Context context) {
    super(context);
    init(context);
  }

  public LanrodexLogo(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    Typeface typeFace = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_path));
    this.setTypeface(typeFace);

    StringBuilder builder = new StringBuilder();
    builder.append("<font color=\"").append("#5f6062").append("\">")
        .append(LABEL_VIA).append("</font>")
        .append("<font color=\"").append("#8cc63f").append("\">")
        .append(LABEL_GO).append("</font>")
        .append("<font color=\"").append("#5f6062").append("\">")
        .append(LABEL_GO).append("</font>");

    this.setText(Html.fromHtml(builder.toString()));

  }
}
