// Stand-in for Play in-app review, which no reachable registry serves.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
