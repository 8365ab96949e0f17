/*
 * Holds only the nested Type enum with its three constants; Content itself has no state.
 */
package com.talnora.domain.model.videofeeds;

public class Content {

    public enum Type {
        COMMENT,
        COMMENTED_TAG,
        IPDIRECTOR_TAG
    }

}
