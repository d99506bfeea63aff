package com.garnedor.intellinectsschool.intellitestschool;

import static com.garnedor.intellinectsschool.intellitestschool.TestSession.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garnedor.intellinectsschool.intellitestschool.home.HomeActivity;
import org.robolectric.Robolectric;

/** Opens home from its intent, taps the feature's tile and returns the intent of the screen it starts. */
public final class HomeTile {
    private HomeTile() {
    }

    public static Intent tap(Intent home, String feature) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_features);
        await(() -> rv.getAdapter() != null);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tile = rv.getChildAt(i).findViewById(R.id.tv_feature_name);
            if (tile.getText().toString().equals(feature)) tile.performClick();
        }
        return shadowOf(activity).getNextStartedActivity();
    }
}
