/*
 * Static helpers that the rewards screens use to set text and images and to hide views.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.extensions;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    /** Shows the text, or hides the view when there is none. */
    public static void setTextOrHide(TextView view, String text) {
        view.setText(text);
        // A null or empty text hides the view with GONE, so it takes no room in the layout.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static void loadImage(ImageView view, String url, Context context) {
        // Picasso loads asynchronously, so the image appears once the download finishes.
        Picasso.with(context).load(url).into(view);
    }

    public static void loadImageRes(ImageView view, int drawableRes, Context context) {
        view.setImageResource(drawableRes);
    }
}
