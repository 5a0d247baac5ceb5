/*
 * Glide request listener that logs the outcome of an avatar load. Each line is tagged with the
 * simple class name of the context it was built with, so the log shows which screen asked for the
 * image.
 */
package app.client.core.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.util.AppLog;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Logs how loading the user's avatar went; Glide still puts the image (or nothing) in place. */
public class AvatarListener implements RequestListener<Drawable> {
    private final Context context;

    public AvatarListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A null exception is logged as empty text after the arrow.
        AppLog.info("AvatarListener", context.getClass().getSimpleName() + " avatar failed: " + model + " -> " + (e == null ? "" : e.getMessage()));
        // Returning false leaves the failure to Glide's normal handling, such as any error
        // drawable set on the request.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        AppLog.info("AvatarListener", context.getClass().getSimpleName() + " avatar loaded: " + model);
        // Returning false lets Glide set the drawable on the target itself.
        return false;
    }
}
