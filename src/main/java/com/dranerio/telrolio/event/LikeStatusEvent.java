/*
 * Carries the state of one post after a change: the like flag and count, the comment count, the
 * post id, the favourite and deleted flags, and an int type. The single constructor sets all of
 * these values.
 */
package com.dranerio.telrolio.event;

/**
 * desc   : 动态点赞状态
 */
public class LikeStatusEvent {
    /**
     * customerId and following are not constructor arguments; they stay null and false until their
     * setters are called.
     */
    private String customerId;
    private boolean isLike;
    private int likeNumber;
    private int commentNumber;
    private String postId;
    private boolean isFavourite;
    private boolean isDelete;
    private boolean following;

    private int type;
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    /**
     * Takes seven values in this order: like flag, like count, comment count, post id, favourite
     * flag, delete flag, type. None of them is validated.
     */
    public LikeStatusEvent(boolean isLike, int likeNumber,int commentNumber,String postId, boolean isFavourite, boolean isDelete, int type) {
        this.isLike = isLike;
        this.likeNumber = likeNumber;
        this.commentNumber = commentNumber;
        this.postId = postId;
        this.isFavourite = isFavourite;
        this.isDelete = isDelete;
        this.type = type;
    }

    public boolean getLikeStatus() {
        return isLike;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }
    public String getPostId() {
        return postId;
    }

    public boolean getFavouriteStatus() {
        return isFavourite;
    }

    public boolean getDeleteStatus() {
        return isDelete;
    }

    public int getType() {
        return type;
    }
}
