/*
 * Shows a finished photo result to the user and returns the user's choice to the activity that
 * started it for a result. The caller passes a parceled PhotoResult, and onCreate reads it before
 * initViews so that Glide can load its image path into the photo view. Each click first passes
 * through ClickGuard and then reports an action event. Depending on the control, it then finishes
 * with a result code, opens the photo through PhotoActions while staying open, or starts
 * ResultActivity.
 */
package com.music;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apicture.llmmqbz.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.music.ResultActivity;

import app.feature.EventTracker.ui.binding.ScreenLog;
import app.photo.PhotoResult;
import app.photo.PhotoActions;
import app.cache.store.util.analytics.PageEvents;
import app.cache.store.util.click.ClickGuard;
import app.cache.store.util.FeatureFlags;
import app.cache.store.StringDecoder;
import app.cache.core.ui.BaseActivity;

public final class MusicPhotoFinishActivity extends BaseActivity implements View.OnClickListener {
    public TextView linkView;
    public ImageView backView, photoView;
    public TextView confirmView;
    public TextView hintView;
    public View secondaryActionView, photoActionView;
    public PhotoResult photoData;

    /**
     * Extra key that start writes and onCreate reads, so both sides of the hand-off use the same
     * key.
     */
    public static final String EXTRA_PHOTO_DATA = StringDecoder.decode("");
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {}

        /**
         * Launches for a result, so the caller gets reqCode back together with the result code
         * chosen in onClick: RESULT_OK, 3 or, when no result is set, RESULT_CANCELED.
         */
        public final void start(Activity activity, int reqCode, PhotoResult bean) {
            Intent intent = new Intent(activity, MusicPhotoFinishActivity.class);
            intent.putExtra(EXTRA_PHOTO_DATA, bean);
            activity.startActivityForResult(intent, reqCode);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes without calling setResult, so the caller receives
        // RESULT_CANCELED; the event is reported after that.
        super.onBackPressed();
        reportEvent(StringDecoder.decode(""));
    }

    @Override
    public void onClick(View view) {
        // A click that ClickGuard rejects neither reports an event nor acts.
        if (!ClickGuard.canClick()) {
            return;
        }

        switch (view.getId()) {
            // Finishes without setResult, which has the same outcome for the caller as pressing
            // back.
            case R.id.zu:
                reportEvent(StringDecoder.decode(""));
                finish();
                break;
            case R.id.b01:
                reportEvent(StringDecoder.decode(""));
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.b2s:
                ScreenLog.INSTANCE.log(this, "");
                reportEvent(StringDecoder.decode(""));
                // Custom code 3 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller
                // can tell this action apart from the others.
                setResult(3);
                finish();
                break;
            case R.id.a1k:
                reportEvent(StringDecoder.decode(""));
                // The photo view and the photo action view both open the same photoData; the
                // activity remains on screen underneath.
                PhotoActions.open(MusicPhotoFinishActivity.this, photoData, StringDecoder.decode(""), false);
                break;
            case R.id.a__:
                reportEvent(StringDecoder.decode(""));
                PhotoActions.open(MusicPhotoFinishActivity.this, photoData, StringDecoder.decode(""), false);
                break;
            case R.id.azt:
                reportEvent(StringDecoder.decode(""));
                // ResultActivity is started with a plain startActivity, not for a result, and this
                // screen does not finish.
                Intent intent = new Intent(this, ResultActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoder.decode(""), getString(R.string.vk));
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // photoData stays null when the extra is absent; initViews then passes a null model to
        // Glide instead of reading a path from it.
        photoData = getIntent().getParcelableExtra(EXTRA_PHOTO_DATA);

        initViews();

        // all optional parameters use their defaults (mask 4094)
        PageEvents.reportPage(StringDecoder.decode(""),
                null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    public final void initViews() {
        backView = findViewById(R.id.zu);
        confirmView = findViewById(R.id.b01);
        secondaryActionView = findViewById(R.id.b2s);
        photoView = findViewById(R.id.a1k);
        photoActionView = findViewById(R.id.a__);
        linkView = findViewById(R.id.azt);
        hintView = findViewById(R.id.b4u);

        // findViewById returns null when the layout lacks the id, so each listener is attached
        // only when its view was found.
        if (backView != null) {
            backView.setOnClickListener(this);
        }

        if (confirmView != null) {
            confirmView.setOnClickListener(this);
        }

        if (secondaryActionView != null) {
            secondaryActionView.setOnClickListener(this);
        }

        if (photoActionView != null) {
            photoActionView.setOnClickListener(this);
        }

        if (linkView != null) {
            linkView.setOnClickListener(this);
        }

        if (photoView != null) {
            photoView.setOnClickListener(this);
        }

        // The feature flag decides which of two hint strings is shown.
        if (FeatureFlags.Companion.isEnabled()) {
            if (hintView != null) {
                hintView.setText(R.string.a65);
            }
        } else {
            if (hintView != null) {
                hintView.setText(R.string.a64);
            }
        }

        RequestManager manager = Glide.with(this);
        RequestBuilder<Drawable> builder = manager.load(photoData == null ? null : photoData.getImagePath());
        builder.into(photoView);
    }

    /**
     * Shared by every click and by back presses; the event name is passed as the third argument.
     */
    public final void reportEvent(String name) {
        // all parameters except the first and the event name use their defaults (mask 131066)
        PageEvents.reportAction(StringDecoder.decode(""),
                null, name, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131066,
                null);
    }

    @Override
    public int getLayoutId() {
        // Layout whose view ids initViews looks up.
        return R.layout.b0;
    }
}
