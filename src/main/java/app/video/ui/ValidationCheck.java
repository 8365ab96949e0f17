/*
 * Deferred check on a VideoHero state: id 0 reports whether the video's restriction is PASS, and
 * any other id reports whether the video title is not blank.
 */
package app.video.ui;

import app.content4.VideoRestriction;
import app.state.VideoHero;

import kotlin.jvm.functions.Function0;

import text.StringExtensions;

public final class ValidationCheck implements Function0 {
    public final int id;
    public final VideoHero state;

    public ValidationCheck(VideoHero videoHero, int id) {
        this.id = id;
        this.state = videoHero;
    }

    @Override
    public final Object invoke() {
        int caseId = this.id;
        if (caseId == 0) {
            VideoRestriction videoRestriction = this.state.video.restriction;
            return Boolean.valueOf(videoRestriction == VideoRestriction.PASS);
        }
        // XOR with true negates isBlank, so a blank title gives false and any other title gives
        // true.
        return Boolean.valueOf(true ^ StringExtensions.isBlank(this.state.video.getTitle()));
    }
}
