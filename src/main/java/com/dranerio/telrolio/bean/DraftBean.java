/*
 * Wraps one saved draft: a type code and a time, plus slots for the per-type draft beans.
 * getContent and getIcon both switch on the type code, reading the sub-bean that matches it or
 * picking a drawable for it, so the type and the filled slot must agree.
 */
package com.dranerio.telrolio.bean;

import com.dranerio.telrolio.R;

import java.io.Serializable;

public class DraftBean implements Serializable {
    /**
     * Type codes stored in type; ACTIVITY has no branch in getContent or getIcon and takes their
     * fallback values.
     */
    public static final int CATCH = 1;
    public static final int SPOT = 2;
    public static final int BLOG = 3;
    public static final int LIFE = 4;
    public static final int ACTIVITY = 5;

    private long time;
    private int type;

    private DraftLifeBean draftLifeBean;
    private DraftCatchBean draftCatchBean;
    private DraftBlogBean draftBlogBean;
    private DraftSpotBean draftSpotBean;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DraftLifeBean getDraftLifeBean() {
        return draftLifeBean;
    }

    public void setDraftLifeBean(DraftLifeBean draftLifeBean) {
        this.draftLifeBean = draftLifeBean;
    }

    public DraftCatchBean getDraftCatchBean() {
        return draftCatchBean;
    }

    public void setDraftCatchBean(DraftCatchBean draftCatchBean) {
        this.draftCatchBean = draftCatchBean;
    }

    public DraftBlogBean getDraftBlogBean() {
        return draftBlogBean;
    }

    public void setDraftBlogBean(DraftBlogBean draftBlogBean) {
        this.draftBlogBean = draftBlogBean;
    }

    public DraftSpotBean getDraftSpotBean() {
        return draftSpotBean;
    }

    public void setDraftSpotBean(DraftSpotBean draftSpotBean) {
        this.draftSpotBean = draftSpotBean;
    }

    /**
     * Reads the title of the catch, spot or blog draft, or the text of the life draft; the
     * sub-bean matching the type must be set or the call throws NullPointerException. Any other
     * type, including ACTIVITY, yields an empty string.
     */
    public String getContent() {
        if (getType() == CATCH) {
            return getDraftCatchBean().getTitle();
        } else if (getType() == SPOT) {
            return getDraftSpotBean().getTitle();
        } else if (getType() == BLOG) {
            return getDraftBlogBean().getTitle();
        } else if (getType() == LIFE) {
            return getDraftLifeBean().getContent();
        } else {
            return "";
        }
    }

    /**
     * Returns the drawable resource id for the type, or 0 from pic for any other type; 0 is never
     * a valid Android resource id, so callers can test for it.
     */
    public int getIcon() {
        int pic = 0;
        switch (getType()) {
            case CATCH:
                return R.drawable.ic_post_catch;
            case SPOT:
                return R.drawable.ic_post_spot;
            case BLOG:
                return R.drawable.ic_post_blog;
            case LIFE:
                return R.drawable.ic_post_life;
            default:
                return pic;
        }
    }
}
