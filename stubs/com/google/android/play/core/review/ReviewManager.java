// Stand-in for Play in-app review, which no reachable registry serves: there is no store to rate
// the game in, so a request always succeeds and the flow completes at once, logged under the tag
// "ReviewManager".
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        Log.d("ReviewManager", "requestReviewFlow");
        return new Task<>(new ReviewInfo(), null);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.d("ReviewManager", "launchReviewFlow");
        return new Task<>(null, null);
    }
}
